/*
 * Descriptor of an address object, built as four name pairs: Oid is paired with Id, and SapCode,
 * Name and DistributorId each keep the same name.
 */
package compass.aurora.client.newui.distributor.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOAddressDescriptor extends POJODescriptor {
    public POJOAddressDescriptor() {
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("DistributorId", "DistributorId"));
    }
}
