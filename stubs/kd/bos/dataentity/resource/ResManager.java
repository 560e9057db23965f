package kd.bos.dataentity.resource;

/** Stand-in for the platform's resources: the text as given. */
public class ResManager {
	public static String loadKDString(String text, String resourceId, String project, Object... args) { return text; }
}
