package kd.bos.entity;

import kd.bos.dataentity.entity.*;
import kd.bos.orm.query.*;
import kd.bos.servicehelper.*;

/** Stand-in for the platform's app cache: bos_app records. */
public class AppMetadataCache {
	public static AppInfo getAppInfo(String appId) {
		DynamicObject app = BusinessDataServiceHelper.loadSingleFromCache("bos_app", "name", new QFilter("id", "=", appId).toArray());
		return new AppInfo(appId, new LocaleString(app.getString("name")));
	}
}
