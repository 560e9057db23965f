package kd.bos.list;

import java.util.*;

import kd.bos.orm.query.*;

/** Stand-in for the platform's list filter. */
public class ListFilterParameter {
	private final List<QFilter> qFilters = new ArrayList<>();
	private QFilter filter;

	public List<QFilter> getQFilters() { return qFilters; }
	public QFilter getFilter() { return filter; }
	public void setFilter(QFilter filter) { this.filter = filter; }
}
