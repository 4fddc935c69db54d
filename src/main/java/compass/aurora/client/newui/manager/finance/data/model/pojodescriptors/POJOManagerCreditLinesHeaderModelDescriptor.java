/*
 * Builds three pairs for the credit lines header: DistributorCode unchanged, the distributor's
 * Name into DistributorName, and Oid into Id. Together they fill the two header strings and the
 * row identity.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for the credit lines header: the distributor's code and name.
 */
public class POJOManagerCreditLinesHeaderModelDescriptor extends POJODescriptor {
    public POJOManagerCreditLinesHeaderModelDescriptor() {
        super();

        this.add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
        this.add(new POJODescriptorEntry("Name", "DistributorName"));
        this.add(new POJODescriptorEntry("Oid", "Id"));
    }
}
