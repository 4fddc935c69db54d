/*
 * Maps two properties as name pairs: the left side is the source property and the right side is
 * the model's. Oid becomes Id, and NationalName keeps its name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Distributor type of Aurora into AuroraDistributorTypeModel.
 */
public class POJOAuroraDistributorTypeModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOAuroraDistributorTypeModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("NationalName", "NationalName"));
	}
}
