/*
 * Keeps claims as a business object list and gives them in date-then-number order, with a position
 * lookup over that same order. Each call builds a fresh sorted copy, so the list's own order never
 * changes, and every item must be a Claim for the casts to succeed.
 */
package compass.aurora.business.claims;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Claims, each a Claim: those of the distributors and days a criterion names.
 */
public class ClaimList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public ClaimList() {
	}

	public ClaimList(OID oid) {
		super(oid);
	}

	/**
	 * The claims sorted by date, then by number (claims without a date first).
	 */
	public List<BusinessObject> getAllSortedItems() {
		// Copying first leaves the stored order as it is.
		List<BusinessObject> sorted = new ArrayList<BusinessObject>();
		for (BusinessObject bo : this) {
			sorted.add(bo);
		}
		// Collections.sort is stable, so claims with the same date and number keep their list
		// order.
		Collections.sort(sorted, new Comparator<BusinessObject>() {
			@Override
			public int compare(BusinessObject o1, BusinessObject o2) {
				Claim c1 = (Claim) o1;
				Claim c2 = (Claim) o2;
				int byDate = compareNullsFirst(c1.getDate(), c2.getDate());
				return byDate != 0 ? byDate : compareNullsFirst(c1.getClaimNumber(), c2.getClaimNumber());
			}
		});
		return sorted;
	}

	/**
	 * The position of the claim with the OID in getAllSortedItems(), or -1 when the list has
	 * none.
	 */
	public int getItemIndex(OID oid) {
		// The list is sorted again on every call, so an index is only valid until items, or their
		// dates or numbers, change.
		List<BusinessObject> sorted = getAllSortedItems();
		for (int i = 0; i < sorted.size(); i++) {
			// Items with a null OID never match.
			if (sorted.get(i).getOid() != null && sorted.get(i).getOid().equals(oid)) {
				return i;
			}
		}
		return -1;
	}

	private static <T extends Comparable<? super T>> int compareNullsFirst(T a, T b) {
		if (a == null || b == null) {
			// For example, null against a date gives -1, a date against null gives 1, and two
			// nulls give 0.
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		return a.compareTo(b);
	}
}
