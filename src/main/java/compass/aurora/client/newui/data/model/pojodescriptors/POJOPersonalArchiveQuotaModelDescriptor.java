/*
 * Maps four properties straight across: Oid into Id, then SapCode, Name and DeliveryAddressName
 * under the same names. Any other field of PersonalQuotaModel is left at its default by this
 * descriptor.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * Archived personal quota item into PersonalQuotaModel: the plain text fields; the wrapper of the archive form fills the rest by hand.
 */
public class POJOPersonalArchiveQuotaModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOPersonalArchiveQuotaModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
		add(new POJODescriptorEntry("DeliveryAddressName", "DeliveryAddressName"));
	}
}
