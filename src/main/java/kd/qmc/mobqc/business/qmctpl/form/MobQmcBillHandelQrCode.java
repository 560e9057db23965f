/*
 * Turns a scanned QR code into a new material row on a mobile quality bill. The code is parsed and
 * only material codes for bd_material are accepted. Field values are then collected through the
 * scan extension point, starting from the MobQmcBarCodeParseImpl default and using the desktop
 * entity cached for the view. When values come back, a row is appended through the shared
 * row-added handler, filled at the current row index, and the entry count label is refreshed.
 * Otherwise an error notification is shown.
 */
package kd.qmc.mobqc.business.qmctpl.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.extplugin.PluginProxy;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.qmc.mobqc.business.helper.barcode.MobQmcBarCodeParseImpl;
import kd.scmc.msmob.business.helper.BarcodeParseHelper;
import kd.scmc.msmob.business.helper.EntityCacheHelper;
import kd.scmc.msmob.business.helper.change.DataChangedHandlerHelper;
import kd.scmc.msmob.business.helper.change.IMobilePage;
import kd.scmc.msmob.business.helper.change.handler.IEntryRowAddedHandler;
import kd.scmc.msmob.business.helper.scan.IScanBusiness;
import kd.scmc.msmob.common.utils.MobileControlUtils;
import kd.scmc.msmob.pojo.QrCodeResult;

import org.apache.commons.lang3.StringUtils;

/**
 * 公共二维码扫描处理模板， 二维码解析成物料id进行过滤
 */
public class MobQmcBillHandelQrCode {

	/**
	 * 处理二维码解析
	 * @param obj，二维码
	 * @param pcEntityKey，最上层实体
	 * @param entryKey，最上层实体页签
	 * @param plugin，处理插件
	 * @param handler，处理插件对应的handler
	 */
	public static <P extends AbstractFormPlugin & IMobilePage, H extends IEntryRowAddedHandler> void handleQrCode(Object obj, String pcEntityKey,
                                  String entryKey, P plugin, H handler) {
		// Null or empty input returns silently; any other object is cast to String, so a
		// non-string value throws ClassCastException.
		if (null == obj || StringUtils.isEmpty(String.valueOf(obj))) {
			return;
		}
		String qrCode = (String) obj;
		QrCodeResult qrCodeResult = BarcodeParseHelper.qrCodeParse(qrCode);
		String codeType = qrCodeResult.getCodeType();
		String entityId = qrCodeResult.getEntityId();

		// Both the code type and the entity must match, so a material code parsed against another
		// entity is rejected too.
		if (!"material".equals(codeType) || !"bd_material".equals(entityId)) {
			plugin.getView()
					.showErrorNotification(ResManager.loadKDString("不支持的码类型，请重新扫描。", "MobQmcBillHandelQrCode_0",
							"qmc-mobqc-business", new Object[0]));
			return;
		}

		IFormView view = plugin.getView();
		IDataModel model = view.getModel();
		DynamicObject entityFromCache = EntityCacheHelper.getPcEntityFromCache(view, pcEntityKey);
		// Filled by the scan extension with field key to id pairs that become the new row's
		// values.
		Map<String, Long> queryResultMap = new HashMap<>(16);
		MobQmcBarCodeParseImpl mobQmcBarCodeParse = new MobQmcBarCodeParseImpl();

		// callAfter runs f7Filter on the default implementation and then on any registered
		// extensions, so extensions can add to or overwrite entries in the shared map.
		PluginProxy<IScanBusiness> pluginProxy = PluginProxy.create(mobQmcBarCodeParse, IScanBusiness.class, "mpscmm.msmob.extension.scan",  null);
		pluginProxy.callAfter(scanBusiness -> {
			scanBusiness.f7Filter(entityFromCache, pcEntityKey, qrCodeResult, queryResultMap);
			return null;
		});

		if (!queryResultMap.isEmpty()) {
			// The row is added before the values are set, so they land on the row the model
			// reports as current after the add.
			DataChangedHandlerHelper.afterEntryAddedOperation(plugin, handler, entryKey, null);
			int entryCurrentRowIndex = model.getEntryCurrentRowIndex(entryKey);
			for (Map.Entry<String, Long> entry : queryResultMap.entrySet()) {
				model.setValue(entry.getKey(), entry.getValue(), entryCurrentRowIndex);
			}
			// The label counts every row of the entry, so a scan that adds one row to a bill with
			// two rows shows a total of three.
			int entryRowCount = model.getEntryRowCount(entryKey);
			String mainEntryTitle = String.format(ResManager.loadKDString("物料明细（共%s条）", "MobQmcBillHandelQrCode_1", "qmc-mobqc-business", new Object[0]), entryRowCount);
			MobileControlUtils.updateLabelText(view, "mldetails_label", mainEntryTitle);
		} else {
			String msg = ResManager.loadKDString("扫描无结果,请重试。", "MobQmcBillHandelQrCode_2",
					"qmc-mobqc-business", new Object[0]);
			plugin.getView().showErrorNotification(msg);
		}
		
	}

}
