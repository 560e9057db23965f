/*
 * Runs Example.main in the same JVM with standard output captured, then asserts that given lines
 * appear in the text. OUT is built once when the class loads and is shared by most tests; the rest
 * call run with other arguments, which works because main empties the store before it loads.
 */
package kd.qmc.mobqc.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.Test;

/** Runs the example on its data file and checks what each job printed. */
class ExampleTest {
	/**
	 * A path relative to the working directory.
	 */
	private static final String DATA = "example/data.json";

	/**
	 * The qcmob_hidden form opens with set_def_date false and no dates; each test appends the
	 * bills it expects.
	 */
	private static final String HIDDEN = "qcmob_hidden: set_def_date false, dates null to null, bills ";

	/**
	 * Three parameters and four scan codes; the example adds a blank code itself.
	 */
	private static final String OUT = run(DATA, "startdate=2026-11-01", "enddate=2026-11-30", "orgid=1", "material:bd_material:2", "material:bd_material:1",
			"lot:bd_lot:1", "material:bd_material:9");

	private static String run(String... args) {
		// System.out is restored in finally even when main throws; an IOException becomes
		// unchecked so that run can initialise a static field.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			// Autoflush and UTF-8 keep every printed line, Chinese text included, in the buffer
			// whatever the default charset.
			System.setOut(new PrintStream(buf, true, "UTF-8"));
			Example.main(args);
			return buf.toString("UTF-8");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			System.setOut(out);
		}
	}

	private static void assertHas(String out, String... lines) {
		for (String line : lines) {
			// A substring match; the failure message names the missing line.
			assertTrue(out.contains(line), line);
		}
	}

	@Test
	void mappedFormCancelled() {
		assertHas(OUT, "open 'qcmob_srcbill': cancelled: ", "Quality Inspection");
	}

	@Test
	void unauditedDisabledBlankOpen() {
		assertHas(OUT, "'qcmob_list': opens", "'qcmob_hidden': opens", "'': opens");
	}

	@Test
	void listsInRangeNewestFirst() {
		assertHas(OUT, "qcmob_list: set_def_date true, dates 2026-11-01 to 2026-11-30, bills QC-002\n");
	}

	@Test
	void permittedOrgsAndParams() {
		assertHas(run(DATA), HIDDEN + "QC-002,QC-003,QC-001\n");
		// With org=2 only QC-003 is listed, and material=1 leaves out QC-002.
		assertHas(run(DATA, "org=2"), HIDDEN + "QC-003\n");
		assertHas(run(DATA, "material=1"), HIDDEN + "QC-003,QC-001\n");
	}

	@Test
	void badDateKeepsEarlierDates() {
		String out = run(DATA, "startdate=2026/11/01", "enddate=2026-11-30");
		// A slash date logs a warning, and qcmob_list's dates still begin with 20, but 2026-11-30
		// never appears.
		assertHas(out, "WARN", "qcmob_list: set_def_date true, dates 20", HIDDEN);
		assertFalse(out.contains("to 2026-11-30"));
	}

	@Test
	void reloadsOnWatchedChange() {
		// Newlines tie the three lines together, so their order is checked too.
		assertHas(OUT, "billno changed: bills QC-002\ndaterangefield_startdate unchanged: bills QC-002\ndaterangefield_startdate changed: bills QC-002,QC-001\n");
	}

	@Test
	void bizTypeF7() {
		assertHas(OUT, "orgid 1: filter null, qFilters [billentity = qcp_inspect]", "orgid null: cancelled");
	}

	@Test
	void customEventLogged() {
		assertHas(OUT, "eventName:refresh||Key:mldetails||eventArgs:{}");
	}

	@Test
	void filtersMappedFields() {
		assertHas(OUT, "QC-001 biztype: filter null, qFilters [billentity = qcp_inspect]", "transactype: filter biztypeid = 1,",
				"[createorg.id = 1 and entryentity.inspecttype.id = 1]", "QC-002 unit: filter null, qFilters [id = 2]");
	}

	@Test
	void noBizTypeNoMaterialUnmapped() {
		assertHas(OUT, "biztypeid = -1,", "业务类型。\nQC-004 material: cancelled, filter null, qFilters [id = -1]",
				"material first.\nQC-004 unit: cancelled", "remark: filter null, qFilters []");
	}

	@Test
	void materialCodeAddsRow() {
		assertHas(OUT, "label mldetails_label: 物料明细（共1条）\nscan 'material:bd_material:2': materials [2]\n",
				"（共2条）\nscan 'material:bd_material:1': materials [2, 1]\n");
	}

	@Test
	void otherMissingEmptyCodesAddNothing() {
		assertHas(OUT, "重新扫描。\nscan 'lot:bd_lot:1': materials [2, 1]\nerror: 扫描无结果,请重试。\n"
				+ "scan 'material:bd_material:9': materials [2, 1]\nscan '': materials [2, 1]\n");
	}
}
