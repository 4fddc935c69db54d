package compass.aurora.business.claims;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * A request for a discount made for a claim, with the lines it asks a discount for.
 */
public class DiscountRequest extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private Claim claim;
	private OID claimId;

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
		if (claim != null) {
			this.claimId = claim.getOid();
		}
	}

	/**
	 * The OID of its claim.
	 */
	public OID getClaimId() {
		return claim != null ? claim.getOid() : claimId;
	}

	public void setClaimId(OID claimId) {
		this.claimId = claimId;
	}
}
