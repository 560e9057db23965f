package kd.bos.list;

/** Stand-in for the platform's list show parameter. */
public class ListShowParameter {
	private final ListFilterParameter listFilterParameter = new ListFilterParameter();

	public ListFilterParameter getListFilterParameter() { return listFilterParameter; }
}
