/*
 * Lists an order's OrderStatus entries; storage and the order of elements come wholly from
 * BusinessObjectList, which this class only names.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The statuses an order went through, each an OrderStatus, in their order.
 */
public class OrderStatusList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public OrderStatusList() {
	}

	public OrderStatusList(OID oid) {
		super(oid);
	}
}
