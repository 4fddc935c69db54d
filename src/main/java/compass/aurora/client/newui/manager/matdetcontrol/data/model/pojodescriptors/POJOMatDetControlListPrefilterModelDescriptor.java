/*
 * Describes the MatDetControl list prefilter model as four name pairs registered in the
 * constructor: Date, Name, Oid and SapCode. Only Oid is paired with a different name, Id.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOMatDetControlListPrefilterModelDescriptor extends POJODescriptor {
    public POJOMatDetControlListPrefilterModelDescriptor () {
        add (new POJODescriptorEntry("Date", "Date"));
        add (new POJODescriptorEntry("Name", "Name"));
        add (new POJODescriptorEntry("Oid", "Id"));
        add (new POJODescriptorEntry("SapCode", "SapCode"));

    }
}
