/*
 * Describes a notice letter body as a single entry pair, Body with Body.
 */
package compass.aurora.client.newui.manager.claims.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJONoticeLetterBodyDescriptor extends POJODescriptor {
    public POJONoticeLetterBodyDescriptor() {
        add(new POJODescriptorEntry("Body", "Body"));
    }
}
