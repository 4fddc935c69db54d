/*
 * Defines the ten columns of the grouped invoice list table, from distributor channel through
 * currency code. Each AuTableColumn pairs a Glossary label with an accessor that casts rows to
 * ManagerInvoiceListModel, and each is registered with a new GroupTableCellRenderer through the
 * two-argument addColumn. The totals row built by ManagerInvoiceListTotalModelDescriptor also has
 * ten columns, with its sums at positions 5 and 6, matching total amount and amount here.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceListModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceListModelDescriptor extends TableModelDescriptor {


    public ManagerInvoiceListModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Only this column passes a third constructor argument, 200. All the others use the
        // two-argument constructor.
        AuTableColumn distributorChannelShortColumn = new AuTableColumn(Glossary.get("glossary.descr.chanel_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getDistributorChannelShort();
            }
        }, 200);
        // A fresh renderer instance is created for every column rather than one being shared.
        addColumn(distributorChannelShortColumn, new GroupTableCellRenderer());

        AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get("glossary.descr.sapcode_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getDistributorSapCode();
            }
        });
        addColumn(distributorSapCodeColumn, new GroupTableCellRenderer());

        AuTableColumn numberColumn = new AuTableColumn(Glossary.get("glossary.descr.number_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getNumber();
            }
        });
        addColumn(numberColumn, new GroupTableCellRenderer());

        AuTableColumn orderSapCodeColumn = new AuTableColumn(Glossary.get("glossary.descr.order_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getOrderSapCode();
            }
        });
        addColumn(orderSapCodeColumn, new GroupTableCellRenderer());

        AuTableColumn dateColumn = new AuTableColumn(Glossary.get("glossary.descr.date_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getDate();
            }
        });
        addColumn(dateColumn, new GroupTableCellRenderer());

        // Counting from 0, total amount is column 5, after channel, sap code, number, order and
        // date, and amount is column 6. The totals descriptor places its two sum columns at
        // exactly these positions.
        AuTableColumn totalAmountColumn = new AuTableColumn(Glossary.get("glossary.descr.totalamount_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getTotalAmount();
            }
        });
        addColumn(totalAmountColumn, new GroupTableCellRenderer());

        AuTableColumn amountColumn = new AuTableColumn(Glossary.get("glossary.descr.amount_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getAmount();
            }
        });
        addColumn(amountColumn, new GroupTableCellRenderer());

        // The three columns after amount are accepted date, reported date and currency. They line
        // up with the three trailing dummy columns of the totals descriptor.
        AuTableColumn dateAcceptedColumn = new AuTableColumn(Glossary.get("glossary.descr.accepted_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getDateAccepted();
            }
        });
        addColumn(dateAcceptedColumn, new GroupTableCellRenderer());

        AuTableColumn dateReportedColumn = new AuTableColumn(Glossary.get("glossary.descr.reported_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getDateReported();
            }
        });
        addColumn(dateReportedColumn, new GroupTableCellRenderer());

        // Currency is the last column, index 9, which brings the count to ten.
        AuTableColumn currencySapCodeColumn = new AuTableColumn(Glossary.get("glossary.descr.currency_invoice_list"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceListModel) obj).getCurrencySapCode();
            }
        });
        addColumn(currencySapCodeColumn, new GroupTableCellRenderer());

    }
}
