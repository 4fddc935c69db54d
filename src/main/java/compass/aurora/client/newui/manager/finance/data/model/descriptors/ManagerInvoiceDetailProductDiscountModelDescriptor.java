/*
 * Defines the six columns of the per-product discount table shown in invoice detail: discount type
 * code and name, remark, value, amount and currency code. Each AuTableColumn takes a Glossary
 * label and an accessor that casts the row to ManagerInvoiceDetailProductDiscountModel. Unlike the
 * header descriptors, nothing beyond label and accessor is set here, so there are no constraints,
 * widths, tooltips or custom renderers.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerInvoiceDetailProductDiscountModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceDetailProductDiscountModelDescriptor extends TableModelDescriptor {

	
    public ManagerInvoiceDetailProductDiscountModelDescriptor(String descriptorName) {
		// descriptorName goes to the base constructor before any of the six columns are
		// registered.
		super(descriptorName);

        // Every accessor in this class assumes rows are ManagerInvoiceDetailProductDiscountModel
        // instances. A row of another type throws ClassCastException inside getValue.
        AuTableColumn discountTypeSapCodeColumn = new AuTableColumn(Glossary.get("glossary.descr.sapcode_invoice_detail_product"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailProductDiscountModel)obj).getDiscountTypeSapCode();
            }
        });
        addColumn(discountTypeSapCodeColumn);
    	
        AuTableColumn discountTypeNameColumn = new AuTableColumn(Glossary.get("glossary.descr.discounttype_invoice_detail_product"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailProductDiscountModel)obj).getDiscountTypeName();
            }
        });
        addColumn(discountTypeNameColumn);
    	
        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get("glossary.descr.remark_invoice_detail_product"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailProductDiscountModel)obj).getRemark();
            }
        });
        addColumn(remarkColumn);

        // Value and amount come from separate getters into separate columns. Whatever each getter
        // returns is handed to the table unchanged, with no formatting or arithmetic done here.
        AuTableColumn valueColumn = new AuTableColumn(Glossary.get("glossary.descr.value_invoice_detail_product"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailProductDiscountModel)obj).getValue();
            }
        });
        addColumn(valueColumn);

        AuTableColumn amountColumn = new AuTableColumn(Glossary.get("glossary.descr.amount_invoice_detail_product"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailProductDiscountModel)obj).getAmount();
            }
        });
        addColumn(amountColumn);

        // The currency code sits in a column of its own after amount. Nothing here combines it
        // with the amount.
        AuTableColumn currencySapCodeColumn = new AuTableColumn(Glossary.get("glossary.descr.currency_invoice_detail_product"), new ObjectAccessor() {

            public Object getValue(Object obj) throws Exception {
                return ((ManagerInvoiceDetailProductDiscountModel)obj).getCurrencySapCode();
            }
        });
        addColumn(currencySapCodeColumn);
    }
}
