/*
 * Narrows F7 pickers on a mobile quality bill according to the field being selected. A caller
 * builds it with the form view and must pass an ICaleFiedMap through initBeforeF7Select.
 * beforeF7Select asks that map for the fixed field behind the event's desktop field name and
 * returns early if there is none. Otherwise it dispatches on the field key: the business type
 * picker is handled by BizTypeHelper, the transaction type picker is limited to the bill's
 * business type, the material picker is restricted to inspection configurations, and the unit
 * picker is checked against the row's material.
 */
package kd.qmc.mobqc.business.qmctpl.form;

import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.qmc.mobqc.business.design.factory.ICaleFiedMap;
import kd.qmc.mobqc.business.helper.context.BeforeSelectChangedContext;
import kd.qmc.qcbd.business.commonmodel.helper.BizTypeHelper;
import kd.qmc.qcbd.common.util.ControlUtil;
import kd.qmc.qcbd.common.util.DynamicObjDataUtil;

public class MobQmcBillBeforeF7Select
{
    private IFormView view = null;

    public MobQmcBillBeforeF7Select(IFormView view)
    {
        this.view=view;
    }

    private IFormView getView()
    {
        return this.view;
    }

    private ICaleFiedMap iCaleFiedMap = null;

    private ICaleFiedMap getICaleFiedMap()
    {
        return this.iCaleFiedMap;
    }

    /**
     * Must be called before beforeF7Select; while the map is null getFixFieldKey returns an empty
     * string and every F7 event is left untouched.
     */
    public void initBeforeF7Select(ICaleFiedMap iCaleFiedMap)
    {
        this.iCaleFiedMap = iCaleFiedMap;
    }

    /**
     * pcEntityData is the computed desktop bill held by the context, while the bill argument is
     * the mobile bill; material selection reads biztype and org from the latter.
     */
    public void beforeF7Select(BeforeSelectChangedContext context, String pcEntityKey, int rowIndex, DynamicObject bill)
    {
        BeforeF7SelectEvent evt = context.getBeforeF7SelectEvent();
        String fieldKey = evt.getProperty().getName();
        String pcFieldName = context.getPcFieldName();
        String fixFieldKey = getFixFieldKey(pcFieldName);
        // Covers both a missing map and a desktop field the map does not know, so only mapped
        // fields get any filtering.
        if ((fixFieldKey == null) || (StringUtils.isBlank(fixFieldKey))) {
            return;
        }

        DynamicObject pcEntityData = context.getCalculatedResult();
        // Null when the context names no desktop entry; only the unit case reads it.
        DynamicObject entryData = getEntryData(context, pcEntityData);

        ListShowParameter showParameter = (ListShowParameter)evt.getFormShowParameter();
        List<QFilter> qFilters = showParameter.getListFilterParameter().getQFilters();
        switch (fieldKey) {
            case "biztype":
                BizTypeHelper.selectBizType(pcEntityData, showParameter);
                break;
            case "transactype":
                beforeTransactypeF7(pcEntityData, showParameter);
                break;
            case "material":
                selectMaterialCFG(evt, pcEntityKey, rowIndex, bill);
                break;
            // The unit case falls through to default, which ends the switch with no further
            // effect.
            case "unit":
                selectUnit(context, entryData, qFilters);
            default:
                break;
        }
    }

    private String getFixFieldKey(String pcFieldName)
    {
        String fixFieldKey = "";
        if (getICaleFiedMap() != null) {
            fixFieldKey = getICaleFiedMap().getFieldByCalcF(pcFieldName);
        }
        return fixFieldKey;
    }

    private DynamicObject getEntryData(BeforeSelectChangedContext context, DynamicObject pcEntityData)
    {
        DynamicObject entryData = null;
        if (StringUtils.isNotBlank(context.getPcEntryName())) {
            // Uses the row index held by the context, not the rowIndex parameter, to pick the
            // desktop entry row; an index outside the collection throws.
            DynamicObjectCollection entryDatas = pcEntityData.getDynamicObjectCollection(context.getPcEntryName());
            entryData = entryDatas.get(context.getRowIndex());
        }
        return entryData;
    }

    private void selectUnit(BeforeSelectChangedContext context, DynamicObject entryData, List<QFilter> qFilters) {
        BeforeF7SelectEvent evt = context.getBeforeF7SelectEvent();
        // Goes from the fixed name materialid back to the desktop material field; the map is known
        // to be non-null here because a mapped fixFieldKey was already found.
        String pcMaterialField = getICaleFiedMap().getFieldByFixF("materialid");
        DynamicObject materialObj = DynamicObjDataUtil.getDynamicObjectDynamicObjectData(entryData, pcMaterialField);
        ControlUtil.unitCheck(evt, getView(), materialObj);
    }

    private void selectMaterialCFG(BeforeF7SelectEvent evt, String pcEntityKey, int rowIndex, DynamicObject bill)
    {
        ListShowParameter showParameter = (ListShowParameter)evt.getFormShowParameter();
        List<QFilter> qFilters = showParameter.getListFilterParameter().getQFilters();
        DynamicObject bizTypeObj = DynamicObjDataUtil.getDynamicObjectDynamicObjectData(bill, "biztype");
        if (null == bizTypeObj) {
            getView().showTipNotification(ResManager.loadKDString("请先选择业务类型。", "MobQmcBillBeforeF7Select_0", "qmc-mobqc-business", new Object[0]));
            // Adds a filter on id -1, which no record should match, and also cancels the event, so
            // the picker shows nothing until a business type is chosen.
            qFilters.add(new QFilter("id", "=", -1L));
            evt.setCancel(true);
            return;
        }
        Long bizTypeId = bizTypeObj.getLong("id");
        DynamicObject org = DynamicObjDataUtil.getDynamicObjectDynamicObjectData(bill, "org");
        // Applies the org's base-data control rules to bd_inspect_cfg, then keeps only
        // configurations whose entry inspect type equals the chosen business type; the org must be
        // set, because its id is read without a null check.
        QFilter baseDataFilter = BaseDataServiceHelper.getBaseDataFilter("bd_inspect_cfg", org.getLong("id"));
        baseDataFilter.and(new QFilter("entryentity.inspecttype.id", "=", bizTypeId));
        qFilters.add(baseDataFilter);
    }

    private void beforeTransactypeF7(DynamicObject pcEntityData, ListShowParameter showParameter)
    {
        DynamicObject bizType = pcEntityData.getDynamicObject("biztype");

        if (Objects.nonNull(bizType)) {
            // setFilter replaces any existing list filter; without a business type the filter on
            // -1 leaves the list empty.
            showParameter.getListFilterParameter().setFilter(new QFilter("biztypeid", "=", bizType.getPkValue()));
        }
        else {
            showParameter.getListFilterParameter().setFilter(new QFilter("biztypeid", "=", -1));
        }
    }
}
