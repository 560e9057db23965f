/*
 * Mobile list plugin for quality bills chosen from upstream source bills. It adds
 * createtime-descending sort and layers organisation, permission and URL-parameter filters onto
 * the inherited filter list. It limits the mulbasedatafield picker by business type, and it seeds
 * the date range either from template defaults or from startdate/enddate custom parameters.
 * afterCreateNewData records whether the date range control is visible as the set_def_date custom
 * parameter, which setDefaultDate later reads to decide whether the template default dates apply.
 * Property changes listed in QmcBillListEventArgs reload the data.
 */
package kd.qmc.mobqc.business.qmctpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.qmc.mobqc.business.helper.ListPluginHelper;
import kd.qmc.mobqc.business.qmctpl.args.QmcBillListEventArgs;
import kd.qmc.mobqc.common.util.FormUtils;
import kd.scmc.msmob.common.enums.BillSortType;
import kd.scmc.msmob.common.utils.PropertyValueUtils;
import kd.scmc.msmob.plugin.tpl.basetpl.botp.BotpSrcBillPlugin;
import kd.scmc.msmob.pojo.FilterCondition;

public class MobQmcBotpSrcBillPlugin extends BotpSrcBillPlugin implements BeforeF7SelectListener
{
    private static final Log logger = LogFactory.getLog(MobQmcBotpSrcBillPlugin.class);

    private static final String START_DATE = "startdate";

    private static final String END_DATE = "enddate";

    /**
     * paramKey, filterKey and entityKey are parallel arrays read by the same index, so all three
     * must keep the same length and order; index 1, for example, maps the warehouse parameter to
     * billentry.warehouse.name and bd_warehouse.
     */
    protected String[] paramKey = { "org", "warehouse", "material" };

    protected String[] filterKey = { "org.name", "billentry.warehouse.name", "billentry.material.masterid.name" };

    protected String[] entityKey = { "bos_org", "bd_warehouse", "bd_material" };

    /**
     * Created lazily on the first changed property and then reused, so getBillListArg is consulted
     * only once per plugin instance.
     */
    private QmcBillListEventArgs mBillListArgs = null;

    /**
     * Returns a new, empty instance each call; with the base version no property name is listed,
     * so propertyChanged never triggers updateData unless a subclass returns a filled set.
     */
    public QmcBillListEventArgs getBillListArg()
    {
        return new QmcBillListEventArgs();
    }

    public void afterCreateNewData(EventObject e)
    {
        // Stored as the string "true" or "false" because setDefaultDate compares it
        // case-insensitively with "true".
        Boolean setDefDate = FormUtils.getMobCtlVisbile(this.getFormKey(), "daterangefield");
        this.getView().getFormShowParameter().setCustomParam("set_def_date", String.valueOf(setDefDate));
        super.afterCreateNewData(e);
    }

    public void registerListener(EventObject e) {
        super.registerListener(e);
        MulBasedataEdit bizType = (MulBasedataEdit) getView().getControl("mulbasedatafield");
        if (bizType != null) {
            // The listener is attached only when the control exists on this form, so layouts
            // without mulbasedatafield skip the picker filtering.
            bizType.addBeforeF7SelectListener(this);
        }
    }
    public void propertyChanged(PropertyChangedArgs e)
    {
        super.propertyChanged(e);
        // Stops here unless the value actually changed, so setting the same value again causes no
        // reload.
        if (!PropertyValueUtils.isValueChanged(e, 0)) {
            return;
        }
        IDataModel model = this.getModel();
        String propName = e.getProperty().getName();
        if (this.mBillListArgs == null) {
            this.mBillListArgs = this.getBillListArg();
        }
        if (this.mBillListArgs.getUpdateDataProp().contains(propName)) {
            // Wrapping updateData in beginInit/endInit keeps the values it writes from raising
            // more property-changed events and recursing into this method.
            model.beginInit();
            this.updateData();
            model.endInit();
        }
    }

    public void customEvent(CustomEventArgs e)
    {
        String eventName = e.getEventName();
        String arg = e.getEventArgs();
        String key = e.getKey();
        logger.info(String.format("eventName:%s||Key:%s||eventArgs:%s", eventName, key, arg));
        super.customEvent(e);
    }

    public void beforeF7Select(BeforeF7SelectEvent e) {
        String propKey = e.getProperty().getName();
        MobileFormShowParameter param = (MobileFormShowParameter)this.getView().getFormShowParameter();
        Object orgIdObj = param.getCustomParam("orgid");
        // Without an orgid custom parameter the picker is cancelled outright, whichever field
        // raised it.
        if (orgIdObj == null) {
            e.setCancel(true);
            return;
        }

        QFilter qFilter = null;
        switch (propKey) {
            // Only mulbasedatafield gets a filter, built from the desktop entity key; other fields
            // open unfiltered.
            case "mulbasedatafield":
                qFilter = ListPluginHelper.getBizTypeFilter(this.getPcEntityKey());
                break;
            default:
                break;
        }

        if (qFilter != null) {
            e.addCustomQFilter(qFilter);
        }
    }

    /**
     * Template defaults apply first when set_def_date is true, then any explicit startdate and
     * enddate parameters override them.
     */
    public void setDefaultDate()
    {
        MobileFormShowParameter formShowParameter = (MobileFormShowParameter)this.getView().getFormShowParameter();
        String setDefDate = (String)formShowParameter.getCustomParam("set_def_date");
        if (StringUtils.equalsIgnoreCase(setDefDate, "true")) {
            super.setDefaultDate();
        }
        if (formShowParameter.getCustomParam("startdate") != null && formShowParameter.getCustomParam("enddate") != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // Both values must parse as yyyy-MM-dd before either is written, so if only the
                // end date is malformed the start date is left unchanged as well.
                Date startDate = sdf.parse((String)formShowParameter.getCustomParam("startdate"));
                Date endDate = sdf.parse((String)formShowParameter.getCustomParam("enddate"));
                this.getModel().setValue("daterangefield_startdate", startDate);
                this.getModel().setValue("daterangefield_enddate", endDate);
            } catch (ParseException exception) {
                logger.warn("日期参数格式异常，使用模板默认日期过滤。异常开始时间：" + formShowParameter.getCustomParam("startdate") + "异常结束时间：" + formShowParameter.getCustomParam("enddate"));
            }

        }
    }
    protected Map<String, BillSortType> getSortMap()
    {
        Map<String, BillSortType> sortMap = super.getSortMap();
        // Adds or replaces the createtime entry in the inherited map, so newest bills list first.
        sortMap.put("createtime", BillSortType.DESC);
        return sortMap;
    }

    public List<FilterCondition> getFilters()
    {
        // The inherited conditions come first, then the quality org filter, the permitted-org
        // filter and finally the URL-parameter filters.
        List<FilterCondition> filters = super.getFilters();
        ListPluginHelper.addQcOrgFilter(this.getView(), filters);
        ListPluginHelper.addAllPermOrgsFilter(filters, this.getPcEntityKey());
        this.addFilters(filters);
        return filters;
    }

    private void addFilters(List<FilterCondition> qFilters) {
        MobileFormShowParameter param = (MobileFormShowParameter)this.getView().getFormShowParameter();

        for(int i = 0; i < this.paramKey.length; ++i) {
            // Each paramKey entry is read from the show parameters and turned into a filter on the
            // matching filterKey path, checked against the matching entityKey.
            ListPluginHelper.addFilterFromParam(param, qFilters, this.paramKey[i], this.filterKey[i], this.entityKey[i]);
        }

    }
}
