/*
 * Describes how a distributor object maps onto named entries: six top-level entries, each pairing
 * one name with a second, such as Oid with Id, plus one nested descriptor named BillTo whose
 * single entry pairs SapCode with BillTo.
 */
package compass.aurora.client.newui.manager.stock.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorDescriptor extends POJODescriptor {
  public POJODistributorDescriptor() {
    POJODescriptor dChDescriptor = new POJODescriptor();
    dChDescriptor.setObjectName("");
    POJODescriptor billtoDescriptor = new POJODescriptor();
    billtoDescriptor.setObjectName("BillTo");
    // SapCode appears both here, inside BillTo, and at top level, where it is paired with SapCode
    // itself.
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
