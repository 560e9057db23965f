package kd.qmc.qcbd.business.commonmodel.helper;

import kd.bos.dataentity.entity.*;
import kd.bos.list.*;
import kd.bos.orm.query.*;

/** Stand-in for the QC base data's business type helper. */
public class BizTypeHelper {
	public static void selectBizType(DynamicObject pcBill, ListShowParameter showParameter) {
		showParameter.getListFilterParameter().getQFilters().add(new QFilter("billentity", "=", pcBill.getEntityName()));
	}
}
