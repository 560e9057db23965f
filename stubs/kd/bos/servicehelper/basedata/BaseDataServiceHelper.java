package kd.bos.servicehelper.basedata;

import kd.bos.orm.query.*;

/** Stand-in for the platform's base data service: an org uses what it created. */
public class BaseDataServiceHelper {
	public static QFilter getBaseDataFilter(String entity, Long orgId) {
		return new QFilter("createorg.id", "=", orgId);
	}
}
