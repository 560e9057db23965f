package kd.scmc.msmob.business.helper;

import kd.bos.dataentity.entity.*;
import kd.bos.form.*;

/** Stand-in for the mobile template's PC bill cache: a new bill of the entity. */
public class EntityCacheHelper {
	public static DynamicObject getPcEntityFromCache(IFormView view, String pcEntityKey) {
		return new DynamicObject(pcEntityKey);
	}
}
