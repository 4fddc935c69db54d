/*
 * Describes, in its constructor, the same three pairs as the currency descriptor: Oid pairs with
 * Id, while SapCode and Name keep their names, for a payment type.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * ATLAS (SAP) payment type into SAPDistributorTypeModel.
 */
public class POJOSAPDistributorTypeModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOSAPDistributorTypeModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
