/*
 * Adapts one part of a claim line to an Item that carries the line's OID and reads its answers
 * from the part's block.
 */
package compass.aurora.business.claims;

import core.aurora.business.Item;

/**
 * One part (superfluous, damaged or missing) of a claim line, as a ProcessedClaim groups them:
 * the line's OID with the part's decision.
 */
public class BasicClaimItem extends Item {

	private static final long serialVersionUID = 1L;

	/**
	 * Held by reference, so later changes to the block show in getAccepted and isCorrect.
	 */
	private final ClaimItemBlock block;
	private final boolean missing;

	public BasicClaimItem(ClaimItem item, ClaimItemBlock block) {
		this(item, block, false);
	}

	/**
	 * @param missing whether the part is the missing cases: those are only accepted or rejected,
	 *                never sorted
	 */
	public BasicClaimItem(ClaimItem item, ClaimItemBlock block, boolean missing) {
		// The item must not be null; only its OID is kept, and the item itself is not stored.
		super(item.getOid());
		this.block = block;
		this.missing = missing;
	}

	/**
	 * Whether the part is accepted.
	 */
	public boolean getAccepted() {
		return block.getAccepted();
	}

	/**
	 * Whether the manager's decision fits the claimed cases (see ClaimItemBlock.isCorrect); a
	 * missing part always does, as there is nothing to sort.
	 */
	public boolean isCorrect() {
		return missing || block.isCorrect();
	}
}
