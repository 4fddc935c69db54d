/*
 * Describes a price reprocessing row the same way: the constructor adds one two-name
 * POJODescriptorEntry per field to the inherited descriptor, in call order.
 */
package compass.aurora.client.newui.manager.monitoring.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * A PriceReprocessing as a row of the price reprocessing grid.
 */
public class POJOPriceReprocessingModelDescriptor extends POJODescriptor {
    public POJOPriceReprocessingModelDescriptor() {
        add(new POJODescriptorEntry("MaterialCode", "MaterialCode"));
        add(new POJODescriptorEntry("MaterialName", "MaterialName"));
        add(new POJODescriptorEntry("PriceListName", "PriceListName"));
        add(new POJODescriptorEntry("Price", "Price"));
        add(new POJODescriptorEntry("ValidFrom", "ValidFrom"));
        add(new POJODescriptorEntry("IdocNumber", "IdocNumber"));
        add(new POJODescriptorEntry("ErrorText", "ErrorText"));
        // The only entry whose two names differ: IsReprocess is paired with Reprocess.
        add(new POJODescriptorEntry("IsReprocess", "Reprocess"));
    }
}
