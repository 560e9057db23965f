package kd.bos.servicehelper.permission;

import java.util.*;

import kd.bos.dataentity.entity.*;
import kd.bos.orm.query.*;
import kd.bos.servicehelper.*;

/** Stand-in for the platform's permissions: perm_userorg records grant a user an org for an entity. */
public class PermissionServiceHelper {
	/** null: no record limits the user, who sees every org. */
	public static List<Long> getAllPermOrgs(long userId, String entityNumber) {
		List<Long> orgs = new ArrayList<>();
		for (DynamicObject grant : BusinessDataServiceHelper.load("perm_userorg", "org", new QFilter("user", "=", userId).and("entity", "=", entityNumber).toArray())) {
			orgs.add(grant.getLong("org"));
		}
		return orgs.isEmpty() ? null : orgs;
	}
}
