/*
 * Holds the claimed cases of one part of a claim line and the manager's split of them, as five
 * optional counters and an accepted flag. A block is filled either through setters or from the
 * comma-separated text constructor, which reads the counts in a fixed order. isEmpty looks only at
 * the claimed cases. isCorrect checks the split only once the block is accepted, so a rejected
 * block passes whatever its counts are. Any counter may be null, and both checks read a null as
 * nothing rather than failing.
 */
package compass.aurora.business.claims;

import java.io.Serializable;
import java.math.BigDecimal;

import core.aurora.service.datatypes.AuDoubleCounter;

/**
 * One part of a claim line: the cases of a product found superfluous, damaged or missing, and
 * what the manager decides for them: cases left for sale, returned, destroyed or kept as samples,
 * and whether the part is accepted.
 */
public class ClaimItemBlock implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null means not given; the checks below treat it as zero, and isEmpty also treats a negative
	 * value as empty.
	 */
	private AuDoubleCounter casesCount;
	private AuDoubleCounter forSaleCasesCount;
	private AuDoubleCounter returnCasesCount;
	private AuDoubleCounter desctructCasesCount;
	private AuDoubleCounter samplesCasesCount;
	private boolean accepted;

	public ClaimItemBlock() {
	}

	/**
	 * A block from its counts as text, separated by commas: the claimed cases, then optionally the
	 * cases for sale, returned, destroyed and kept as samples, and "true" when it is accepted,
	 * e.g. "10, 6, 0, 3, 1, true". Empty entries are left unset.
	 *
	 * @throws NumberFormatException when a count is not a number
	 */
	public ClaimItemBlock(String counts) {
		// A null text gives no parts, so every count stays null and the block is not accepted; an
		// empty text splits into one empty part, with the same result.
		String[] parts = counts == null ? new String[0] : counts.split(",");
		// Only the first five parts are counts, so a sixth is read only as the flag and anything
		// after it is ignored; because commas separate the parts, a count must use a dot for
		// decimals, e.g. "2.5", since "2,5" would become two counts.
		AuDoubleCounter[] values = new AuDoubleCounter[5];
		for (int i = 0; i < parts.length && i < values.length; i++) {
			String part = parts[i].trim();
			// Blank or whitespace-only entries become null rather than zero.
			values[i] = part.isEmpty() ? null : new AuDoubleCounter(new BigDecimal(part));
		}
		casesCount = values[0];
		forSaleCasesCount = values[1];
		returnCasesCount = values[2];
		desctructCasesCount = values[3];
		samplesCasesCount = values[4];
		// Boolean.parseBoolean ignores case, so "TRUE" accepts the block, and any other word, such
		// as "yes", leaves it rejected.
		accepted = parts.length > 5 && Boolean.parseBoolean(parts[5].trim());
	}

	/**
	 * The cases the distributor claims.
	 */
	public AuDoubleCounter getCasesCount() {
		return casesCount;
	}

	public void setCasesCount(AuDoubleCounter casesCount) {
		this.casesCount = casesCount;
	}

	public AuDoubleCounter getForSaleCasesCount() {
		return forSaleCasesCount;
	}

	public void setForSaleCasesCount(AuDoubleCounter forSaleCasesCount) {
		this.forSaleCasesCount = forSaleCasesCount;
	}

	public AuDoubleCounter getReturnCasesCount() {
		return returnCasesCount;
	}

	public void setReturnCasesCount(AuDoubleCounter returnCasesCount) {
		this.returnCasesCount = returnCasesCount;
	}

	public AuDoubleCounter getDesctructCasesCount() {
		return desctructCasesCount;
	}

	public void setDesctructCasesCount(AuDoubleCounter desctructCasesCount) {
		this.desctructCasesCount = desctructCasesCount;
	}

	public AuDoubleCounter getSamplesCasesCount() {
		return samplesCasesCount;
	}

	public void setSamplesCasesCount(AuDoubleCounter samplesCasesCount) {
		this.samplesCasesCount = samplesCasesCount;
	}

	public boolean getAccepted() {
		return accepted;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

	/**
	 * Whether nothing is claimed in this part (no cases, or zero).
	 */
	public boolean isEmpty() {
		// A negative count is also empty, e.g. -2 has signum -1.
		return casesCount == null || casesCount.toBigDecimal().signum() <= 0;
	}

	/**
	 * Whether the manager's decision fits the claim: a rejected part always does; an accepted
	 * one when no count is negative and the cases for sale, return, destruction and samples add
	 * up to the claimed cases (e.g. 10 claimed: 6 + 0 + 3 + 1).
	 */
	public boolean isCorrect() {
		if (!accepted) {
			return true;
		}
		// Counts left null are skipped, so an accepted block with no split and no claimed cases
		// passes, since 0 equals 0.
		BigDecimal sum = BigDecimal.ZERO;
		for (AuDoubleCounter count : new AuDoubleCounter[] { forSaleCasesCount, returnCasesCount,
				desctructCasesCount, samplesCasesCount }) {
			if (count == null) {
				continue;
			}
			// One negative count fails the block at once, even when the sum would match, e.g. 11 +
			// -1 against 10 claimed.
			if (count.toBigDecimal().signum() < 0) {
				return false;
			}
			sum = sum.add(count.toBigDecimal());
		}
		BigDecimal claimed = casesCount == null ? BigDecimal.ZERO : casesCount.toBigDecimal();
		// compareTo ignores scale, so 10.0 against 10 matches where equals would not; 6 + 5
		// against 10 claimed gives 11 and fails.
		return sum.compareTo(claimed) == 0;
	}
}
