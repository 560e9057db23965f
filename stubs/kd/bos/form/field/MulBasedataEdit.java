package kd.bos.form.field;

import java.util.*;

import kd.bos.form.field.events.*;

/** Stand-in for the platform's multi base data field: its F7 goes to its listeners. */
public class MulBasedataEdit {
	private final List<BeforeF7SelectListener> listeners = new ArrayList<>();

	public void addBeforeF7SelectListener(BeforeF7SelectListener listener) { listeners.add(listener); }
	public void beforeF7Select(BeforeF7SelectEvent e) { listeners.forEach(listener -> listener.beforeF7Select(e)); }
}
