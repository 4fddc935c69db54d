/*
 * Maps three properties of the batch group: Oid becomes the model's Id, while SapCode and Name
 * keep their names.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * Socrat batch group into DistributorSettingsSocratBatchGroupModel.
 */
public class POJODistributorSettingsSocratBatchGroupModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODistributorSettingsSocratBatchGroupModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
