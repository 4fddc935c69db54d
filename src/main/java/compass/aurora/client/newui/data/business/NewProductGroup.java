/*
 * Adds nothing to ProductGroup, so it differs from the loaded group only by its class, which lets
 * code tell the edited copy apart with a type check.
 */
package compass.aurora.client.newui.data.business;

import compass.aurora.business.ProductGroup;

import core.aurora.service.OID;

/**
 * A client-side copy of a product group, edited on the product group form in place of the
 * group loaded from the server, so that the loaded group stays as the server gave it until the
 * changes are saved.
 */
public class NewProductGroup extends ProductGroup {

	private static final long serialVersionUID = 1L;

	/**
	 * @param oid the OID of the group this one copies
	 */
	public NewProductGroup(OID oid) {
		// Takes the copied group's OID, so both objects carry the same identity.
		super(oid);
	}
}
