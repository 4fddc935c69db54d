/*
 * Declares a descriptor with two entries, DistributorCode and Name, each paired with the same
 * name, all set up in the constructor.
 */
package compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOInTransitDistributorModelDescriptor extends POJODescriptor {
  public POJOInTransitDistributorModelDescriptor() {
    add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
    add(new POJODescriptorEntry("Name", "Name"));
  }
}
