/*
 * Builds the column set for a table of ManagerInvoiceDiscountAllowanceModel rows. The constructor
 * creates nine AuTableColumn objects. Each one pairs a header looked up in Glossary with an
 * ObjectAccessor that casts the row and returns the value of one getter. The columns are
 * registered through addColumn in this source order: sap code, name, measure unit, quantity,
 * price, total cost, vat, total vat sum, total sum.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceDiscountAllowanceModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceDiscountAllowanceModelDescriptor extends TableModelDescriptor {

	public ManagerInvoiceDiscountAllowanceModelDescriptor(String descriptorName) {
		super(descriptorName);
		// Glossary.get runs once, when the descriptor is built, not each time a cell value is
		// read.
		AuTableColumn invoiceDiscountAllowanceSapCodeColumn = new AuTableColumn(
				Glossary.get("glossary.descr.sapcode_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						// If a row of any other type reaches this accessor, the cast throws
						// ClassCastException. Because getValue declares Exception, that exception
						// passes to whatever code reads the cell.
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getSapCode();
					}
				});
		addColumn(invoiceDiscountAllowanceSapCodeColumn);

		AuTableColumn invoiceDiscountAllowanceNameColumn = new AuTableColumn(
				Glossary.get("glossary.descr.name_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getName();
					}
				});
		addColumn(invoiceDiscountAllowanceNameColumn);

		AuTableColumn invoiceDiscountAllowanceMeasureUnitNameColumn = new AuTableColumn(
				Glossary.get("glossary.descr.measure_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getMeasureUnitName();
					}
				});
		addColumn(invoiceDiscountAllowanceMeasureUnitNameColumn);

		AuTableColumn invoiceDiscountAllowanceQuantityColumn = new AuTableColumn(
				Glossary.get("glossary.descr.quantity_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						// Each accessor returns the getter's result unchanged, with no formatting
						// or default, so a null model field gives a null cell value.
						return model.getQuantity();
					}
				});
		addColumn(invoiceDiscountAllowanceQuantityColumn);

		AuTableColumn invoiceDiscountAllowancePriceColumn = new AuTableColumn(
				Glossary.get("glossary.descr.price_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getPrice();
					}
				});
		addColumn(invoiceDiscountAllowancePriceColumn);

		AuTableColumn invoiceDiscountAllowanceTotalCostColumn = new AuTableColumn(
				Glossary.get("glossary.descr.totalcost_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getTotalCost();
					}
				});
		addColumn(invoiceDiscountAllowanceTotalCostColumn);

		// No column computes anything. Vat, total vat sum and total sum all come straight from the
		// model, so whoever fills the model decides whether they agree.
		AuTableColumn invoiceDiscountAllowanceVatColumn = new AuTableColumn(
				Glossary.get("glossary.descr.vat_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getVat();
					}
				});
		addColumn(invoiceDiscountAllowanceVatColumn);

		AuTableColumn invoiceDiscountAllowanceTotalVatSumColumn = new AuTableColumn(
				Glossary.get("glossary.descr.totalvat_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getTotalVatSum();
					}
				});
		addColumn(invoiceDiscountAllowanceTotalVatSumColumn);

		AuTableColumn invoiceDiscountAllowanceTotalSumColumn = new AuTableColumn(
				Glossary.get("glossary.descr.totalsum_invoice_detail_discount"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceDiscountAllowanceModel model = (ManagerInvoiceDiscountAllowanceModel) obj;
						return model.getTotalSum();
					}
				});
		// The order of the addColumn calls is the order in which the columns are registered. A new
		// column goes in by placing its block at the matching point in this sequence.
		addColumn(invoiceDiscountAllowanceTotalSumColumn);

	}

}
