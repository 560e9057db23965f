package kd.bos.form;

import kd.bos.entity.datamodel.*;

/** Stand-in for the platform's form view. */
public interface IFormView {
	FormShowParameter getFormShowParameter();
	Object getControl(String key);
	IDataModel getModel();
	void showTipNotification(String msg);
	void showErrorNotification(String msg);
}
