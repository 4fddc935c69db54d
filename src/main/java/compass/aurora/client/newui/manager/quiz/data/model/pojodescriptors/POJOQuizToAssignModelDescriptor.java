/*
 * Describes a quiz by the three name and date fields of the plain quiz mapping plus "Oid", which
 * is paired with "Id" as in the distributor mapping.
 */
package compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOQuizToAssignModelDescriptor extends POJODescriptor {
    public POJOQuizToAssignModelDescriptor() {
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("ShortName", "ShortName"));
        add(new POJODescriptorEntry("StartDate", "StartDate"));
        add(new POJODescriptorEntry("FinishDate", "FinishDate"));
    }
}
