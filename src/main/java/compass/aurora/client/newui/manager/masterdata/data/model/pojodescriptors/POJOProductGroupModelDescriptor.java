/*
 * Describes, in its constructor, four name pairs for a product group: Oid pairs with Id, and the
 * international name, national name and OrderNum keep the same names on both sides.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Product group into ProductGroupModel.
 */
public class POJOProductGroupModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOProductGroupModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("InternationalName", "InternationalName"));
		add(new POJODescriptorEntry("NationalName", "NationalName"));
		add(new POJODescriptorEntry("OrderNum", "OrderNum"));
	}
}
