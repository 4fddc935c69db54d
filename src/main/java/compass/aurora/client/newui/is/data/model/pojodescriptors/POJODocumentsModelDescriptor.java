/*
 * Declares the documents model to the descriptor machinery of its base class: the constructor
 * registers twenty two-name entries covering authoring, file, filter, status and position data.
 * Every entry repeats the same name on both sides except Oid, which is paired with Id.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODocumentsModelDescriptor extends POJODescriptor {

    public POJODocumentsModelDescriptor() {
        super();
        add(new POJODescriptorEntry("Author", "Author"));
        add(new POJODescriptorEntry("ClassName", "ClassName"));
        add(new POJODescriptorEntry("ContentType", "ContentType"));
        add(new POJODescriptorEntry("CreationDate", "CreationDate"));
        add(new POJODescriptorEntry("Date", "Date"));
        add(new POJODescriptorEntry("DocId", "DocId"));
        add(new POJODescriptorEntry("FileName", "FileName"));
        add(new POJODescriptorEntry("FileSize", "FileSize"));
        add(new POJODescriptorEntry("FileSizeKB", "FileSizeKB"));
        add(new POJODescriptorEntry("FileType", "FileType"));
        add(new POJODescriptorEntry("FilterMask", "FilterMask"));
        add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        // Oid is the only entry here whose two names differ; its second name is Id.
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        add(new POJODescriptorEntry("Status", "Status"));
        add(new POJODescriptorEntry("Title", "Title"));
        add(new POJODescriptorEntry("Type", "Type"));
        add(new POJODescriptorEntry("UtilDate", "UtilDate"));
        // AuthorFullName is added after the alphabetical run of the other entries.
        add(new POJODescriptorEntry("AuthorFullName", "AuthorFullName"));
    }
}
