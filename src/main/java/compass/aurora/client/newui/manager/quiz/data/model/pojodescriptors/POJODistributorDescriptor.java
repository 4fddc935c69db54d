/*
 * Builds the field-name mapping for a distributor: six top-level entries pair names such as "Oid"
 * with "Id", and a nested descriptor named "BillTo" pairs its own "SapCode" with "BillTo".
 */
package compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorDescriptor extends POJODescriptor {
    public POJODistributorDescriptor() {
        POJODescriptor dChDescriptor = new POJODescriptor();
        dChDescriptor.setObjectName("");

        // Registered through addDescriptor, so this "SapCode" entry stays under "BillTo", apart
        // from the top-level "SapCode" entry.
        POJODescriptor billtoDescriptor = new POJODescriptor();
        billtoDescriptor.setObjectName("BillTo");
        billtoDescriptor.add(new POJODescriptorEntry("SapCode", "BillTo"));
        addDescriptor(billtoDescriptor);

        add(new POJODescriptorEntry("IsActive", "Active"));
        add(new POJODescriptorEntry("DistributorTypeName", "TypeName"));
        add(new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("Oid", "Id"));
    }
}
