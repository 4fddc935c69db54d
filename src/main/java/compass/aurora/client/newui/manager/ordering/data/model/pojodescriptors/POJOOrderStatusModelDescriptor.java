/*
 * Maps an order status into its model. The same source property, OrderId, fills two model
 * properties.
 */
package compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

/**
 * OrderStatus into OrderStatusModel. The model's id is the order's id (the delivery confirmation
 * dialog reads the order back from it), and the operation goes in as its name.
 */
public class POJOOrderStatusModelDescriptor extends POJODescriptor {

    public POJOOrderStatusModelDescriptor() {
        // OrderId fills the model's Id here and its OrderId on the next line, so the model carries
        // the order's id under both names.
        add(new POJODescriptorEntry("OrderId", "Id"));
        add(new POJODescriptorEntry("OrderId", "OrderId"));
        add(new POJODescriptorEntry("OperationName", "OperationName"));
        add(new POJODescriptorEntry("StatusDate", "StatusDate"));
        add(new POJODescriptorEntry("Remark", "Remark"));
    }
}
