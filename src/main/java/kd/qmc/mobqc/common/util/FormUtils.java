package kd.qmc.mobqc.common.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Reads mobile form metadata: a bos_formmeta record holds each control's visibility under its key.
 */
public class FormUtils {
	public static Boolean getMobCtlVisbile(String formKey, String ctlKey) {
		DynamicObject form = BusinessDataServiceHelper.loadSingleFromCache("bos_formmeta", ctlKey, new QFilter("number", "=", formKey).toArray());
		return form != null && Boolean.parseBoolean(form.getString(ctlKey));
	}
}
