package kd.scmc.msmob.business.helper;

import kd.scmc.msmob.pojo.*;

/** Stand-in for the mobile template's code parser: codes read "codetype:entity:id". */
public class BarcodeParseHelper {
	public static QrCodeResult qrCodeParse(String code) {
		String[] part = code.split(":", 3);
		return new QrCodeResult(part[0], part.length > 1 ? part[1] : null, part.length > 2 ? part[2] : null);
	}
}
