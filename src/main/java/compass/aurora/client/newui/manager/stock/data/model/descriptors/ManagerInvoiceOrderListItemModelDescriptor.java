/*
 * Lays out a table of ManagerInvoiceOrderListItemModel rows as six AuTableColumn objects. The
 * first three are for the invoice (number, date, amount) and the last three are for the order
 * (number, date, amount). Each column gets its header from Glossary at construction. Its
 * ObjectAccessor casts the row and returns one getter's value unchanged.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListItemModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceOrderListItemModelDescriptor extends TableModelDescriptor {

	public ManagerInvoiceOrderListItemModelDescriptor(String descriptorName) {
		super(descriptorName);
		// These are plain AuTableColumn objects, not FixedTableColumn, so FixedTableColumn's
		// selectable and dataColumn flags do not apply to them.
		AuTableColumn managerInvoiceOrderListItemInvoiceNumberColumn = new AuTableColumn(
				Glossary.get("glossary.descr.invnumber_invoices_orders"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						// A row of any other type makes the cast throw ClassCastException, which
						// getValue passes on because it declares Exception.
						ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) obj;
						return model.getInvoiceNumber();
					}
				});
		addColumn(managerInvoiceOrderListItemInvoiceNumberColumn);
		
		AuTableColumn managerInvoiceOrderListItemInvoiceDateColumn = new AuTableColumn(
				Glossary.get("glossary.descr.invdate_invoices_orders"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) obj;
						return model.getInvoiceDate();
					}
				});
		addColumn(managerInvoiceOrderListItemInvoiceDateColumn);
		
		AuTableColumn managerInvoiceOrderListItemInvoiceAmountColumn = new AuTableColumn(
				Glossary.get("glossary.descr.invamount_invoices_orders"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) obj;
						return model.getInvoiceAmount();
					}
				});
		addColumn(managerInvoiceOrderListItemInvoiceAmountColumn);
		
		// The order columns repeat the invoice pattern with getOrderNumber, getOrderDate and
		// getOrderAmount. Each value is read on its own; no column compares or combines an invoice
		// value with an order value.
		AuTableColumn managerInvoiceOrderListItemOrderNumberColumn = new AuTableColumn(
				Glossary.get("glossary.descr.ordnumber_invoices_orders"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) obj;
						return model.getOrderNumber();
					}
				});
		addColumn(managerInvoiceOrderListItemOrderNumberColumn);
		
		AuTableColumn managerInvoiceOrderListItemOrderDateColumn = new AuTableColumn(
				Glossary.get("glossary.descr.orddate_invoices_orders"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) obj;
						return model.getOrderDate();
					}
				});
		addColumn(managerInvoiceOrderListItemOrderDateColumn);
		
		AuTableColumn managerInvoiceOrderListItemOrderAmoountColumn = new AuTableColumn(
				Glossary.get("glossary.descr.ordamount_invoices_orders"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListItemModel model = (ManagerInvoiceOrderListItemModel) obj;
						return model.getOrderAmount();
					}
				});
		// The order of the addColumn calls is the only ordering applied here; nothing in this
		// descriptor sorts or hides columns.
		addColumn(managerInvoiceOrderListItemOrderAmoountColumn);
	}

}
