package kd.qmc.qcbd.common.util;

import kd.bos.dataentity.entity.*;
import kd.bos.form.*;
import kd.bos.form.field.events.*;
import kd.bos.orm.query.*;

/** Stand-in for the QC base data's control utilities. */
public class ControlUtil {
	public static void unitCheck(BeforeF7SelectEvent evt, IFormView view, DynamicObject material) {
		if (material == null) {
			view.showTipNotification("Please select a material first.");
			evt.setCancel(true);
			return;
		}
		evt.addCustomQFilter(new QFilter("id", "=", material.getDynamicObject("baseunit").getPkValue()));
	}
}
