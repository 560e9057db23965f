package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.*;

/** Stand-in for the platform's data model. */
public interface IDataModel {
	void beginInit();
	void endInit();
	Object getValue(String key);
	void setValue(String key, Object value);
	void setValue(String key, Object value, int row);
	DynamicObjectCollection getEntryEntity(String entryKey);
	int createNewEntryRow(String entryKey);
	int getEntryCurrentRowIndex(String entryKey);
	int getEntryRowCount(String entryKey);
}
