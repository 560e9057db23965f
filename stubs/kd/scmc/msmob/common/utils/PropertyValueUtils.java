package kd.scmc.msmob.common.utils;

import java.util.*;

import kd.bos.entity.datamodel.events.*;

/** Stand-in for the mobile template's value utilities. */
public class PropertyValueUtils {
	public static boolean isValueChanged(PropertyChangedArgs e, int index) {
		return !Objects.equals(e.getOldValue(), e.getNewValue());
	}
}
