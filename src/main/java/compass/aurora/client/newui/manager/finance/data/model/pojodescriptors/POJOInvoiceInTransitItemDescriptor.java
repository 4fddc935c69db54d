/*
 * Builds, in its constructor, the twenty name pairs that copy an invoice-in-transit detail into
 * its row model. Every pair keeps one name on both sides except Oid, which is paired with Id, so
 * renaming a model property means changing its second argument here.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for an invoice in transit row (InvoiceInTransitDetail into InvoiceInTransitItemModel).
 */
public class POJOInvoiceInTransitItemDescriptor extends POJODescriptor {
    public POJOInvoiceInTransitItemDescriptor() {
        super();

        this.add(new POJODescriptorEntry("Cases", "Cases"));
        this.add(new POJODescriptorEntry("Comments", "Comments"));
        this.add(new POJODescriptorEntry("CurrencyName", "CurrencyName"));
        this.add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
        this.add(new POJODescriptorEntry("DistributionChannelShortName", "DistributionChannelShortName"));
        this.add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
        this.add(new POJODescriptorEntry("InvoiceAmount", "InvoiceAmount"));
        // Three dates are carried separately: the invoice date, the date it was reported, and the
        // price change date further down.
        this.add(new POJODescriptorEntry("InvoiceDate", "InvoiceDate"));
        this.add(new POJODescriptorEntry("InvoiceNumber", "InvoiceNumber"));
        this.add(new POJODescriptorEntry("InvoiceReportDate", "InvoiceReportDate"));
        // Old and new price per case and VAT are copied side by side with the price difference
        // sums, without and with VAT; nothing here computes the difference.
        this.add(new POJODescriptorEntry("NewPricePerCase", "NewPricePerCase"));
        this.add(new POJODescriptorEntry("NewVat", "NewVat"));
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("OldPricePerCase", "OldPricePerCase"));
        this.add(new POJODescriptorEntry("OldVat", "OldVat"));
        this.add(new POJODescriptorEntry("PriceChangeDate", "PriceChangeDate"));
        this.add(new POJODescriptorEntry("PriceDifSum", "PriceDifSum"));
        this.add(new POJODescriptorEntry("PriceDifSumVat", "PriceDifSumVat"));
        this.add(new POJODescriptorEntry("ProductName", "ProductName"));
        this.add(new POJODescriptorEntry("ProductSapCode", "ProductSapCode"));
    }
}
