package kd.scmc.msmob.business.helper.scan;

import java.util.*;

import kd.bos.dataentity.entity.*;
import kd.scmc.msmob.pojo.*;

/** Stand-in for the mobile template's scan extension. */
public interface IScanBusiness {
	void f7Filter(DynamicObject pcEntity, String pcEntityKey, QrCodeResult qrCodeResult, Map<String, Long> queryResult);
}
