package kd.bos.logging;

/** Stand-in for the platform's log: standard output. */
public class Log {
	private final String name;

	public Log(String name) { this.name = name; }
	public void info(String msg) { System.out.println("INFO " + name + ": " + msg); }
	public void warn(String msg) { System.out.println("WARN " + name + ": " + msg); }
}
