/*
 * Declares the news-navigation model to the descriptor machinery of its base class: the
 * constructor registers nine two-name entries. Each repeats one name on both sides except Oid,
 * which is paired with Id.
 */
package compass.aurora.client.newui.is.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJONewsNavModelDescriptor extends POJODescriptor {

    public POJONewsNavModelDescriptor() {
        super();
        add(new POJODescriptorEntry("ClassName", "ClassName"));
        add(new POJODescriptorEntry("Date", "Date"));
        add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("Oid", "Id"));
        add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("UtilDate", "UtilDate"));
    }

}
