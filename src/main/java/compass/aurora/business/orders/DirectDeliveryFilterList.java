/*
 * Finds an assignment by template and address. getFilter walks the list in order, skips any member
 * that is not a DirectDeliveryFilter, and returns the first one whose two OIDs equal those given.
 */
package compass.aurora.business.orders;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Assignments of direct delivery templates to delivery addresses, each a DirectDeliveryFilter.
 */
public class DirectDeliveryFilterList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DirectDeliveryFilterList() {
	}

	public DirectDeliveryFilterList(OID oid) {
		super(oid);
	}

	/**
	 * The assignment of the template to the address, or null when the list has none.
	 */
	public DirectDeliveryFilter getFilter(OID ddTemplateId, OID distributorAddressId) {
		for (BusinessObject bo : this) {
			// Members of other classes are passed over instead of being cast, so a mixed list does
			// not throw.
			if (!(bo instanceof DirectDeliveryFilter)) {
				continue;
			}
			DirectDeliveryFilter filter = (DirectDeliveryFilter) bo;
			// equals is called on the arguments, so a null argument never matches anything, not
			// even a filter whose own OID is null.
			if (ddTemplateId != null && ddTemplateId.equals(filter.getDdTemplateId())
					&& distributorAddressId != null && distributorAddressId.equals(filter.getDistributorAddressId())) {
				// The first match wins, so a duplicate assignment later in the list is never
				// returned.
				return filter;
			}
		}
		return null;
	}
}
