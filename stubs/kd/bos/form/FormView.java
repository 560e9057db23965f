package kd.bos.form;

import java.util.*;

import kd.bos.entity.datamodel.*;

/** Stand-in for the platform's form view; notifications go to standard output. */
public class FormView implements IFormView {
	private final FormShowParameter formShowParameter;
	private final IDataModel model;
	private final Map<String, Object> controls = new HashMap<>();

	public FormView(FormShowParameter formShowParameter, IDataModel model) { this.formShowParameter = formShowParameter; this.model = model; }

	public FormShowParameter getFormShowParameter() { return formShowParameter; }
	public Object getControl(String key) { return controls.get(key); }
	public void addControl(String key, Object control) { controls.put(key, control); }
	public IDataModel getModel() { return model; }
	public void showTipNotification(String msg) { System.out.println("tip: " + msg); }
	public void showErrorNotification(String msg) { System.out.println("error: " + msg); }
}
