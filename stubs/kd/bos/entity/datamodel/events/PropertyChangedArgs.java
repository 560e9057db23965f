package kd.bos.entity.datamodel.events;

import kd.bos.dataentity.metadata.*;

/** Stand-in for the platform's property change: one value. */
public class PropertyChangedArgs {
	private final IDataEntityProperty property;
	private final Object oldValue;
	private final Object newValue;

	public PropertyChangedArgs(IDataEntityProperty property, Object oldValue, Object newValue) { this.property = property; this.oldValue = oldValue; this.newValue = newValue; }

	public IDataEntityProperty getProperty() { return property; }
	public Object getOldValue() { return oldValue; }
	public Object getNewValue() { return newValue; }
}
