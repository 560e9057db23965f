/*
 * Reads a JSON file into the in-memory store and walks the mobile quality-check classes through
 * those records. Arguments holding "=" become custom parameters on every form, and the rest are
 * scan codes, with a blank code added last. Each bos_formmeta form, then a blank one, goes through
 * the licence check. Each non-blank form that opens gets its own view, model and plug-in, and the
 * first of these plug-ins is reused for the change, F7 and custom-event steps. F7 filters are then
 * built for each stored bill of that plug-in's PC entity, and every code is scanned into one
 * shared page.
 */
package kd.qmc.mobqc.example;

import static kd.bos.servicehelper.BusinessDataServiceHelper.*;

import static java.util.stream.Collectors.*;

import java.io.*;
import java.text.*;
import java.util.*;

import com.fasterxml.jackson.databind.*;
import kd.bos.dataentity.entity.*;
import kd.bos.entity.datamodel.*;
import kd.bos.entity.datamodel.events.*;
import kd.bos.form.*;
import kd.bos.form.events.*;
import kd.bos.form.field.*;
import kd.bos.form.field.events.*;
import kd.bos.form.plugin.*;
import kd.bos.orm.query.*;
import kd.qmc.mobqc.business.design.factory.*;
import kd.qmc.mobqc.business.helper.*;
import kd.qmc.mobqc.business.helper.context.*;
import kd.qmc.mobqc.business.qmctpl.*;
import kd.qmc.mobqc.business.qmctpl.args.*;
import kd.qmc.mobqc.business.qmctpl.form.*;
import kd.scmc.msmob.business.helper.change.*;
import kd.scmc.msmob.business.helper.change.handler.*;

/** Plays the platform: runs each job on the data file, as the platform would, and prints what it returned. */
public class Example {
	private static final String START = "daterangefield_startdate";

	public static void main(String[] args) throws IOException {
		// Must come first, since every later step reads the store that load fills.
		load(args[0]);
		// With args data.json orgid=1 material:bd_material:2, params becomes [orgid=1] and codes
		// becomes [material:bd_material:2].
		List<String> params = new ArrayList<>(Arrays.asList(args).subList(1, args.length));
		List<String> codes = params.stream().filter(arg -> !arg.contains("=")).collect(toList());
		params.removeAll(codes);
		codes.add("");
		// Forms follow the data file's order; without a bos_formmeta entity, get returns null and
		// this line throws.
		List<String> forms = STORE.get("bos_formmeta").stream().map(form -> form.getString("number")).collect(toList());
		forms.add("");
		// Stays null until a non-blank form opens, and the steps after the loop need such a form.
		MobQmcBotpSrcBillPlugin list = null;
		for (String form : forms) {
			MobileFormShowParameter param = new MobileFormShowParameter();
			param.setFormId(form);
			// Values arrive as text, so startdate=2026-11-01 is stored as a String; a pair like
			// a=b=c sets a to b.
			params.forEach(pair -> param.setCustomParam(pair.split("=")[0], pair.split("=")[1]));
			PreOpenFormEventArgs open = new PreOpenFormEventArgs(param);
			QmcLicenseServiceHelper.checkOpenMobForm(open);
			System.out.println("open '" + form + "': " + (open.isCancel() ? "cancelled: " + open.getCancelMessage() : "opens"));
			if (open.isCancel() || form.isEmpty()) {
				continue;
			}
			// A subclass that reloads the list when the start date changes.
			MobQmcBotpSrcBillPlugin plugin = new MobQmcBotpSrcBillPlugin() {
				public QmcBillListEventArgs getBillListArg() {
					QmcBillListEventArgs arg = super.getBillListArg();
					arg.getUpdateDataProp().add(START);
					return arg;
				}
			};
			// A fresh model per form keeps dates and rows from carrying over; the F7 after the
			// loop reaches only listeners added to this control.
			FormView view = new FormView(param, new DataModel());
			view.addControl("mulbasedatafield", new MulBasedataEdit());
			// Must precede the other plug-in calls, as the plug-in reaches its model through the
			// view.
			plugin.setView(view);
			plugin.registerListener(new EventObject(view));
			plugin.afterCreateNewData(new EventObject(view));
			System.out.println(form + ": set_def_date " + param.getCustomParam("set_def_date") + ", dates " + day(plugin, START)
					+ " to " + day(plugin, "daterangefield_enddate") + ", bills " + billNos(plugin));
			list = list == null ? plugin : list;
		}

		Object start = list.getModel().getValue(START);
		// The model raises no change events, so the plug-in learns of changes only through the
		// propertyChanged calls below.
		list.getModel().setValue(START, null);
		// The changes are billno a to b, START null to null, then START back to the saved date;
		// the test expects only the last one to add QC-001.
		for (Object[] change : new Object[][] { { "billno", "a", "b" }, { START, null, null }, { START, start, null } }) {
			list.propertyChanged(new PropertyChangedArgs(() -> (String) change[0], change[1], change[2]));
			// == compares references, so only the null-to-null row prints unchanged.
			System.out.println(change[0] + (change[1] == change[2] ? " unchanged" : " changed") + ": bills " + billNos(list));
		}
		// Both values go onto the same show parameter, so orgid stays null afterwards.
		for (Object orgId : new Object[] { list.getView().getFormShowParameter().getCustomParam("orgid"), null }) {
			list.getView().getFormShowParameter().setCustomParam("orgid", orgId);
			BeforeF7SelectEvent e = new BeforeF7SelectEvent(() -> "mulbasedatafield");
			((MulBasedataEdit) list.getView().getControl("mulbasedatafield")).beforeF7Select(e);
			System.out.println("biztype F7, orgid " + orgId + ": " + describe(e));
		}
		list.customEvent(new CustomEventArgs("mldetails", "refresh", "{}"));

		String pcEntity = list.getPcEntityKey();
		// FieldMap maps only biztype, transactype, material and unit, so remark is the unmapped
		// case.
		MobQmcBillBeforeF7Select select = new MobQmcBillBeforeF7Select(new FormView(new MobileFormShowParameter(), new DataModel()));
		select.initBeforeF7Select(new FieldMap());
		for (DynamicObject bill : STORE.get(pcEntity)) {
			for (String field : new String[] { "biztype", "transactype", "material", "unit", "remark" }) {
				BeforeF7SelectEvent e = new BeforeF7SelectEvent(() -> field);
				select.beforeF7Select(new BeforeSelectChangedContext(e, field, bill, "billentry", 0), pcEntity, 0, bill);
				System.out.println(bill.getString("billno") + " " + field + ": " + describe(e));
			}
		}

		// One page takes every code, so rows pile up: codes for materials 2 then 1 leave [2, 1].
		BillPage page = new BillPage();
		page.setView(new FormView(new MobileFormShowParameter(), new DataModel()));
		for (String code : codes) {
			// The empty anonymous handler compiles only while each IEntryRowAddedHandler method
			// has a default body.
			MobQmcBillHandelQrCode.handleQrCode(code, pcEntity, "entryentity", page, new IEntryRowAddedHandler() {});
			System.out.println("scan '" + code + "': materials " + page.getModel().getEntryEntity("entryentity").stream().map(row -> row.getString("material")).collect(toList()));
		}
	}

	/** Lists in a record become entry rows, and "@entity/id" names a record listed before, or the record itself. */
	private static void load(String path) throws IOException {
		// The store is static and the test calls main several times, so records from an earlier
		// call are dropped first.
		STORE.clear();
		Map<String, List<Map<String, Object>>> data = new ObjectMapper().readValue(new File(path), Map.class);
		data.forEach((entity, records) -> records.forEach(values -> {
			DynamicObject record = new DynamicObject(entity);
			// The record is stored before it is filled, so a reference to itself resolves, but
			// only if its id comes earlier in the file.
			STORE.computeIfAbsent(entity, key -> new ArrayList<>()).add(record);
			fill(record, values);
		}));
	}

	/**
	 * A list value becomes entry rows named after its key, each filled the same way; these rows
	 * never enter the store.
	 */
	private static DynamicObject fill(DynamicObject record, Map<String, Object> values) {
		values.forEach((key, value) -> {
			if (value instanceof List) {
				DynamicObjectCollection rows = new DynamicObjectCollection();
				((List<Map<String, Object>>) value).forEach(row -> rows.add(fill(new DynamicObject(key), row)));
				value = rows;
			} else if (String.valueOf(value).startsWith("@")) {
				// "@bd_material/2" loads the stored bd_material record with id 2, or null when
				// there is none; the text needs a "/".
				String[] ref = ((String) value).substring(1).split("/");
				value = loadSingleFromCache(ref[0], "", new QFilter("id", "=", ref[1]).toArray());
			}
			record.set(key, value);
		});
		return record;
	}

	private static String day(AbstractFormPlugin plugin, String key) {
		Object date = plugin.getModel().getValue(key);
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	private static String billNos(AbstractFormPlugin plugin) {
		return plugin.getModel().getEntryEntity("entryentity").stream().map(row -> row.getString("billno")).collect(joining(","));
	}

	private static String describe(BeforeF7SelectEvent e) {
		return (e.isCancel() ? "cancelled, " : "") + "filter " + e.getFormShowParameter().getListFilterParameter().getFilter()
				+ ", qFilters " + e.getFormShowParameter().getListFilterParameter().getQFilters();
	}

	private static class BillPage extends AbstractFormPlugin implements IMobilePage {
	}

	/** A mobile bill's PC fields; the fixed field key of each is its name and "id". */
	private static class FieldMap implements ICaleFiedMap {
		private static final List<String> PC = Arrays.asList("biztype", "transactype", "material", "unit");

		public String getFieldByCalcF(String pcFieldName) { return PC.contains(pcFieldName) ? pcFieldName + "id" : ""; }

		public String getFieldByFixF(String fixFieldKey) {
			// Strips only a trailing id: unitid gives unit, and id alone gives an empty name.
			String pcFieldName = fixFieldKey.replaceAll("id$", "");
			return PC.contains(pcFieldName) ? pcFieldName : "";
		}
	}
}
