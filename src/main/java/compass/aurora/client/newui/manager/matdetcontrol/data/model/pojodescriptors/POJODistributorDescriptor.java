/*
 * Describes the distributor model as one nested descriptor named BillTo plus six top-level name
 * pairs, all registered in the constructor. The nested descriptor is added before the top-level
 * entries.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorDescriptor extends POJODescriptor {
    public POJODistributorDescriptor() {
        POJODescriptor dChDescriptor = new POJODescriptor();
        dChDescriptor.setObjectName("");
        POJODescriptor billtoDescriptor = new POJODescriptor();
        billtoDescriptor.setObjectName("BillTo");
        // SapCode appears twice in this class, but in two different descriptors. Here it sits
        // inside the BillTo descriptor and is paired with BillTo; later it sits at the top level
        // and is paired with itself.
        billtoDescriptor.add(new POJODescriptorEntry("SapCode", "BillTo"));
        addDescriptor(billtoDescriptor);
        add (new POJODescriptorEntry("IsActive", "Active"));
        add (new POJODescriptorEntry("DistributorTypeName", "TypeName"));
        add (new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
        add (new POJODescriptorEntry("SapCode", "SapCode"));
        add (new POJODescriptorEntry("Name", "Name"));
        add (new POJODescriptorEntry("Oid", "Id"));
    }
}
