/*
 * Builds, in its constructor, the name pairs that copy a compensation row from the business object
 * into its model. Every pair keeps the same name on both sides except Oid, which is paired with
 * Id.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for a compensation row (CompensationForPriceChangeItem into
 * CompensationForPriceChangeItemModel).
 */
public class POJOCompensationForPriceChangeItemDescriptor extends POJODescriptor {
    public POJOCompensationForPriceChangeItemDescriptor() {
        super();

        // Amounts and VAT values are carried through their string forms (AmountAsString and the
        // two VAT-as-string pairs), while the old and new costs are carried under their own names.
        this.add(new POJODescriptorEntry("AmountAsString", "AmountAsString"));
        this.add(new POJODescriptorEntry("Comments", "Comments"));
        this.add(new POJODescriptorEntry("Date", "Date"));
        this.add(new POJODescriptorEntry("DiffCostName", "DiffCostName"));
        this.add(new POJODescriptorEntry("DiffPriceName", "DiffPriceName"));
        this.add(new POJODescriptorEntry("DistributionChannelShortName", "DistributionChannelShortName"));
        this.add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
        this.add(new POJODescriptorEntry("NewCost", "NewCost"));
        this.add(new POJODescriptorEntry("NewPriceName", "NewPriceName"));
        this.add(new POJODescriptorEntry("NewVATasString", "NewVATasString"));
        // Oid to Id is the only pair whose two names differ; renaming any other model property
        // means changing both arguments of its entry.
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("OldCost", "OldCost"));
        this.add(new POJODescriptorEntry("OldPriceName", "OldPriceName"));
        this.add(new POJODescriptorEntry("OldVATasString", "OldVATasString"));
        this.add(new POJODescriptorEntry("ProductName", "ProductName"));
        this.add(new POJODescriptorEntry("ProductSapCode", "ProductSapCode"));
    }
}
