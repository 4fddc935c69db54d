/*
 * Describes the distribution channel model to the generic POJODescriptor machinery as five name
 * pairs, all registered in the constructor. Each pair repeats its own name, except Oid, which is
 * paired with Id.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributionChannelModelDescriptor extends POJODescriptor {
    public POJODistributionChannelModelDescriptor () {
        add (new POJODescriptorEntry("Name", "Name"));
        add (new POJODescriptorEntry("Oid", "Id"));
        add (new POJODescriptorEntry("SapCode", "SapCode"));
        add (new POJODescriptorEntry("SapName", "SapName"));
        add (new POJODescriptorEntry("ShortName", "ShortName"));

    }
}
