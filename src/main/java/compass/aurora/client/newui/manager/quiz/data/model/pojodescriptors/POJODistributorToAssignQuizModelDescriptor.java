/*
 * Describes a distributor by four entries; each keeps its name except "DistrChannelShort", which
 * is paired with "DistributionChannel" as in the full distributor mapping.
 */
package compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODistributorToAssignQuizModelDescriptor extends POJODescriptor {
    public POJODistributorToAssignQuizModelDescriptor() {
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("DistrChannelShort", "DistributionChannel"));
        add(new POJODescriptorEntry("DivisionCode", "DivisionCode"));
        add(new POJODescriptorEntry("Name", "Name"));
    }
}
