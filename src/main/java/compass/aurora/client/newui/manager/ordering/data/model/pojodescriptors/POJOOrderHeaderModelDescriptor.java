/*
 * Maps an order into its header model. The order's top-level properties are copied first, then a
 * nested descriptor reads the number of the related Inquiry object.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Order into OrderHeaderModel: the order's own fields, and the number of the inquiry it was made
 * of from the nested Inquiry.
 */
public class POJOOrderHeaderModelDescriptor extends POJODescriptor {

    public POJOOrderHeaderModelDescriptor() {
        // The order's Oid becomes the model's Id; the other top-level entries keep their names.
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
        add(new POJODescriptorEntry("DistributorName", "DistributorName"));
        add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
        add(new POJODescriptorEntry("AddressName", "AddressName"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("CreatingDate", "CreatingDate"));
        add(new POJODescriptorEntry("CurrencyName", "CurrencyName"));
        add(new POJODescriptorEntry("Remark", "Remark"));

        POJODescriptor inquiry = new POJODescriptor();
        inquiry.setObjectName("Inquiry");
        // Number is read from the nested Inquiry object and stored as InquiryNumber, so it cannot
        // clash with any number of the order itself.
        inquiry.add(new POJODescriptorEntry("Number", "InquiryNumber"));
        addDescriptor(inquiry);
    }
}
