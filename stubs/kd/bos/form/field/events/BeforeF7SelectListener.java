package kd.bos.form.field.events;

/** Stand-in for the platform's F7 listener. */
public interface BeforeF7SelectListener {
	void beforeF7Select(BeforeF7SelectEvent e);
}
