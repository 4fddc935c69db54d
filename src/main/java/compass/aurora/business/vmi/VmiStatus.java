/*
 * Keeps a fixed set of three status objects with final fields. The constructor is private, so no
 * other status can be made. getVmiStatus maps an OID back to one of them, and
 * getPossibleVmiStatusList lists them.
 */
package compass.aurora.business.vmi;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The VMI (vendor managed inventory) status of a distributor: whether the company manages the
 * distributor's stock. The statuses are a fixed set known to client and server alike, so they are
 * not read from the server: OID 0 without VMI, 1 VMI being introduced, 2 under VMI.
 */
public class VmiStatus extends BusinessObject {

	private static final long serialVersionUID = 1L;

	public static final VmiStatus NONE = new VmiStatus(0, "0", "Без VMI");
	public static final VmiStatus INTRODUCING = new VmiStatus(1, "1", "Подключение к VMI");
	public static final VmiStatus VMI = new VmiStatus(2, "2", "VMI");

	/**
	 * Both the lookup and the list walk this array, so a new status must be added here too, in OID
	 * order.
	 */
	private static final VmiStatus[] STATUSES = { NONE, INTRODUCING, VMI };

	private final String sapCode;
	private final String name;

	private VmiStatus(int oid, String sapCode, String name) {
		super(new OID(oid));
		this.sapCode = sapCode;
		this.name = name;
	}

	/**
	 * The status with the given OID, or null when there is none.
	 */
	public static VmiStatus getVmiStatus(OID oid) {
		for (VmiStatus status : STATUSES) {
			// Uses equals on OID, so any OID of equal value matches; an OID matching none of the
			// three gives null.
			if (status.getOid().equals(oid)) {
				return status;
			}
		}
		return null;
	}

	/**
	 * Every status, in the order of their OIDs, for a choice list; a new list on each call.
	 */
	public static BusinessObjectList getPossibleVmiStatusList() {
		BusinessObjectList list = new BusinessObjectList();
		for (VmiStatus status : STATUSES) {
			list.add(status);
		}
		return list;
	}

	public String getSapCode() {
		return sapCode;
	}

	public String getName() {
		return name;
	}
}
