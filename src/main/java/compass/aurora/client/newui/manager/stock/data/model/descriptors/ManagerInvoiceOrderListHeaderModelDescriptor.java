/*
 * Describes the header of the invoices-and-orders view as four AuGridObjectPair entries for a
 * ManagerInvoiceOrderListHeaderModel. Each entry reads one getter through an ObjectAccessor.
 * Unlike the invoice header descriptor, no field width is set on any entry. The first two entries
 * use two-argument putConstraints, and the last two use the five-argument form.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerInvoiceOrderListHeaderModelDescriptor extends TableModelDescriptor {

	public ManagerInvoiceOrderListHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuGridObjectPair managerInvoiceOrderListHeaderDistributorCodeColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.distrcode_invoices_orders_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListHeaderModel model = (ManagerInvoiceOrderListHeaderModel) obj;
						return model.getDistributorCode();
					}
				});
		// Distributor code sits at (0, 0) and distributor type name at (1, 0), so the two differ
		// only in the first argument.
		managerInvoiceOrderListHeaderDistributorCodeColumn.putConstraints(0, 0);
		addColumn(managerInvoiceOrderListHeaderDistributorCodeColumn);
		
		AuGridObjectPair managerInvoiceOrderListHeaderDistributorTypeNameColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.distrtype_invoices_orders_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListHeaderModel model = (ManagerInvoiceOrderListHeaderModel) obj;
						return model.getDistributorTypeName();
					}
				});
		managerInvoiceOrderListHeaderDistributorTypeNameColumn.putConstraints(1, 0);
		addColumn(managerInvoiceOrderListHeaderDistributorTypeNameColumn);
		
		AuGridObjectPair managerInvoiceOrderListHeaderDistributorNameColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.distrnamae_invoices_orders_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListHeaderModel model = (ManagerInvoiceOrderListHeaderModel) obj;
						return model.getDistributorName();
					}
				});
		// Distributor name and stock both use first argument 0 and the same trailing 2, 0, 0. They
		// differ only in the second argument, 1 for name and 2 for stock.
		managerInvoiceOrderListHeaderDistributorNameColumn.putConstraints(0, 1, 2, 0, 0);
		addColumn(managerInvoiceOrderListHeaderDistributorNameColumn);
		
		AuGridObjectPair managerInvoiceOrderListHeaderStockColumn = new AuGridObjectPair(
				Glossary.get("glossary.descr.stock_invoices_orders_header"), new ObjectAccessor() {

					@Override
					public Object getValue(Object obj) throws Exception {
						ManagerInvoiceOrderListHeaderModel model = (ManagerInvoiceOrderListHeaderModel) obj;
						// getStock is returned unchanged, like every other accessor here.
						return model.getStock();
					}
				});
		managerInvoiceOrderListHeaderStockColumn.putConstraints(0, 2, 2, 0, 0);
		addColumn(managerInvoiceOrderListHeaderStockColumn);
	}

}
