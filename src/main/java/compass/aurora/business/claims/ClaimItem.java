/*
 * Holds one claim line, the product with its three parts. Each part is a ClaimItemBlock that
 * BasicClaimItem and Claim read for decisions and damage checks.
 */
package compass.aurora.business.claims;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;

/**
 * A line of a claim: one product with its superfluous, damaged and missing parts. The line's OID
 * is the one of the claim's order line.
 */
public class ClaimItem extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private AuMoney price;
	/**
	 * Each part starts as an empty block of its own, so a new line claims nothing and the getters
	 * return a block; the setters accept null, and Claim.hasDamagedItems guards against it.
	 */
	private ClaimItemBlock superfluous = new ClaimItemBlock();
	private ClaimItemBlock damaged = new ClaimItemBlock();
	private ClaimItemBlock missing = new ClaimItemBlock();

	public ClaimItem() {
		// Without an OID, a line takes OID.NEGATIVE until a real one is given.
		this(OID.NEGATIVE);
	}

	public ClaimItem(OID oid) {
		super(oid);
	}

	/**
	 * The product's SAP code.
	 */
	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	/**
	 * The product's name.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The price of a case of the product in the claim's order.
	 */
	public AuMoney getPrice() {
		return price;
	}

	public void setPrice(AuMoney price) {
		this.price = price;
	}

	public ClaimItemBlock getSuperfluous() {
		return superfluous;
	}

	public void setSuperfluous(ClaimItemBlock superfluous) {
		this.superfluous = superfluous;
	}

	public ClaimItemBlock getDamaged() {
		return damaged;
	}

	public void setDamaged(ClaimItemBlock damaged) {
		this.damaged = damaged;
	}

	public ClaimItemBlock getMissing() {
		return missing;
	}

	public void setMissing(ClaimItemBlock missing) {
		this.missing = missing;
	}
}
