/*
 * Holds the fields shared by every kind of user. Subclasses such as Salesman fix the type code in
 * their constructors, and the account object is held by reference, so it is the same object the
 * caller passed in.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A person or company that signs in: a distributor, a company employee, a transport company, a
 * regional representative or an administrator (see UserTypeList). The user's own account holds
 * the name of the person and the session.
 */
public class User extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String sapCode;
	/**
	 * The default is 0, which matches none of the UserType codes until a constructor or setter
	 * sets it.
	 */
	private int userTypeCode;
	/**
	 * Null until set; nothing here builds an account.
	 */
	private UserAccount userAccount;

	public User() {
	}

	public User(OID oid) {
		super(oid);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	/**
	 * The user type's OID in UserTypeList: 1 distributor, 2 company employee, 3 transport company,
	 * 4 administrator, 5 regional representative.
	 */
	public int getUserTypeCode() {
		return userTypeCode;
	}

	public void setUserTypeCode(int userTypeCode) {
		this.userTypeCode = userTypeCode;
	}

	public UserAccount getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}
}
