/*
 * Maps the status's Oid into Id and copies SapCode and Name under the same property names, in that
 * order.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * VMI status into DistributorSettingsVmiStatusModel.
 */
public class POJODistributorSettingsVmiStatusModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODistributorSettingsVmiStatusModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
