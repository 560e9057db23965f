/*
 * An immutable bundle of one F7 call's event, field, entry, row and the record it works on. It is
 * set once in the constructor and read back through getters; nothing is checked, so nulls pass
 * through.
 */
package kd.qmc.mobqc.business.helper.context;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.field.events.BeforeF7SelectEvent;

/**
 * What a mobile bill's F7 hands on.
 */
public class BeforeSelectChangedContext {
	private final BeforeF7SelectEvent beforeF7SelectEvent;
	private final String pcFieldName;
	/**
	 * Example passes the whole bill record here.
	 */
	private final DynamicObject calculatedResult;
	private final String pcEntryName;
	private final int rowIndex;

	public BeforeSelectChangedContext(BeforeF7SelectEvent beforeF7SelectEvent, String pcFieldName, DynamicObject calculatedResult, String pcEntryName, int rowIndex) {
		this.beforeF7SelectEvent = beforeF7SelectEvent;
		this.pcFieldName = pcFieldName;
		this.calculatedResult = calculatedResult;
		this.pcEntryName = pcEntryName;
		// Example passes 0; nothing checks it against the entry's row count.
		this.rowIndex = rowIndex;
	}

	public BeforeF7SelectEvent getBeforeF7SelectEvent() { return beforeF7SelectEvent; }

	public String getPcFieldName() { return pcFieldName; }

	public DynamicObject getCalculatedResult() { return calculatedResult; }

	public String getPcEntryName() { return pcEntryName; }

	public int getRowIndex() { return rowIndex; }
}
