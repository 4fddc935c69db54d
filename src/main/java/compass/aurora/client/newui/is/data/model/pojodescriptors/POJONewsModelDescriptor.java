/*
 * Declares the news model to the descriptor machinery of its base class: the constructor registers
 * twenty-four two-name entries. They cover authoring, file, filter, status and position data plus
 * four validity-period entries. Every entry repeats its name on both sides except Oid, which is
 * paired with Id.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJONewsModelDescriptor extends POJODescriptor {

    public POJONewsModelDescriptor() {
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
        // Oid is paired with Id; every other entry here uses the same name twice.
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        add(new POJODescriptorEntry("Status", "Status"));
        add(new POJODescriptorEntry("Title", "Title"));
        add(new POJODescriptorEntry("Type", "Type"));
        add(new POJODescriptorEntry("UtilDate", "UtilDate"));
        // The validity entries come in two pairs, each a base name plus the same name with an A
        // suffix. All four are registered under identical names on both sides.
        add(new POJODescriptorEntry("ValidFrom", "ValidFrom"));
        add(new POJODescriptorEntry("ValidFromA", "ValidFromA"));
        add(new POJODescriptorEntry("ValidThrough", "ValidThrough"));
        add(new POJODescriptorEntry("ValidThroughA", "ValidThroughA"));
        add(new POJODescriptorEntry("AuthorFullName", "AuthorFullName"));
    }

}
