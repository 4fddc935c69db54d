/*
 * Maps an order header onto nine top-level entries, eight pairing a name with itself and Oid
 * pairing with Id, plus one nested descriptor named Inquiry.
 */
package compass.aurora.client.newui.manager.stock.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOOrderHeaderModelDescriptor extends POJODescriptor {
  public POJOOrderHeaderModelDescriptor() {
    POJODescriptor inquiryDescriptor = new POJODescriptor();
    inquiryDescriptor.setObjectName("Inquiry");
    // Inside Inquiry, Number is paired with the longer InquiryNumber, unlike the top-level
    // entries, which mostly keep their own names.
    inquiryDescriptor.add(new POJODescriptorEntry("Number","InquiryNumber"));
    addDescriptor(inquiryDescriptor);
    add(new POJODescriptorEntry("AddressName", "AddressName"));
    add(new POJODescriptorEntry("CreatingDate", "CreatingDate"));
    add(new POJODescriptorEntry("CurrencyName", "CurrencyName"));
    add(new POJODescriptorEntry("DistributorName", "DistributorName"));
    add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
    add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
    add(new POJODescriptorEntry("Oid", "Id"));
    add(new POJODescriptorEntry("Remark", "Remark"));
    add(new POJODescriptorEntry("SapCode", "SapCode"));
  }
}
