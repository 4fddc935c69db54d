/*
 * Describes a claim document list row as four named entries, each pairing a first name with a
 * second; only the creation date entry pairs differing names, CreationDate with Date.
 */
package compass.aurora.client.newui.manager.claims.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

@Deprecated
public class POJOClaimDocsListItemDescriptor extends POJODescriptor {
    public POJOClaimDocsListItemDescriptor() {
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("State", "State"));
        add(new POJODescriptorEntry("CreationDate", "Date"));
        add(new POJODescriptorEntry("StateNumber", "StateNumber"));
    }
}
