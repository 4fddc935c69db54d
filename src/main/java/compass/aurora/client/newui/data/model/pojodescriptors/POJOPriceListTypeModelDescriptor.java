/*
 * Maps the price list type's Oid into Id and copies SapCode and Name across unchanged.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * Regional price list type into PriceListTypeModel.
 */
public class POJOPriceListTypeModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOPriceListTypeModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
