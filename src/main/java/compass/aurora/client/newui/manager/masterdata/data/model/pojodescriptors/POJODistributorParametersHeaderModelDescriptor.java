/*
 * Lists nine name pairs for copying a distributor into its header model, and most keep the same
 * name on both sides. Two are renamed: Oid becomes Id and IsActive becomes Active.
 * POJODistributorSettingsCenterModelDescriptor uses the same renames, so both models agree on
 * these names.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Distributor into DistributorParametersHeaderModel.
 */
public class POJODistributorParametersHeaderModelDescriptor extends POJODescriptor {

	private static final long serialVersionUID = 1L;

	public POJODistributorParametersHeaderModelDescriptor() {
		add(new POJODescriptorEntry("Oid", "Id"));
		add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
		add(new POJODescriptorEntry("NationalName", "NationalName"));
		add(new POJODescriptorEntry("InternationalName", "InternationalName"));
		add(new POJODescriptorEntry("DistributionChannelCode", "DistributionChannelCode"));
		add(new POJODescriptorEntry("SalesOrganizationSapCode", "SalesOrganizationSapCode"));
		add(new POJODescriptorEntry("DivisionFullName", "DivisionFullName"));
		add(new POJODescriptorEntry("DistributorTypeName", "DistributorTypeName"));
		add(new POJODescriptorEntry("IsActive", "Active"));
	}
}
