package kd.scmc.msmob.plugin.tpl.basetpl.botp;

import java.util.*;

import kd.bos.dataentity.entity.*;
import kd.bos.form.plugin.*;
import kd.bos.orm.query.*;
import kd.bos.servicehelper.*;
import kd.scmc.msmob.common.enums.*;
import kd.scmc.msmob.pojo.*;

/** Stand-in for the mobile template's source-bill list: PC bills in a date range into its entry. */
public class BotpSrcBillPlugin extends AbstractFormPlugin {
	public String getFormKey() { return getView().getFormShowParameter().getFormId(); }

	public String getPcEntityKey() {
		DynamicObject config = BusinessDataServiceHelper.loadSingleFromCache("mob_datasourceconfig", "pcentityobject",
				new QFilter("mobform.number", "=", getFormKey()).toArray());
		return config.getDynamicObject("pcentityobject").getString("number");
	}

	public void afterCreateNewData(EventObject e) {
		setDefaultDate();
		updateData();
	}

	public void setDefaultDate() {
		Calendar day = Calendar.getInstance();
		getModel().setValue("daterangefield_enddate", day.getTime());
		day.add(Calendar.MONTH, -1);
		getModel().setValue("daterangefield_startdate", day.getTime());
	}

	protected Map<String, BillSortType> getSortMap() { return new LinkedHashMap<>(); }

	public List<FilterCondition> getFilters() {
		List<FilterCondition> filters = new ArrayList<>();
		for (String[] range : new String[][] { { "startdate", ">=" }, { "enddate", "<=" } }) {
			Object date = getModel().getValue("daterangefield_" + range[0]);
			if (date != null) {
				filters.add(new FilterCondition("createtime", range[1], date));
			}
		}
		return filters;
	}

	public void updateData() {
		Comparator<DynamicObject> order = (a, b) -> 0;
		for (Map.Entry<String, BillSortType> sort : getSortMap().entrySet()) {
			Comparator<DynamicObject> by = (a, b) -> QFilter.compare(a.get(sort.getKey()), b.get(sort.getKey()));
			order = order.thenComparing(sort.getValue() == BillSortType.DESC ? by.reversed() : by);
		}
		DynamicObjectCollection rows = getModel().getEntryEntity("entryentity");
		rows.clear();
		Arrays.stream(BusinessDataServiceHelper.load(getPcEntityKey(), "", getFilters().toArray(new QFilter[0]))).sorted(order).forEach(rows::add);
	}
}
