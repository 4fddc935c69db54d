/*
 * Describes, in its constructor, the name pairs for an address, and adds a nested descriptor for
 * its plant; the names differ only for Oid with Id and IsActive with Active.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Address into LegalAddressModel; the plant by its name.
 */
public class POJOLegalAddressModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOLegalAddressModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
		add(new POJODescriptorEntry("AddressName", "AddressName"));
		add(new POJODescriptorEntry("IsActive", "Active"));

		// The nested descriptor is bound to the Plant object by setObjectName, so the plant's Name
		// pairs with the flat name Plant and stays apart from the address's own Name pair.
		POJODescriptor plantDescriptor = new POJODescriptor();
		plantDescriptor.setObjectName("Plant");
		plantDescriptor.add(new POJODescriptorEntry("Name", "Plant"));
		addDescriptor(plantDescriptor);
	}
}
