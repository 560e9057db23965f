package kd.bos.servicehelper.user;

/** Stand-in for the platform's user service: user 1 is signed in. */
public class UserServiceHelper {
	public static long getCurrentUserId() { return 1L; }
}
