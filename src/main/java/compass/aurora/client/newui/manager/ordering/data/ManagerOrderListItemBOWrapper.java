/*
 * Converts an order list into summary rows, one per order, carrying inquiry number, order number,
 * latest status date and operation name, remark and VMI confirmation. It returns null unless the
 * input is an OrderList and the requested class name matches OrderListItemModelList, ignoring
 * case.
 */
package compass.aurora.client.newui.manager.ordering.data;

import compass.aurora.business.Inquiry;
import compass.aurora.business.Order;
import compass.aurora.business.OrderList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListItemModelList;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

public class ManagerOrderListItemBOWrapper extends GenericAuroraBOWrapper {


    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {

        if (!(boList instanceof OrderList) || !dataModelListClassName.equalsIgnoreCase(OrderListItemModelList.class.getName()))
            return null;
        // The model list reuses the order list's oid, and each row reuses its order's oid.
        OrderListItemModelList list = new OrderListItemModelList(boList.getOidAsInt());
        for (Object o : boList) {
            Order order = (Order) o;
            OrderListItemModel model = new OrderListItemModel(order.getOidAsInt());
            Inquiry inquiry = order.getInquiry();
            // An order without an inquiry shows an empty inquiry number, while the inquiry id is
            // still copied from the order.
            model.setInquiryNumber(inquiry == null ? "" : inquiry.getNumber());
            model.setInquiryId(order.getInquiryId());
            model.setOrderNumber(order.getSapCode());
            // Both date and status name come from the order's last status, which each order must
            // have.
            model.setLastChangeDate(order.getLastStatus().getDate());
            model.setOrderStatus(order.getLastStatus().getOperation().getName());
            model.setRemark(order.getRemark());
            model.setConfirmedVMI(order.isConfirmedVMI());
            list.add(model);
        }
        return list;
    }
}
