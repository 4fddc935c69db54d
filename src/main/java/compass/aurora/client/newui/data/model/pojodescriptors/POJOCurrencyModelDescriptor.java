/*
 * Maps three properties across: Oid into Id, then SapCode and Name under the same names, in that
 * order.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * Currency into CurrencyModel.
 */
public class POJOCurrencyModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOCurrencyModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("Name", "Name"));
	}
}
