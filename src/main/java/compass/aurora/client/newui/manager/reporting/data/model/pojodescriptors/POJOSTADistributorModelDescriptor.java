/*
 * Declares a descriptor with three entries, CurrencySapCode, DistributorCode and Name, each paired
 * with the same name as its second argument, all set up in the constructor.
 */
package compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOSTADistributorModelDescriptor extends POJODescriptor {
  public POJOSTADistributorModelDescriptor() {
    add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
    add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
    add(new POJODescriptorEntry("Name", "Name"));
  }
}
