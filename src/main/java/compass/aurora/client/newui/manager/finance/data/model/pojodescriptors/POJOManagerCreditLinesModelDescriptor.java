/*
 * Builds, in its constructor, the ten pairs that copy a credit line into its row model. Most keep
 * one name on both sides. Besides Oid to Id, the credit line's StartDate and FinishDate land in
 * the model's DateFrom and DateTo.
 */
package compass.aurora.client.newui.manager.finance.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Descriptor for a credit line row (CreditLine into ManagerCreditLinesModel).
 */
public class POJOManagerCreditLinesModelDescriptor extends POJODescriptor {
    public POJOManagerCreditLinesModelDescriptor() {
        super();

        this.add(new POJODescriptorEntry("CreditTypeName", "CreditTypeName"));
        this.add(new POJODescriptorEntry("Creator", "Creator"));
        // These two renamed pairs are the only way the model's DateFrom and DateTo get a value.
        this.add(new POJODescriptorEntry("StartDate", "DateFrom"));
        this.add(new POJODescriptorEntry("FinishDate", "DateTo"));
        this.add(new POJODescriptorEntry("FixAmountName", "FixAmountName"));
        this.add(new POJODescriptorEntry("Oid", "Id"));
        this.add(new POJODescriptorEntry("Percent", "Percent"));
        this.add(new POJODescriptorEntry("ProductSetName", "ProductSetName"));
        this.add(new POJODescriptorEntry("RealDelayTime", "RealDelayTime"));
        this.add(new POJODescriptorEntry("Remark", "Remark"));
    }
}
