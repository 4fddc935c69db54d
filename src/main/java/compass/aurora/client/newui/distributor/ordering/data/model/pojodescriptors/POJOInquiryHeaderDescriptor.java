/*
 * Descriptor of an inquiry header, built in the constructor as a fixed list of name pairs. Several
 * pairs rename, such as Oid to Id, CreatingDate to CreationDate, OrderDate to SendDate and SapCode
 * to OrderSapcode, while the rest keep the same name.
 */
package compass.aurora.client.newui.distributor.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOInquiryHeaderDescriptor extends POJODescriptor {
    public POJOInquiryHeaderDescriptor() {
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("CreatingDate", "CreationDate"));
        add(new POJODescriptorEntry("OrderDate", "SendDate"));
        add(new POJODescriptorEntry("Number", "Number"));
        add(new POJODescriptorEntry("SapCode", "OrderSapcode"));
        add(new POJODescriptorEntry("AddressName", "AddressName"));
        add(new POJODescriptorEntry("TotalCost", "TotalCost"));
        add(new POJODescriptorEntry("TotalWeightBrutto", "TotalWeightBrutto"));
        add(new POJODescriptorEntry("TotalWeightNetto", "TotalWeightNetto"));
        add(new POJODescriptorEntry("Remark", "Remark"));
        add(new POJODescriptorEntry("isDD", "IsDD"));
        add(new POJODescriptorEntry("TotalLowCost", "TotalLowCost"));
        add(new POJODescriptorEntry("Status", "Status"));

        // A nested descriptor named Currency holds one pair, SapCode to CurrencyName, and is
        // attached through addDescriptor rather than add.
        POJODescriptor currency = new POJODescriptor();
        currency.setObjectName("Currency");
        currency.add(new POJODescriptorEntry("SapCode", "CurrencyName"));
        addDescriptor(currency);
    }
}
