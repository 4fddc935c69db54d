/*
 * Holds one kind of user: a name under an OID, with the five type codes kept as constants.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A kind of user; its OID is the user type code of User and UserAccount.
 */
public class UserType extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * These values are the OIDs of the fixed entries in UserTypeList, and User and Salesman store
	 * them as type codes; changing one changes what stored codes mean.
	 */
	public static final int DISTRIBUTOR = 1;
	public static final int EMPLOYEE = 2;
	public static final int TRANSPORT_COMPANY = 3;
	public static final int ADMINISTRATOR = 4;
	public static final int REGIONAL_REPRESENTATIVE = 5;

	private String name;

	public UserType() {
	}

	public UserType(OID oid) {
		super(oid);
	}

	public UserType(OID oid, String name) {
		super(oid);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
