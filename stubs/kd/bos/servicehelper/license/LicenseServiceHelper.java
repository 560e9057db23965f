package kd.bos.servicehelper.license;

import kd.bos.license.api.*;

/** Stand-in for the platform's licence service. It always refuses. */
public class LicenseServiceHelper {
	public static LicenseCheckResult checkByAppAndBizObj(String appId, String bizObjId, long userId) {
		return new LicenseCheckResult(false, "no licence for app " + appId + ", form " + bizObjId + ", user " + userId);
	}
}
