/*
 * Builds a name-pair descriptor for a single sale by adding eleven POJODescriptorEntry objects, in
 * name order, through the add method inherited from POJODescriptor. It is the smallest of the four
 * descriptors in this package.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOManagerSaleModelDescriptor extends POJODescriptor {
    public POJOManagerSaleModelDescriptor() {
        super();

        this.add(new POJODescriptorEntry("Amount", "Amount"));
        this.add(new POJODescriptorEntry("ClassName", "ClassName"));
        this.add(new POJODescriptorEntry("CurrencySapCode", "CurrencySapCode"));
        this.add(new POJODescriptorEntry("Date", "Date"));
        this.add(new POJODescriptorEntry("DistributionChannelShortName", "DistributionChannelShortName"));
        this.add(new POJODescriptorEntry("DistributorSapCode", "DistributorSapCode"));
        this.add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
        // Oid is paired with Id; each of the other ten entries uses the same name on both sides.
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
        this.add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
        this.add(new POJODescriptorEntry("UtilDate", "UtilDate"));


    }
}
