package kd.bos.dataentity.metadata;

/** Stand-in for the platform's entity property. */
public interface IDataEntityProperty {
	String getName();
}
