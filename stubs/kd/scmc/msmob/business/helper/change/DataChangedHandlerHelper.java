package kd.scmc.msmob.business.helper.change;

import kd.bos.form.plugin.*;
import kd.scmc.msmob.business.helper.change.handler.*;

/** Stand-in for the mobile template's data change helper. */
public class DataChangedHandlerHelper {
	public static void afterEntryAddedOperation(AbstractFormPlugin plugin, IEntryRowAddedHandler handler, String entryKey, Object args) {
		plugin.getModel().createNewEntryRow(entryKey);
	}
}
