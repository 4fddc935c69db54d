/*
 * Describes a notice letter header as four entry pairs, each mapping a name to itself: sender
 * field, recipient field, outgoing number and creation date.
 */
package compass.aurora.client.newui.manager.claims.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJONoticeLetterHeaderDescriptor extends POJODescriptor {
    public POJONoticeLetterHeaderDescriptor() {
        add(new POJODescriptorEntry("FromField", "FromField"));
        add(new POJODescriptorEntry("ToField", "ToField"));
        add(new POJODescriptorEntry("OutgoingNumber", "OutgoingNumber"));
        add(new POJODescriptorEntry("CreationDate", "CreationDate"));
    }
}
