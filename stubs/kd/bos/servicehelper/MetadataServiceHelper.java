package kd.bos.servicehelper;

import kd.bos.dataentity.entity.*;
import kd.bos.entity.*;
import kd.bos.orm.query.*;

/** Stand-in for the platform's metadata service: bos_entityobject records. */
public class MetadataServiceHelper {
	public static MainEntityType getDataEntityType(String number) {
		DynamicObject entity = BusinessDataServiceHelper.loadSingleFromCache("bos_entityobject", "bizappid", new QFilter("number", "=", number).toArray());
		return new MainEntityType(number, entity.getString("bizappid"));
	}
}
