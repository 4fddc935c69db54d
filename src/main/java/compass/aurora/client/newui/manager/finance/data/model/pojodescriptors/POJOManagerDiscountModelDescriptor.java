/*
 * Builds a name-pair descriptor for a single discount by adding twenty POJODescriptorEntry objects
 * through the add method inherited from POJODescriptor. The constructor registers them once per
 * instance, in name order, so a new field has one clear place in the list.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOManagerDiscountModelDescriptor extends POJODescriptor {
    public POJOManagerDiscountModelDescriptor() {
        super();

        this.add(new POJODescriptorEntry("Amount", "Amount"));
        this.add(new POJODescriptorEntry("ClassName", "ClassName"));
        this.add(new POJODescriptorEntry("CurrencyId", "CurrencyId"));
        this.add(new POJODescriptorEntry("CurrencyName", "CurrencyName"));
        this.add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
        this.add(new POJODescriptorEntry("Date", "Date"));
        this.add(new POJODescriptorEntry("DiscountTypeId", "DiscountTypeId"));
        this.add(new POJODescriptorEntry("DiscountTypeName", "DiscountTypeName"));
        this.add(new POJODescriptorEntry("DiscountTypeSapCode", "DiscountTypeSapCode"));
        // The channel name is spelled DistrChannelShort here, as in the header descriptors, while
        // the sale descriptor uses DistributionChannelShortName.
        this.add(new POJODescriptorEntry("DistrChannelShort", "DistrChannelShort"));
        this.add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
        this.add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        this.add(new POJODescriptorEntry("InvoiceDate", "InvoiceDate"));
        this.add(new POJODescriptorEntry("InvoiceNumber", "InvoiceNumber"));
        // As in the other descriptors, Oid is paired with Id; this is the only entry here whose
        // two names differ.
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        this.add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        this.add(new POJODescriptorEntry("Remark", "Remark"));
        this.add(new POJODescriptorEntry("UtilDate", "UtilDate"));
        this.add(new POJODescriptorEntry("Value", "Value"));

    }
}
