package kd.bos.form.field.events;

import kd.bos.dataentity.metadata.*;
import kd.bos.list.*;
import kd.bos.orm.query.*;

/** Stand-in for the platform's event before an F7 list opens. */
public class BeforeF7SelectEvent {
	private final IDataEntityProperty property;
	private final ListShowParameter formShowParameter = new ListShowParameter();
	private boolean cancel;

	public BeforeF7SelectEvent(IDataEntityProperty property) { this.property = property; }
	public IDataEntityProperty getProperty() { return property; }
	public ListShowParameter getFormShowParameter() { return formShowParameter; }
	public boolean isCancel() { return cancel; }
	public void setCancel(boolean cancel) { this.cancel = cancel; }
	public void addCustomQFilter(QFilter filter) { formShowParameter.getListFilterParameter().getQFilters().add(filter); }
}
