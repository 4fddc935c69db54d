/*
 * Describes, in its constructor, ten flat name pairs for a permission-list header, with no nested
 * descriptors; every pair keeps the same name on both sides except the first.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Header of a permission list (MatDetListHeader) into MatDetHeaderModel: the date and the names
 * of where the permissions are set.
 */
public class POJOMatDetHeaderModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJOMatDetHeaderModelDescriptor() {
		// Unlike the other descriptors in this package, which pair Oid with Id, this one pairs Oid
		// with OidAsInt.
		add(new POJODescriptorEntry("Oid", "OidAsInt"));
		add(new POJODescriptorEntry("Date", "Date"));
		add(new POJODescriptorEntry("SalesOrgName", "SalesOrgName"));
		add(new POJODescriptorEntry("ChannelName", "ChannelName"));
		add(new POJODescriptorEntry("PlantName", "PlantName"));
		add(new POJODescriptorEntry("RegionName", "RegionName"));
		add(new POJODescriptorEntry("DistrName", "DistrName"));
		add(new POJODescriptorEntry("DistrTypeName", "DistrTypeName"));
		// The address comes twice, once under AddressName and once under AddressSapCode, so both
		// the name and the code travel with the header.
		add(new POJODescriptorEntry("AddressName", "AddressName"));
		add(new POJODescriptorEntry("AddressSapCode", "AddressSapCode"));
	}
}
