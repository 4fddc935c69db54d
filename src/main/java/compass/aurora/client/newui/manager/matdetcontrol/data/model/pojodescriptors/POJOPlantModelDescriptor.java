/*
 * Describes the plant model with a single SapCode pair registered in the constructor, so SapCode
 * is the only name it maps.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOPlantModelDescriptor extends POJODescriptor {
    public POJOPlantModelDescriptor () {
        add (new POJODescriptorEntry("SapCode", "SapCode"));

    }
}
