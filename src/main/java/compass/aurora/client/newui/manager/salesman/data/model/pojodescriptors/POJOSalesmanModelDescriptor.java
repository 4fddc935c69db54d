/*
 * Lists four entries, each with the same string on both sides and matching the property names of
 * SalesmanModel, including DistributorsCount, which the edit descriptor leaves out.
 */
package compass.aurora.client.newui.manager.salesman.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * A Salesman as a row of the list; each entry is paired with its own name.
 */
public class POJOSalesmanModelDescriptor extends POJODescriptor {
    public POJOSalesmanModelDescriptor() {
        add(new POJODescriptorEntry("Name", "Name"));
        add(new POJODescriptorEntry("SapCode", "SapCode"));
        add(new POJODescriptorEntry("Email", "Email"));
        add(new POJODescriptorEntry("DistributorsCount", "DistributorsCount"));
    }
}
