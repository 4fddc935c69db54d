/*
 * Lists five source-to-target pairs for a product row, with identical names except Oid, which
 * fills Id.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * DirectDeliveryItem into ProductModel. ManagerCreateDDProductModelBOWrapper builds the product
 * rows group by group itself; the entries name the same properties it copies.
 */
public class POJOProductModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOProductModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
		// IsActive and Selected land on ProductModel's getIsActive/setIsActive and
		// getSelected/setSelected pairs; Selected is the flag the grid's check box shares.
		add(new POJODescriptorEntry("IsActive", "IsActive"));
		add(new POJODescriptorEntry("Selected", "Selected"));
	}
}
