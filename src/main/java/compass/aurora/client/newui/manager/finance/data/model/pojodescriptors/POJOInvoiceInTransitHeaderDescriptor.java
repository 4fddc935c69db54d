/*
 * Builds, in its constructor, the name pairs that copy distributor properties into the header of
 * the invoices-in-transit view: billing channel, payer code, the two currency codes, code, name,
 * and Oid paired with Id. It holds exactly the entries of
 * POJOCompensationForPriceChangeHeaderDescriptor, in the same order.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for the header of the invoices in transit, filled from the Distributor.
 */
public class POJOInvoiceInTransitHeaderDescriptor extends POJODescriptor {
    public POJOInvoiceInTransitHeaderDescriptor() {
        super();

        this.add(new POJODescriptorEntry("BillToDistrChannelShort", "BillToDistrChannelShort"));
        this.add(new POJODescriptorEntry("BillToSapCode", "BillToSapCode"));
        this.add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
        this.add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
        this.add(new POJODescriptorEntry("Name", "Name"));
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("PaymentCurrencySapCode", "PaymentCurrencySapCode"));
    }
}
