package kd.bos.entity;

import kd.bos.dataentity.entity.*;

/** Stand-in for the platform's app information. */
public class AppInfo {
	private final String id;
	private final LocaleString name;

	public AppInfo(String id, LocaleString name) { this.id = id; this.name = name; }
	public String getId() { return id; }
	public LocaleString getName() { return name; }
}
