package kd.qmc.mobqc.business.design.factory;

/**
 * PC fields to fixed field keys and back, blank when unmapped.
 */
public interface ICaleFiedMap {
	String getFieldByCalcF(String pcFieldName);

	String getFieldByFixF(String fixFieldKey);
}
