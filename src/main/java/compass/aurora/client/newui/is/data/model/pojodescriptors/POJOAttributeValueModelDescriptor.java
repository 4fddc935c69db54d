/*
 * Declares the attribute-value model to the descriptor machinery of its base class: the
 * constructor registers nine entries, each pairing two names. Every pair repeats the same name
 * except Oid, which is paired with Id.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOAttributeValueModelDescriptor extends POJODescriptor {

    public POJOAttributeValueModelDescriptor() {
        super();
        add(new POJODescriptorEntry("AttrId", "AttrId"));
        add(new POJODescriptorEntry("ClassName", "ClassName"));
        add(new POJODescriptorEntry("Date", "Date"));
        add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        add(new POJODescriptorEntry("UtilDate", "UtilDate"));
        add(new POJODescriptorEntry("Value", "Value"));
    }

}
