/*
 * Static helpers that each append at most one filter to a list the caller owns. They read the org
 * or another id from the form's custom parameters, or take the current user's permitted orgs;
 * nothing is removed or cleared.
 */
package kd.qmc.mobqc.business.helper;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.form.MobileFormShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.scmc.msmob.pojo.FilterCondition;

/**
 * Filters of the mobile source bill list.
 */
public class ListPluginHelper {
	public static QFilter getBizTypeFilter(String pcEntityKey) {
		return new QFilter("billentity", "=", pcEntityKey);
	}

	public static void addQcOrgFilter(IFormView view, List<FilterCondition> filters) {
		Object orgId = view.getFormShowParameter().getCustomParam("orgid");
		// Without an orgid parameter the list is left as it is.
		if (orgId != null) {
			filters.add(new FilterCondition("org.id", "=", orgId));
		}
	}

	public static void addAllPermOrgsFilter(List<FilterCondition> filters, String pcEntityKey) {
		List<Long> orgIds = PermissionServiceHelper.getAllPermOrgs(UserServiceHelper.getCurrentUserId(), pcEntityKey);
		// A null list adds nothing; an empty one still adds an "in" filter.
		if (orgIds != null) {
			filters.add(new FilterCondition("org.id", "in", orgIds));
		}
	}

	public static void addFilterFromParam(MobileFormShowParameter param, List<FilterCondition> filters, String paramKey, String filterKey, String entityKey) {
		Object id = param.getCustomParam(paramKey);
		if (id == null) {
			return;
		}
		// The id must name a stored record, since its name is read without a null check; the
		// filter then matches by that name, not by the id.
		DynamicObject record = BusinessDataServiceHelper.loadSingleFromCache(entityKey, "name", new QFilter("id", "=", id).toArray());
		filters.add(new FilterCondition(filterKey, "=", record.getString("name")));
	}
}
