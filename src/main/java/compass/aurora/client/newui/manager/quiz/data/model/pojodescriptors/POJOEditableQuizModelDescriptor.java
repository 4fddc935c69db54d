/*
 * Lists five quiz fields, ShortName, Title, StartDate, FinishDate and Blocker, each paired with an
 * identical name; next to the plain quiz mapping it adds Title and Blocker.
 */
package compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOEditableQuizModelDescriptor extends POJODescriptor {
    public POJOEditableQuizModelDescriptor() {
        add(new POJODescriptorEntry("ShortName", "ShortName"));
        add(new POJODescriptorEntry("Title", "Title"));
        add(new POJODescriptorEntry("StartDate", "StartDate"));
        add(new POJODescriptorEntry("FinishDate", "FinishDate"));
        add(new POJODescriptorEntry("Blocker", "Blocker"));
    }
}
