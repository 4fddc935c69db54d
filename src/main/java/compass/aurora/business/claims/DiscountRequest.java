/*
 * Holds the header of a discount request over its lines: the linked claim, the invoice, the area
 * sales manager and the reasons for the discount. The claim and its OID work as in
 * DamageSortingList: setClaim records the claim's OID, and getClaimId prefers the live claim. The
 * reasons are three independent values, two flags and a text, so any mix of them, or none, may be
 * set.
 */
package compass.aurora.business.claims;

import compass.aurora.business.User;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A request for a discount made for a claim, with the lines it asks a discount for.
 */
public class DiscountRequest extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/**
	 * When set, the claim's own OID wins over claimId.
	 */
	private Claim claim;
	private OID claimId;
	private AuDate creationDate;
	private String invoiceNumber;
	/**
	 * Both flags default to false, so a new request gives no reason until one is set.
	 */
	private boolean freshnessClaim;
	private boolean packageDamageReason;
	private String userReason;
	private User areaSalesManager;

	public DiscountRequest() {
	}

	public DiscountRequest(OID oid) {
		super(oid);
	}

	/**
	 * The claim the request is made for.
	 */
	public Claim getClaim() {
		return claim;
	}

	public void setClaim(Claim claim) {
		this.claim = claim;
		// Passing null keeps the OID of the earlier claim, and getClaimId falls back to it.
		if (claim != null) {
			this.claimId = claim.getOid();
		}
	}

	/**
	 * The OID of its claim.
	 */
	public OID getClaimId() {
		// Calling setClaimId while a claim is set does not change this result.
		return claim != null ? claim.getOid() : claimId;
	}

	public void setClaimId(OID claimId) {
		this.claimId = claimId;
	}

	public AuDate getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(AuDate creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * The number of the invoice of the goods the discount is asked for.
	 */
	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	/**
	 * Reason: the goods' freshness is claimed.
	 */
	public boolean getFreshnessClaim() {
		return freshnessClaim;
	}

	public void setFreshnessClaim(boolean freshnessClaim) {
		this.freshnessClaim = freshnessClaim;
	}

	/**
	 * Reason: the packages are damaged.
	 */
	public boolean getPackageDamageReason() {
		return packageDamageReason;
	}

	public void setPackageDamageReason(boolean packageDamageReason) {
		this.packageDamageReason = packageDamageReason;
	}

	/**
	 * Another reason, in the user's words.
	 */
	public String getUserReason() {
		return userReason;
	}

	public void setUserReason(String userReason) {
		this.userReason = userReason;
	}

	/**
	 * The area sales manager who asks for the discount.
	 */
	public User getAreaSalesManager() {
		return areaSalesManager;
	}

	public void setAreaSalesManager(User areaSalesManager) {
		this.areaSalesManager = areaSalesManager;
	}
}
