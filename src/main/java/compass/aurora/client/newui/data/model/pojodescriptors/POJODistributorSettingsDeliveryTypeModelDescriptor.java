/*
 * Maps the delivery type's Oid into the model's Id and copies SapCode and Name across under the
 * same names.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * Delivery type into DistributorSettingsDeliveryTypeModel.
 */
public class POJODistributorSettingsDeliveryTypeModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODistributorSettingsDeliveryTypeModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
