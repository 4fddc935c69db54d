/*
 * Converts an order's status history into status rows, copying operation name and code, remark,
 * date, order id and any linked delivery note. The delivery note's SAP code is looked up in the
 * order given through setOrder, so that call must come first whenever a status refers to another
 * object. Input other than an OrderStatusList requested as OrderStatusModelList yields null.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Order;
import compass.aurora.business.OrderStatus;
import compass.aurora.business.OrderStatusList;
import compass.aurora.business.orders.DeliveryNote;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

public class OrderStatusModelBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Order whose delivery notes resolve status references; it is kept between calls until the
     * next setOrder.
     */
    private Order order;

    
    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) {
        if (dataModelListClassName.equalsIgnoreCase(OrderStatusModelList.class.getName()) && (boList instanceof OrderStatusList)) {
            OrderStatusList orderStatusList = (OrderStatusList) boList;
            OrderStatusModelList orderStatusModelList = new OrderStatusModelList(OID.POSITIVE.toInt());
            for (int i = 0; i < orderStatusList.size(); i++) {
                OrderStatus bo = (OrderStatus) orderStatusList.get(i);
                OrderStatusModel model = new OrderStatusModel(bo.getOidAsInt());
                model.setOperationName(bo.getOperationName());
                model.setRemark(bo.getRemark());
                model.setStatusDate(bo.getStatusDate());
                OID orderIdFromStatusBO = bo.getOrderId();
                // A status without an order id leaves the row's order id unset.
                if (orderIdFromStatusBO != null) {
                    model.setOrderId(orderIdFromStatusBO.toInteger());
                }
                // The reference id is stored as the delivery note id even when no matching note is
                // found; the SAP code is filled only when the order's delivery notes contain that
                // id.
                if (bo.getRefObjectId() != null) {
                    model.setDeliveryNoteId(bo.getRefObjectId().toInt());
                    DeliveryNote deliveryNote = (DeliveryNote) order.getDeliveryNotes().getBO(new OID(bo.getRefObjectId()));
                    if (deliveryNote != null) {
                        model.setDeliveryNoteSapCode(deliveryNote.getSapCode());
                    }
                }
                // kz is true only when the operation code equals STATUS_DELIVERY_NOTE_KZ; the code
                // itself is stored alongside it.
                model.setKz(bo.getOperation().getCode() == STATUS_DELIVERY_NOTE_KZ);
                model.setOperation(bo.getOperation().getCode());
                orderStatusModelList.add(model);
            }
            return orderStatusModelList;
        }
        return null;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public static final int STATUS_DELIVERY_NOTE = 300;
    public static final int STATUS_DELIVERY_NOTE_KZ = 695;
}
