/*
 * Extends the distributor side's inquiry header descriptor with two more entries, so the manager's
 * model gets every inherited field plus the client's code and name.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * Inquiry into the manager's InquiryHeaderModel: the distributor's inquiry header fields plus the
 * client's code and name, read from the inquiry's distributor.
 */
public class POJOInquiryHeaderDescriptor
        extends compass.aurora.client.newui.distributor.ordering.data.model.pojodescriptors.POJOInquiryHeaderDescriptor {

    public POJOInquiryHeaderDescriptor() {
        // The base constructor adds the inherited entries first, and the two added here come after
        // them.
        super();
        add(new POJODescriptorEntry("DistributorCode", "ClientCode"));
        add(new POJODescriptorEntry("DistributorName", "ClientName"));
    }
}
