/*
 * Maps a history field record into its model: Oid into Id, plus the attribute and its value under
 * their own names.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * HistoryDocumentField into HistoryDocumentFieldModel: the column name and its value.
 */
public class POJOHistoryDocumentFieldModelDescriptor extends POJODescriptor {

    public POJOHistoryDocumentFieldModelDescriptor() {
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("DocumentAttribute", "DocumentAttribute"));
        add(new POJODescriptorEntry("DocumentValue", "DocumentValue"));
    }
}
