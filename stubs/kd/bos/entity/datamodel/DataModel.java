package kd.bos.entity.datamodel;

import java.util.*;

import kd.bos.dataentity.entity.*;

/** Stand-in for the platform's data model: header values and one entry; no change events. */
public class DataModel implements IDataModel {
	private final Map<String, Object> values = new HashMap<>();
	private final DynamicObjectCollection rows = new DynamicObjectCollection();

	public void beginInit() {}
	public void endInit() {}
	public Object getValue(String key) { return values.get(key); }
	public void setValue(String key, Object value) { values.put(key, value); }
	public void setValue(String key, Object value, int row) { rows.get(row).set(key, value); }
	public DynamicObjectCollection getEntryEntity(String entryKey) { return rows; }
	public int createNewEntryRow(String entryKey) { rows.add(new DynamicObject(entryKey)); return rows.size() - 1; }
	/** The row added last is the current one. */
	public int getEntryCurrentRowIndex(String entryKey) { return rows.size() - 1; }
	public int getEntryRowCount(String entryKey) { return rows.size(); }
}
