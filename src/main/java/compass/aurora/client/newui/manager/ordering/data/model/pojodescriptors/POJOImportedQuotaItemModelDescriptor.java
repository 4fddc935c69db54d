/*
 * Maps an imported quota row into its model, one entry per property. The first name of each entry
 * is the source and the second the target, and several codes are renamed on the way.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * ImportedQuotaItem into ImportedQuotaItemModel: the codes as read from the file, the period, the
 * quantity and the error text of the row.
 */
public class POJOImportedQuotaItemModelDescriptor extends POJODescriptor {

    public POJOImportedQuotaItemModelDescriptor() {
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        // The region, sold-to, ship-to and product codes land in properties with SapCode in their
        // names.
        add(new POJODescriptorEntry("RegionCode", "RegionSapCode"));
        add(new POJODescriptorEntry("SoldToCode", "SoldToDistributorSapCode"));
        add(new POJODescriptorEntry("ShipToCode", "ShipToSapCode"));
        add(new POJODescriptorEntry("ProductCode", "ProductSapCode"));
        add(new POJODescriptorEntry("QuotaStartDate", "QuotaStartDate"));
        add(new POJODescriptorEntry("QuotaFinishDate", "QuotaFinishDate"));
        add(new POJODescriptorEntry("Quantity", "Quantity"));
        // The row's error text fills the model's Error property.
        add(new POJODescriptorEntry("ErrorMessage", "Error"));
    }
}
