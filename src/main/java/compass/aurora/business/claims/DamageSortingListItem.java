/*
 * Holds one product line of a damage sorting list as plain values: the product's code and name,
 * the damaged cases, the three ways they are sorted and a free comment. Nothing here checks that
 * the sale, samples and destruction counts add up to the cases, and any field may be null.
 */
package compass.aurora.business.claims;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;

/**
 * A line of a damage sorting list: the damaged cases of one product and how they are sorted, for
 * sale, as samples or for destruction.
 */
public class DamageSortingListItem extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private AuDouble cases;
	private AuDouble toSale;
	private AuDouble toSamples;
	private AuDouble toDestruction;
	private String comments;

	public DamageSortingListItem() {
		// The no-argument form passes OID.NEGATIVE instead of leaving the OID to the superclass
		// default.
		this(OID.NEGATIVE);
	}

	public DamageSortingListItem(OID oid) {
		super(oid);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The damaged cases.
	 */
	public AuDouble getCases() {
		return cases;
	}

	public void setCases(AuDouble cases) {
		this.cases = cases;
	}

	public AuDouble getToSale() {
		return toSale;
	}

	public void setToSale(AuDouble toSale) {
		this.toSale = toSale;
	}

	public AuDouble getToSamples() {
		return toSamples;
	}

	public void setToSamples(AuDouble toSamples) {
		this.toSamples = toSamples;
	}

	public AuDouble getToDestruction() {
		return toDestruction;
	}

	public void setToDestruction(AuDouble toDestruction) {
		this.toDestruction = toDestruction;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
