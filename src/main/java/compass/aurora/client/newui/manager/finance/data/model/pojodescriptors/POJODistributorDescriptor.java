/*
 * Builds the distributor grid descriptor on two levels. Top-level pairs copy the distributor's own
 * properties, several of them under new names (IsActive to Active, DistrChannelShort to
 * DistributionChannel). A nested descriptor reads the payer.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Distributor into DistributorModel for the distributor selection grid: activity, type, channel,
 * codes, name and the payer's SAP code.
 */
public class POJODistributorDescriptor extends POJODescriptor {

    private static final long serialVersionUID = 1L;

    public POJODistributorDescriptor() {
        add(new POJODescriptorEntry("IsActive", "Active"));
        add(new POJODescriptorEntry("DistributorTypeName", "TypeName"));
        add(new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("Oid", "Id"));

        // The nested descriptor is named BillTo, so its single pair takes SapCode from the
        // distributor's BillTo and stores it as BillTo, next to the distributor's own SapCode.
        POJODescriptor billToDescriptor = new POJODescriptor();
        billToDescriptor.setObjectName("BillTo");
        billToDescriptor.add(new POJODescriptorEntry("SapCode", "BillTo"));
        addDescriptor(billToDescriptor);
    }
}
