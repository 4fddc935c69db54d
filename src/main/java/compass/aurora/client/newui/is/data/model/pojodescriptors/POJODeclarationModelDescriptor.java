/*
 * Declares the declaration model to the descriptor machinery of its base class: the constructor
 * registers twelve two-name entries. Most repeat one name on both sides; the exceptions are
 * CreationDate and Oid.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODeclarationModelDescriptor extends POJODescriptor {

    public POJODeclarationModelDescriptor() {
        super();
        // Both sides differ here: CreationDate is paired with DeclarationCreationDate rather than
        // with itself.
        add(new POJODescriptorEntry("CreationDate", "DeclarationCreationDate"));
        add(new POJODescriptorEntry("DocId", "DocId"));
        add(new POJODescriptorEntry("FileName", "FileName"));
        add(new POJODescriptorEntry("FileSize", "FileSize"));
        add(new POJODescriptorEntry("FileSizeKB", "FileSizeKB"));
        add(new POJODescriptorEntry("FileType", "FileType"));
        add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        // Oid is paired with Id, not with itself.
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        add(new POJODescriptorEntry("Title", "Title"));
        add(new POJODescriptorEntry("CategoryId", "CategoryId"));
        add(new POJODescriptorEntry("AuthorFullName", "AuthorFullName"));
    }

}
