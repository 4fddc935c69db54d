/*
 * Builds a nested mapping: top-level entries read the template, a child descriptor reads its
 * Header, and a grandchild reads that header's Storage, all landing in one flat DDTemplateModel.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * DDTemplate into DDTemplateModel. Name and comment are read from the template's "Header", and the
 * storage location's code and remark from the header's "Storage".
 */
public class POJODDTemplateModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODDTemplateModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		// setObjectName names the property whose value this child's entries are read from.
		POJODescriptor headerDescriptor = new POJODescriptor();
		headerDescriptor.setObjectName("Header");
		headerDescriptor.add(new POJODescriptorEntry("Name", "Name"));
		headerDescriptor.add(new POJODescriptorEntry("Comment", "Comment"));
		POJODescriptor storageDescriptor = new POJODescriptor();
		storageDescriptor.setObjectName("Storage");
		storageDescriptor.add(new POJODescriptorEntry("SapCode", "DDTemplateHeaderStorageLocationSapCode"));
		storageDescriptor.add(new POJODescriptorEntry("Remark", "DDTemplateHeaderStorageLocationRemark"));
		// Storage is attached under the header, not under the template, so it is read from the
		// header's Storage.
		headerDescriptor.addDescriptor(storageDescriptor);
		addDescriptor(headerDescriptor);
	}
}
