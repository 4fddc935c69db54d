/*
 * Maps a distributor into the model the constructor describes. Each entry names a source property
 * first and the model property it fills second. A nested descriptor reads one property from the
 * BillTo object.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Distributor into DistributorModel for the distributor list of the quota selection form. The
 * bill-to SAP code is read from the nested BillTo object, the rest from the distributor itself.
 */
public class POJODistributorDescriptor extends POJODescriptor {

    public POJODistributorDescriptor() {
        POJODescriptor billtoDescriptor = new POJODescriptor();
        billtoDescriptor.setObjectName("BillTo");
        // This SapCode belongs to the BillTo object, not to the distributor. It fills the model's
        // BillTo, apart from the distributor's own SapCode below.
        billtoDescriptor.add(new POJODescriptorEntry("SapCode", "BillTo"));
        addDescriptor(billtoDescriptor);
        add(new POJODescriptorEntry("IsActive", "Active"));
        add(new POJODescriptorEntry("DistributorTypeName", "TypeName"));
        add(new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
        // The distributor's Oid becomes the model's Id.
        add(new POJODescriptorEntry("Oid", "Id"));
    }
}
