/*
 * Describes a distributor as a nested BillTo descriptor followed by six flat entry pairs for
 * activity, type, channel, SAP code, name and identifier.
 */
package compass.aurora.client.newui.manager.claims.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorDescriptor extends POJODescriptor {
    public POJODistributorDescriptor() {

        POJODescriptor dChDescriptor = new POJODescriptor();
        dChDescriptor.setObjectName("");

        // The bill-to party is its own object named BillTo, whose SapCode entry pairs with BillTo,
        // and it is attached through addDescriptor.
        POJODescriptor billtoDescriptor = new POJODescriptor();
        billtoDescriptor.setObjectName("BillTo");
        billtoDescriptor.add(new POJODescriptorEntry("SapCode", "BillTo"));
        addDescriptor(billtoDescriptor);

        add(new POJODescriptorEntry("IsActive", "Active"));
        add(new POJODescriptorEntry("DistributorTypeName", "TypeName"));
        add(new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
        // Oid pairs with Id; SapCode and Name are the only flat entries whose two names match.
        add(new POJODescriptorEntry("Oid", "Id"));
    }
}
