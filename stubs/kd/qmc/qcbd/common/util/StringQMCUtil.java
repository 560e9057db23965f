package kd.qmc.qcbd.common.util;

/** Stand-in for the QC base data's string utilities. */
public class StringQMCUtil {
	public static String getCombStr(String separator, String[] strs) { return String.join(separator, strs); }
}
