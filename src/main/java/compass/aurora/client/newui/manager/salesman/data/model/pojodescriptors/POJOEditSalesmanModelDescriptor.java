/*
 * Lists three entries, Name, SapCode and Email, each with the same string on both sides and
 * matching the property names of EditSalesmanModel.
 */
package compass.aurora.client.newui.manager.salesman.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * A Salesman in the edit dialog; each entry is paired with its own name.
 */
public class POJOEditSalesmanModelDescriptor extends POJODescriptor {
    public POJOEditSalesmanModelDescriptor() {
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Email", "Email"));
    }
}
