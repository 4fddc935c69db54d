/*
 * Holds the sign-in data of one user. The rights object is never null because it is built with the
 * field and the setter swaps null for an empty one, so callers can ask isAllowed right away.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The sign-in account of a user: the person's name and e-mail, the user type, the rights, and the
 * session number the server gives at sign-in.
 */
public class UserAccount extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String fullName;
	private String email;
	/**
	 * This is an OID, while User keeps its type code as an int, so comparing the two needs a
	 * conversion.
	 */
	private OID userTypeCode;
	private String sessionNumber;
	/**
	 * Starts empty, so a fresh account is allowed no action.
	 */
	private UserRights rights = new UserRights();

	public UserAccount() {
	}

	public UserAccount(OID oid) {
		super(oid);
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * The OID of the user's type in UserTypeList.
	 */
	public OID getUserTypeCode() {
		return userTypeCode;
	}

	public void setUserTypeCode(OID userTypeCode) {
		this.userTypeCode = userTypeCode;
	}

	/**
	 * Empty until the user has signed in.
	 */
	public String getSessionNumber() {
		return sessionNumber;
	}

	public void setSessionNumber(String sessionNumber) {
		this.sessionNumber = sessionNumber;
	}

	public UserRights getRights() {
		return rights;
	}

	public void setRights(UserRights rights) {
		// Passing null clears all rights instead of leaving the field null.
		this.rights = rights == null ? new UserRights() : rights;
	}
}
