/*
 * Describes a nine-column table for ManagerInvoiceDetailDiscountAllowanceModel rows, from SAP code
 * and name through measure unit, quantity and price to total cost, VAT, total VAT sum and total
 * sum. Each AuTableColumn pairs a Glossary label with an ObjectAccessor that casts the row and
 * returns one getter's value unchanged. No constraints are set; columns are registered through the
 * inherited addColumn in the order written.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailDiscountAllowanceModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceDetailDiscountAllowanceModelDescriptor extends TableModelDescriptor {

    public ManagerInvoiceDetailDiscountAllowanceModelDescriptor(String descriptorName) {
        super(descriptorName);

        // One local is reused for all nine columns, so each must reach addColumn before it is
        // reassigned.
        AuTableColumn column;

        // The cast is unchecked; a row of another type makes getValue throw ClassCastException,
        // permitted by its throws Exception clause.
        column = new AuTableColumn(Glossary.get("glossary.descr.sapcode_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getSapCode();
            }
        });
        addColumn(column);


        column = new AuTableColumn(Glossary.get("glossary.descr.name_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getName();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.measure_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getMeasureUnitName();
            }
        });
        addColumn(column);

        // Quantity and price come straight from the model's getters; this descriptor does no
        // multiplication, and the totals in later columns are read from their own getters rather
        // than derived here.
        column = new AuTableColumn(Glossary.get("glossary.descr.quantity_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getQuantity();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.price_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getPrice();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.totalcost_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getTotalCost();
            }
        });
        addColumn(column);

        // The VAT column and the total VAT column read two different getters, getVat and
        // getTotalVatSum, and both are shown side by side.
        column = new AuTableColumn(Glossary.get("glossary.descr.vat_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getVat();
            }
        });
        addColumn(column);

        column = new AuTableColumn(Glossary.get("glossary.descr.totalvat_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getTotalVatSum();
            }
        });
        addColumn(column);

        // The total sum is the last column registered, so it follows the total VAT column in the
        // order of the addColumn calls.
        column = new AuTableColumn(Glossary.get("glossary.descr.totalsum_invoice_detail_discount"), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerInvoiceDetailDiscountAllowanceModel) object).getTotalSum();
            }
        });
        addColumn(column);
    }
}
