/*
 * Maps a history object record into its model. Every entry copies a source property into the model
 * property of the same name, except the first.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * HistoryDocumentObject into HistoryDocumentObjectModel, field by field under the same names.
 */
public class POJOHistoryDocumentObjectModelDescriptor extends POJODescriptor {

    public POJOHistoryDocumentObjectModelDescriptor() {
        // The source Oid fills the model's Id; this is the only entry that changes a name.
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("TableName", "TableName"));
        add(new POJODescriptorEntry("DocumentID", "DocumentID"));
        add(new POJODescriptorEntry("RowID", "RowID"));
        add(new POJODescriptorEntry("Operation", "Operation"));
        add(new POJODescriptorEntry("XID", "XID"));
        add(new POJODescriptorEntry("StartSCN", "StartSCN"));
        add(new POJODescriptorEntry("EndSCN", "EndSCN"));
        add(new POJODescriptorEntry("StartUTCDate", "StartUTCDate"));
        add(new POJODescriptorEntry("EndUTCDate", "EndUTCDate"));
        add(new POJODescriptorEntry("EndDate", "EndDate"));
        add(new POJODescriptorEntry("StartLogin", "StartLogin"));
        add(new POJODescriptorEntry("EndLogin", "EndLogin"));
        add(new POJODescriptorEntry("IndexName", "IndexName"));
    }
}
