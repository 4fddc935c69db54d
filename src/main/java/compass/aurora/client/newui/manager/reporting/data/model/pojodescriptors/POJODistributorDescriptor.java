/*
 * Builds the descriptor for a distributor record: a nested descriptor named BillTo that holds one
 * SapCode entry, and six flat entries that each pair one name with another, such as Oid with Id
 * and IsActive with Active.
 */
package compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorDescriptor extends POJODescriptor {
  public POJODistributorDescriptor() {
    POJODescriptor dChDescriptor = new POJODescriptor();
    dChDescriptor.setObjectName("");
    POJODescriptor billtoDescriptor = new POJODescriptor();
    billtoDescriptor.setObjectName("BillTo");
    billtoDescriptor.add(new POJODescriptorEntry("SapCode", "BillTo"));
    // The BillTo descriptor goes in through addDescriptor, apart from the flat entries that add
    // registers below.
    addDescriptor(billtoDescriptor);
    add(new POJODescriptorEntry("IsActive", "Active"));
    add(new POJODescriptorEntry("DistributorTypeName", "TypeName"));
    add(new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
    add(new POJODescriptorEntry("SapCode", "SapCode"));
    add(new POJODescriptorEntry("Name", "Name"));
    add(new POJODescriptorEntry("Oid", "Id"));
  }
}
