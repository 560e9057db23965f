package kd.bos.orm.query;

import java.text.*;
import java.util.*;

import kd.bos.dataentity.entity.*;

/** Stand-in for the platform's ORM filter; a path runs through references and entry rows. */
public class QFilter {
	private final String property;
	private final String cp;
	private final Object value;
	private final List<QFilter> ands = new ArrayList<>();

	public QFilter(String property, String cp, Object value) { this.property = property; this.cp = cp; this.value = value; }

	public QFilter and(String property, String cp, Object value) { return and(new QFilter(property, cp, value)); }

	public QFilter and(QFilter filter) {
		ands.add(filter);
		return this;
	}

	public QFilter[] toArray() { return new QFilter[] { this }; }

	public boolean test(DynamicObject record) {
		List<Object> found = new ArrayList<>();
		collect(record, property.split("\\."), 0, found);
		return found.stream().anyMatch(this::passes) && ands.stream().allMatch(filter -> filter.test(record));
	}

	private static void collect(Object node, String[] path, int i, List<Object> found) {
		if (node instanceof DynamicObjectCollection) {
			((DynamicObjectCollection) node).forEach(row -> collect(row, path, i, found));
		} else if (i == path.length) {
			found.add(node);
		} else if (node instanceof DynamicObject) {
			collect(((DynamicObject) node).get(path[i]), path, i + 1, found);
		}
	}

	private boolean passes(Object v) {
		if ("in".equals(cp)) {
			return ((Collection<?>) value).stream().anyMatch(x -> compare(v, x) == 0);
		}
		// Because of that text comparison, 9 passes >= 10 and 10 passes <= 9; the platform's
		// QFilter runs in the database, comparing by column type.
		int c = compare(v, value);
		return "=".equals(cp) ? c == 0 : ">=".equals(cp) ? c >= 0 : c <= 0;
	}

	/** Values compare by their text, dates as yyyy-MM-dd. */
	public static int compare(Object a, Object b) { return text(a).compareTo(text(b)); }

	private static String text(Object v) { return v instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format(v) : String.valueOf(v); }

	public String toString() {
		StringBuilder s = new StringBuilder(property + " " + cp + " " + value);
		ands.forEach(filter -> s.append(" and ").append(filter));
		return s.toString();
	}
}
