/*
 * Stops a mobile form from opening when the current user has no license for the desktop entity
 * behind it. The form id is looked up in mob_datasourceconfig among records that are enabled and
 * have status C, and the record's pcentityobject gives the entity number. That entity's metadata
 * supplies its form name and owning app, which are checked against the license service together
 * with the current user id. A failed check cancels the open event with a localized message naming
 * the app and logs the license service's own message.
 */
package kd.qmc.mobqc.business.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.qmc.qcbd.common.util.DynamicObjDataUtil;
import kd.qmc.qcbd.common.util.StringQMCUtil;

public class QmcLicenseServiceHelper {
    private static Log logger = LogFactory.getLog(QmcLicenseServiceHelper.class);

    /**
     * Meant for the pre-open event, where cancelling still prevents the form from showing; a blank
     * form id or a config without pcentityobject returns without any check, so the form opens.
     */
    public static void checkOpenMobForm(PreOpenFormEventArgs evt)
    {
        // The cast assumes the show parameter is a mobile one; any other kind throws
        // ClassCastException.
        MobileFormShowParameter frmParam = (MobileFormShowParameter) evt.getFormShowParameter();
        String mobFormKey = frmParam.getFormId();
        if (StringUtils.isBlank(mobFormKey)) {
            return;
        }
        QFilter qFilter = new QFilter("enable", "=", "1");
        qFilter.and("status", "=", "C");
        qFilter.and("mobform.number", "=", mobFormKey);
        // Only mobform and pcentityobject are loaded, joined into one comma-separated select list.
        String selectProp = StringQMCUtil.getCombStr(",", new String[]{"mobform", "pcentityobject"});
        DynamicObject dataSrcConfig = BusinessDataServiceHelper.loadSingleFromCache("mob_datasourceconfig", selectProp, qFilter.toArray());
        DynamicObject pcEntityObject = DynamicObjDataUtil.getDynamicObjectDynamicObjectData(dataSrcConfig, "pcentityobject");
        if (pcEntityObject == null) {
            return;
        }
        // The entity number leads to the metadata, and from it the form name and the app id that
        // the license check needs.
        MainEntityType pcBillEntityType = MetadataServiceHelper.getDataEntityType(pcEntityObject.getString("number"));
        String pcBillFormId = pcBillEntityType.getName();
        AppInfo pcInfo = AppMetadataCache.getAppInfo(pcBillEntityType.getAppId());
        long userID = UserServiceHelper.getCurrentUserId();
        LicenseCheckResult checkResult = LicenseServiceHelper.checkByAppAndBizObj(pcInfo.getId(), pcBillFormId, userID);
        // The user only sees the app's localized name; the detailed reason from the license check
        // goes solely to the info log.
        if (!checkResult.getHasLicense())
        {
            String errMsg = String.format(ResManager.loadKDString("没有财务+供应链+制造分组中%s模块许可，请联系管理员。", "QmcLicenseServiceHelper_0", "qmc-mobqc-business", new Object[0]), new Object[] { pcInfo.getName().getLocaleValue() });
            evt.setCancelMessage(errMsg);
            evt.setCancel(true);
            logger.info("checkOpenMobForm:" + checkResult.getMsg());
        }
    }
}
