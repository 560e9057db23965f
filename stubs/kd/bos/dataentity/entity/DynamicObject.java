package kd.bos.dataentity.entity;

import java.util.*;

/** Stand-in for the platform's data object: a record or entry row of a named entity. */
public class DynamicObject {
	private final String entityName;
	private final Map<String, Object> values = new HashMap<>();

	public DynamicObject(String entityName) { this.entityName = entityName; }
	public String getEntityName() { return entityName; }
	public Object get(String key) { return values.get(key); }
	public void set(String key, Object value) { values.put(key, value); }
	public Object getPkValue() { return get("id"); }
	public String getString(String key) { return get(key) == null ? null : String.valueOf(get(key)); }
	public long getLong(String key) { return Long.parseLong(getString(key)); }
	public DynamicObject getDynamicObject(String key) { return (DynamicObject) get(key); }
	public DynamicObjectCollection getDynamicObjectCollection(String key) { return (DynamicObjectCollection) get(key); }
}
