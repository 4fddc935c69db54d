/*
 * Builds the view models for a distributor's invoice list and pairs each invoice with the order
 * whose SAP code matches the invoice's order number. The caller first supplies a stock report and
 * an order list through the setters. convertToDataModel then builds the header from a Distributor
 * plus the stock report's address. convertToDataModelList builds one row per invoice and searches
 * the order list for its order. Each match is also recorded by row id, so getOrderByInvoiceId can
 * later return the Order behind a given row.
 */
package compass.aurora.client.newui.manager.stock.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.Invoice;
import compass.aurora.business.Order;
import compass.aurora.business.OrderList;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListItemModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListItemModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class InvoiceOrderListBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Only its address name is read, for the header's stock field, so it must be set before a
     * header is built or a NullPointerException follows.
     */
    private StockReport stockReport;
    /**
     * Searched once for every invoice during list conversion, so it must be set before
     * convertToDataModelList runs.
     */
    private OrderList orderList;
    /**
     * Written during list conversion and read by getOrderByInvoiceId. Entries are not removed
     * between conversions, and a later match for the same row id replaces the earlier one.
     */
    private Map<Integer, Order> invoiceIdToOrderMap = new HashMap<>();

    @Override
    public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (bo instanceof Distributor && dataModelClassName.equalsIgnoreCase(ManagerInvoiceOrderListHeaderModel.class.getName())) {
            Distributor distributor = (Distributor) bo;
            ManagerInvoiceOrderListHeaderModel managerInvoiceOrderListHeaderModel = new ManagerInvoiceOrderListHeaderModel(bo.getOidAsInt());
            managerInvoiceOrderListHeaderModel.setDistributorCode(distributor.getDistributorCode());
            managerInvoiceOrderListHeaderModel.setDistributorTypeName(distributor.getDistributorTypeName());
            managerInvoiceOrderListHeaderModel.setDistributorName(distributor.getName());
            managerInvoiceOrderListHeaderModel.setStock(stockReport.getAddressName());

            return managerInvoiceOrderListHeaderModel;
        }

        return null;
    }

    @Override
    public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName) throws ClassNotFoundException, NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, InstantiationException {
        if (dataModelListClassName.equalsIgnoreCase(ManagerInvoiceOrderListItemModelList.class.getName())) {
            ManagerInvoiceOrderListItemModelList managerInvoiceOrderListItemModelList = new ManagerInvoiceOrderListItemModelList(boList.getOidAsInt());
            for (Object objectInvoice : boList) {
                // Each element must be an Invoice, or the cast throws ClassCastException.
                Invoice invoice = (Invoice) objectInvoice;
                ManagerInvoiceOrderListItemModel managerInvoiceOrderListItemModel = new ManagerInvoiceOrderListItemModel(invoice.getOidAsInt());

                managerInvoiceOrderListItemModel.setInvoiceNumber(invoice.getNumber());
                managerInvoiceOrderListItemModel.setInvoiceDate(invoice.getDate());
                managerInvoiceOrderListItemModel.setInvoiceAmount(invoice.getTotalAmount());
                managerInvoiceOrderListItemModel.setOrderNumber(invoice.getOrderNumber());
                // Linear search: the first order whose SAP code equals the invoice's order number,
                // ignoring case, supplies the order date and amount. For example, invoice order
                // number "a1" matches an order coded "A1". With no match the row keeps only the
                // invoice fields and no map entry is made.
                for (Object objectOrder : orderList) {
                    Order order = (Order) objectOrder;
                    if (order.getSapCode().equalsIgnoreCase(invoice.getOrderNumber())) {
                        managerInvoiceOrderListItemModel.setOrderDate(order.getDate());
                        managerInvoiceOrderListItemModel.setOrderAmount(order.getTotalCost());
                        invoiceIdToOrderMap.put(managerInvoiceOrderListItemModel.getId(), order);
                        // Stopping here keeps the first match when several orders share a code.
                        break;
                    }
                }
                managerInvoiceOrderListItemModelList.add(managerInvoiceOrderListItemModel);
            }
            return managerInvoiceOrderListItemModelList;
        }

        return null;
    }

    public void setStockReport(StockReport stockReport) {
        this.stockReport = stockReport;
    }

    public void setOrderList(OrderList orderList) {
        this.orderList = orderList;
    }

    /**
     * Returns null for a row whose invoice found no order, or if no list has been converted yet.
     */
    public Order getOrderByInvoiceId(int invoiceId) {
        return invoiceIdToOrderMap.get(invoiceId);
    }

}
