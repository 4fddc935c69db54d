/*
 * Describes a quiz by three entries, FinishDate, StartDate and ShortName, each paired with an
 * identical name; they are a subset of the editable quiz mapping.
 */
package compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOQuizModelDescriptor extends POJODescriptor {
    public POJOQuizModelDescriptor() {
        add(new POJODescriptorEntry("FinishDate", "FinishDate"));
        add(new POJODescriptorEntry("StartDate", "StartDate"));
        add(new POJODescriptorEntry("ShortName", "ShortName"));
    }
}
