package kd.scmc.msmob.common.enums;

/** Stand-in for the mobile template's sort order. */
public enum BillSortType {
	ASC, DESC
}
