package kd.bos.form;

import java.util.*;

/** Stand-in for the platform's form show parameter. */
public class FormShowParameter {
	private String formId;
	private final Map<String, Object> customParams = new HashMap<>();

	public String getFormId() { return formId; }
	public void setFormId(String formId) { this.formId = formId; }
	public Object getCustomParam(String key) { return customParams.get(key); }
	public void setCustomParam(String key, Object value) { customParams.put(key, value); }
}
