package kd.qmc.qcbd.common.util;

import kd.bos.dataentity.entity.*;

/** Stand-in for the QC base data's data utilities. */
public class DynamicObjDataUtil {
	public static DynamicObject getDynamicObjectDynamicObjectData(DynamicObject obj, String key) {
		return obj == null ? null : obj.getDynamicObject(key);
	}
}
