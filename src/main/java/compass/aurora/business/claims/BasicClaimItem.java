package compass.aurora.business.claims;

import core.aurora.business.Item;

/**
 * One part (superfluous, damaged or missing) of a claim line, as a ProcessedClaim groups them:
 * the line's OID with the part's decision.
 */
public class BasicClaimItem extends Item {

	private static final long serialVersionUID = 1L;

	private final ClaimItemBlock block;

	public BasicClaimItem(ClaimItem item, ClaimItemBlock block) {
		super(item.getOid());
		this.block = block;
	}

	/**
	 * Whether the part is accepted.
	 */
	public boolean getAccepted() {
		return block.getAccepted();
	}

	/**
	 * Whether the manager's decision fits the claimed cases (see ClaimItemBlock.isCorrect).
	 */
	public boolean isCorrect() {
		return block.isCorrect();
	}
}
