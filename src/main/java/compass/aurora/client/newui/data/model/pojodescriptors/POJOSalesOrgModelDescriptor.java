/*
 * Maps Oid into Id and copies SapCode and Name under the same names for each sales organization.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * Sales organization into SalesOrgModel.
 */
public class POJOSalesOrgModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOSalesOrgModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
