/*
 * Describes the damage sorting list header as named entry pairs: five flat ones, then a nested
 * descriptor for the area sales manager, then the warehouse address entry.
 */
package compass.aurora.client.newui.manager.claims.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJODamageSortingListHeaderDescriptor extends POJODescriptor {
    public POJODamageSortingListHeaderDescriptor() {
        add(new POJODescriptorEntry("ClaimNumber", "ClaimNumber"));
        add(new POJODescriptorEntry("CreationDate", "CreationDate"));
        add(new POJODescriptorEntry("OrderInfo", "OrderInfo"));
        add(new POJODescriptorEntry("DistributorCode", "DistributorCode"));
        add(new POJODescriptorEntry("DistributorName", "DistributorName"));

        // The manager is described as its own object named AreaSalesManager, whose Name entry
        // pairs with AreaSalesManager, and it is attached with addDescriptor rather than add,
        // unlike the flat entries.
        POJODescriptor areaSalesManagerDescriptor = new POJODescriptor();
        areaSalesManagerDescriptor.setObjectName("AreaSalesManager");
        areaSalesManagerDescriptor.add(new POJODescriptorEntry("Name", "AreaSalesManager"));
        addDescriptor(areaSalesManagerDescriptor);
        add(new POJODescriptorEntry("DistributorWHAddress", "DistributorWHAddress"));
    }
}
