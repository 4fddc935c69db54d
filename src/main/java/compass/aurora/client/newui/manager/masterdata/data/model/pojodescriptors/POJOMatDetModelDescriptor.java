/*
 * Describes, in its constructor, eight flat name pairs for a product permission; the pairs cover
 * the product, the condition record and the group, and no nested descriptor is added.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Product permission (MatDet) into MatDetModel: the product, the condition record and the
 * group. The order units (blocked in the permission, allowed in the model) and the date are
 * turned by ManagerMatDetModelBOWrapper.
 */
public class POJOMatDetModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOMatDetModelDescriptor() {
		// Oid pairs with MatDetId and not with Id, which keeps the permission's key apart from
		// ProductId and GroupId beside it.
		add(new POJODescriptorEntry("Oid", "MatDetId"));
		add(new POJODescriptorEntry("ProductId", "ProductId"));
		add(new POJODescriptorEntry("SapCode", "SapCode"));
		add(new POJODescriptorEntry("RepItemCode", "RepItemCode"));
		add(new POJODescriptorEntry("ProductName", "ProductName"));
		add(new POJODescriptorEntry("ConditionRecordNumber", "ConditionRecordNumber"));
		add(new POJODescriptorEntry("GroupId", "GroupId"));
		// GroupName pairs with the plain name Name, so Name here holds the group's name, while the
		// product's name goes under ProductName.
		add(new POJODescriptorEntry("GroupName", "Name"));
	}
}
