package kd.bos.entity;

/** Stand-in for the platform's entity metadata. */
public class MainEntityType {
	private final String name;
	private final String appId;

	public MainEntityType(String name, String appId) { this.name = name; this.appId = appId; }
	public String getName() { return name; }
	public String getAppId() { return appId; }
}
