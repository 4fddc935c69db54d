/*
 * Turns a User into a representative by fixing its type in both constructors, and adds an e-mail
 * and the distributors assigned to him.
 */
package compass.aurora.business;

import core.aurora.service.OID;

/**
 * A sales representative (ASM): a user of type REGIONAL_REPRESENTATIVE who sees only the
 * distributors assigned to him. The name is the representative's full name.
 */
public class Salesman extends User {

	private static final long serialVersionUID = 1L;

	private String email;
	private DistributorList distributors = new DistributorList();

	public Salesman() {
		// Both constructors set the type, so a Salesman always starts as type 5 whichever way it
		// is built.
		setUserTypeCode(UserType.REGIONAL_REPRESENTATIVE);
	}

	public Salesman(OID oid) {
		super(oid);
		setUserTypeCode(UserType.REGIONAL_REPRESENTATIVE);
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * The distributors assigned to the representative: the list itself, so changing it changes
	 * the assignment.
	 */
	public DistributorList getDistributors() {
		return distributors;
	}

	public void setDistributors(DistributorList distributors) {
		// Null becomes an empty list, so getDistributors and getDistributorsCount never meet a
		// null list.
		this.distributors = distributors == null ? new DistributorList() : distributors;
	}

	/**
	 * How many distributors are assigned.
	 */
	public int getDistributorsCount() {
		return distributors.size();
	}
}
