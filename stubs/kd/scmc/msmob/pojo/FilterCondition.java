package kd.scmc.msmob.pojo;

import kd.bos.orm.query.*;

/** Stand-in for the mobile template's filter condition: a filter the list applies. */
public class FilterCondition extends QFilter {
	public FilterCondition(String property, String compareType, Object value) { super(property, compareType, value); }
}
