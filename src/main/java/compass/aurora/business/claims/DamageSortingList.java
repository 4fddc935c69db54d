/*
 * Holds the lines of a damage sorting list together with header fields, some of which defer to a
 * linked Claim when one is set. setClaim also records the claim's OID, and the claim getters read
 * the live claim first, falling back to the stored values. resort reorders the lines in place: it
 * splits them by exact class, reads a key from each by reflection, sorts a list of positions by
 * those keys and rebuilds the list with the sorted lines first and the others after. All keys are
 * read before the list is cleared, so a failing getter leaves the lines as they were.
 */
package compass.aurora.business.claims;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import compass.aurora.business.User;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuNumber;

/**
 * The damage sorting list of a claim: its lines (DamageSortingListItem) and a header. The claim's
 * number and warehouse address are read from the claim the list is set up with.
 */
public class DamageSortingList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/** resort: compare the values as numbers. */
	public static final int SORT_AS_NUMBER = 1;
	/** resort: compare the values as text. */
	public static final int SORT_AS_TEXT = 2;

	/**
	 * When set, the claim takes precedence over claimId and claimNumber in the getters.
	 */
	private Claim claim;
	private OID claimId;
	private String claimNumber;
	private AuDate creationDate;
	private String orderInfo;
	private String distributorCode;
	private String distributorName;
	private User areaSalesManager;

	public DamageSortingList() {
	}

	public DamageSortingList(OID oid) {
		super(oid);
	}

	public Claim getClaim() {
		return claim;
	}

	public void setClaim(Claim claim) {
		this.claim = claim;
		// Passing null keeps the OID remembered from an earlier claim, so getClaimId still returns
		// it.
		if (claim != null) {
			this.claimId = claim.getOid();
		}
	}

	/**
	 * The OID of its claim.
	 */
	public OID getClaimId() {
		// While a claim is set, setClaimId has no visible effect here.
		return claim != null ? claim.getOid() : claimId;
	}

	public void setClaimId(OID claimId) {
		this.claimId = claimId;
	}

	/**
	 * The number of its claim: the claim's when the list has its claim.
	 */
	public String getClaimNumber() {
		// A claim without a number falls back to the stored claimNumber.
		return claim != null && claim.getClaimNumber() != null ? claim.getClaimNumber() : claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public AuDate getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(AuDate creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * The number and date of the order the claim is about, as text.
	 */
	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public User getAreaSalesManager() {
		return areaSalesManager;
	}

	public void setAreaSalesManager(User areaSalesManager) {
		this.areaSalesManager = areaSalesManager;
	}

	/**
	 * The distributor's warehouse address: the claim's; null without a claim.
	 */
	public String getDistributorWHAddress() {
		return claim == null ? null : claim.getDistributorWHAddress();
	}

	/**
	 * Sorts the lines of the named class by the value of their getter, ascending; nulls come
	 * first. Lines of other classes follow them, in their order.
	 *
	 * @param itemClassName the class of the lines to sort
	 * @param getterName    the public getter giving the value, e.g. "getSapCode"
	 * @param sortType      SORT_AS_NUMBER or SORT_AS_TEXT
	 */
	public void resort(String itemClassName, String getterName, final int sortType) throws Exception {
		List<BusinessObject> sorted = new ArrayList<BusinessObject>();
		List<BusinessObject> others = new ArrayList<BusinessObject>();
		for (BusinessObject bo : this) {
			// getName is the full class name and must match exactly, so a subclass of the named
			// class goes to the others.
			if (bo.getClass().getName().equals(itemClassName)) {
				sorted.add(bo);
			} else {
				others.add(bo);
			}
		}
		final List<Comparable<Object>> values = new ArrayList<Comparable<Object>>();
		for (BusinessObject bo : sorted) {
			// getMethod finds only public methods without parameters; a missing one throws
			// NoSuchMethodException, and a getter that throws surfaces from invoke, both before
			// the list is touched.
			Method getter = bo.getClass().getMethod(getterName);
			values.add(sortKey(getter.invoke(bo), sortType));
		}
		// Sorting positions rather than the lines lets each key be read only once and keeps every
		// line paired with its key.
		List<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < sorted.size(); i++) {
			order.add(Integer.valueOf(i));
		}
		// The sort is stable, so lines with equal keys, or several nulls, keep their previous
		// order.
		Collections.sort(order, new Comparator<Integer>() {
			@Override
			public int compare(Integer i1, Integer i2) {
				Comparable<Object> v1 = values.get(i1.intValue());
				Comparable<Object> v2 = values.get(i2.intValue());
				if (v1 == null || v2 == null) {
					return v1 == null ? (v2 == null ? 0 : -1) : 1;
				}
				return v1.compareTo(v2);
			}
		});
		// The sorted lines go back first, then the others in the order they had.
		clear();
		for (Integer i : order) {
			add(sorted.get(i.intValue()));
		}
		for (BusinessObject bo : others) {
			add(bo);
		}
	}

	@SuppressWarnings("unchecked")
	private static Comparable<Object> sortKey(Object value, int sortType) {
		if (value == null) {
			return null;
		}
		// Any sortType other than SORT_AS_NUMBER sorts as text, which compares by character code,
		// so "10" comes before "9" and capitals before lower case.
		if (sortType != SORT_AS_NUMBER) {
			// For a given sortType every key has one class, String here and BigDecimal below, so
			// compareTo never meets mixed types.
			return (Comparable<Object>) (Object) value.toString();
		}
		if (value instanceof AuNumber) {
			return (Comparable<Object>) (Object) ((AuNumber) value).toBigDecimal();
		}
		try {
			// A decimal comma is accepted, e.g. "12,5" becomes 12.5 and " 7 " becomes 7.
			return (Comparable<Object>) (Object) new BigDecimal(value.toString().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			// A value that is not a number sorts with the nulls, at the front.
			return null;
		}
	}
}
