package kd.bos.servicehelper;

import java.util.*;

import kd.bos.dataentity.entity.*;
import kd.bos.orm.query.*;

/** Stand-in for the platform's data service: an in-memory store, filled by the example. */
public class BusinessDataServiceHelper {
	public static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

	/**
	 * Ignores selectProperties; the platform loads only the listed fields.
	 */
	public static DynamicObject[] load(String entity, String selectProperties, QFilter[] filters) {
		return STORE.getOrDefault(entity, Collections.emptyList()).stream()
				.filter(record -> Arrays.stream(filters).allMatch(filter -> filter.test(record)))
				.toArray(DynamicObject[]::new);
	}

	public static DynamicObject loadSingleFromCache(String entity, String selectProperties, QFilter[] filters) {
		return Arrays.stream(load(entity, selectProperties, filters)).findFirst().orElse(null);
	}
}
