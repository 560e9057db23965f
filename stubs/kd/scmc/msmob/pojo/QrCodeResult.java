package kd.scmc.msmob.pojo;

/** Stand-in for the mobile template's parsed code. */
public class QrCodeResult {
	private final String codeType;
	private final String entityId;
	private final String id;

	public QrCodeResult(String codeType, String entityId, String id) {
		this.codeType = codeType;
		this.entityId = entityId;
		this.id = id;
	}

	public String getCodeType() { return codeType; }
	public String getEntityId() { return entityId; }
	public String getId() { return id; }
}
