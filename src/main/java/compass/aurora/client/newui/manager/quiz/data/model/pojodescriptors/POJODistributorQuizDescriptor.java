/*
 * Describes a distributor by just two entries, "SapCode" and "Name", each paired with the same
 * name on both sides.
 */
package compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorQuizDescriptor extends POJODescriptor {
    public POJODistributorQuizDescriptor() {
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Name", "Name"));
    }
}
