/*
 * Describes, in its constructor, three name pairs for a currency: Oid pairs with Id, while SapCode
 * and Name pair with the same names on both sides.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Currency into DistributorSettingsCurrencyModel.
 */
public class POJODistributorSettingsCurrencyModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODistributorSettingsCurrencyModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
