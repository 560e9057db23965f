package kd.bos.form.plugin;

import java.util.*;

import kd.bos.entity.datamodel.*;
import kd.bos.entity.datamodel.events.*;
import kd.bos.form.*;
import kd.bos.form.events.*;

/** Stand-in for the platform's form plug-in. */
public abstract class AbstractFormPlugin {
	private IFormView view;

	public IFormView getView() { return view; }
	public void setView(IFormView view) { this.view = view; }
	public IDataModel getModel() { return view.getModel(); }
	public void registerListener(EventObject e) {}
	public void afterCreateNewData(EventObject e) {}
	public void propertyChanged(PropertyChangedArgs e) {}
	public void customEvent(CustomEventArgs e) {}
}
