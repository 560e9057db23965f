/*
 * The QR result's id is matched against bd_material ids, and the caller's map changes only on a
 * match.
 */
package kd.qmc.mobqc.business.helper.barcode;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.scmc.msmob.business.helper.scan.IScanBusiness;
import kd.scmc.msmob.pojo.QrCodeResult;

/**
 * Default scan parser: a scanned bd_material record goes into field "material".
 */
public class MobQmcBarCodeParseImpl implements IScanBusiness {
	public void f7Filter(DynamicObject pcEntity, String pcEntityKey, QrCodeResult qrCodeResult, Map<String, Long> queryResult) {
		DynamicObject material = BusinessDataServiceHelper.loadSingleFromCache("bd_material", "id", new QFilter("id", "=", qrCodeResult.getId()).toArray());
		// An id with no bd_material record leaves queryResult untouched.
		if (material != null) {
			queryResult.put("material", material.getLong("id"));
		}
	}
}
