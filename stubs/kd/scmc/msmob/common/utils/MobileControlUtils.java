package kd.scmc.msmob.common.utils;

import kd.bos.form.*;

/** Stand-in for the mobile template's control utilities: the view shows a label's text on standard output. */
public class MobileControlUtils {
	public static void updateLabelText(IFormView view, String key, String text) { System.out.println("label " + key + ": " + text); }
}
