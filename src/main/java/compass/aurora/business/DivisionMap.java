/*
 * Keeps the allowed division pairs as a plain list of OID pairs. setPairs fills the list from a
 * text, and isCorrectPair scans it from start to end to answer a query. The public final pairlist
 * is the state both methods share, and callers may also add to it directly. Matching relies on OID
 * equality alone, so the division objects' codes and names are ignored.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Which product divisions a distributor may buy: pairs of a distributor's division (its
 * distribution channel) and a product division. Read as a whole under OID.POSITIVE.
 */
public class DivisionMap extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * One allowed pair: the OID of the distributor's division and that of the product division.
	 */
	public static class Pair implements Serializable {

		private static final long serialVersionUID = 1L;

		private final OID distributorDivisionId;
		private final OID productDivisionId;

		public Pair(OID distributorDivisionId, OID productDivisionId) {
			this.distributorDivisionId = distributorDivisionId;
			this.productDivisionId = productDivisionId;
		}

		public OID getDistributorDivisionId() {
			return distributorDivisionId;
		}

		public OID getProductDivisionId() {
			return productDivisionId;
		}
	}

	/** The allowed pairs. */
	public final List<Pair> pairlist = new ArrayList<Pair>();

	public DivisionMap() {
	}

	public DivisionMap(OID oid) {
		super(oid);
	}

	/**
	 * Replaces the pairs with those of the text: "distributor division:product division" OIDs,
	 * separated by commas, e.g. "1:12021, 2:12022". (Used to fill the map from a stored text.)
	 */
	public void setPairs(String pairs) {
		// Clearing comes first so that a null text leaves the map empty instead of keeping the old
		// pairs.
		pairlist.clear();
		if (pairs == null) {
			return;
		}
		for (String pair : pairs.split(",")) {
			String[] ids = pair.trim().split(":");
			// A piece that does not split into exactly two parts is skipped without error.
			// Examples are "7", "1:2:3", "1:" (split drops the trailing empty part) and the empty
			// piece between ",,". Duplicate pairs are kept as they come.
			if (ids.length == 2) {
				pairlist.add(new Pair(new OID(ids[0].trim()), new OID(ids[1].trim())));
			}
		}
	}

	/**
	 * Whether a distributor of the first division may buy products of the second, i.e. the map
	 * holds the pair of their OIDs. For example with the pair (10, 2), channel 10 and division 2
	 * give true and channel 10 and division 3 false.
	 */
	public boolean isCorrectPair(DistributorDivision distributorDivision,
			DistributorDivision productDivision) {
		for (Pair pair : pairlist) {
			if (pair.getDistributorDivisionId().equals(distributorDivision.getOid())
					&& pair.getProductDivisionId().equals(productDivision.getOid())) {
				return true;
			}
		}
		return false;
	}
}
