/*
 * Describes the product list model as three name pairs registered in the constructor: Oid is
 * paired with Id, and SapCode and Name are each paired with themselves.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOProductListDescriptor extends POJODescriptor {
    public POJOProductListDescriptor() {
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
    }
}
