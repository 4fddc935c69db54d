/*
 * Holds one row of an invoice-to-order list, pairing an invoice's number, date and amount with an
 * order's number, date and amount. The two triples are independent fields, so nothing ties the
 * invoice amount to the order amount or checks how the two dates relate.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerInvoiceOrderListItemModel extends DataModel {

    /**
     * Numbers are Strings, dates AuDate and amounts AuMoney; all six start null until set.
     */
    private String invoiceNumber;
    private AuDate invoiceDate;
    private AuMoney invoiceAmount;
    private String orderNumber;
    private AuDate orderDate;
    private AuMoney orderAmount;


    /**
     * Forwards id to DataModel; it fills none of the six fields.
     */
    public ManagerInvoiceOrderListItemModel(int id) {
        super(id);
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public AuDate getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(AuDate invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public AuMoney getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(AuMoney invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public AuDate getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(AuDate orderDate) {
        this.orderDate = orderDate;
    }

    public AuMoney getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(AuMoney orderAmount) {
        this.orderAmount = orderAmount;
    }
}
