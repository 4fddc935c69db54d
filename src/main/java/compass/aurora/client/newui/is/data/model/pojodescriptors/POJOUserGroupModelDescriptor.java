/*
 * Declares the user-group model with three two-name entries. Name is paired with GroupName and Oid
 * with Id.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOUserGroupModelDescriptor extends POJODescriptor {

    public POJOUserGroupModelDescriptor() {
        super();
        add(new POJODescriptorEntry("GroupDescription", "GroupDescription"));
        add(new POJODescriptorEntry("Name", "GroupName"));
        add(new POJODescriptorEntry("Oid", "Id"));
    }

}
