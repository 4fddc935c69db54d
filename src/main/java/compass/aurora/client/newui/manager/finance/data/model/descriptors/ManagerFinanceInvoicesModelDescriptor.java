/*
 * Describes three read-only grid entries for invoices: issued, accepted and transit. Each is read
 * from a ManagerFinanceOperationsModel through getValue alone and labelled by a Glossary key. They
 * are added at positions 0, 1 and 2, matching their putConstraints calls.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinanceInvoicesModelDescriptor extends TableModelDescriptor {

	public ManagerFinanceInvoicesModelDescriptor(String descriptorName) {
		super(descriptorName);

		// A row that is not a ManagerFinanceOperationsModel makes this cast, and the two below,
		// throw ClassCastException.
		AuGridObjectPair invoicesIssuedColumn = new AuGridObjectPair(Glossary.get("glossary.descr.issued_invoices_invoices_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getIssuedInvoices();
			}
			
			
		});
		invoicesIssuedColumn.putConstraints(0, 0);
		addColumn(invoicesIssuedColumn);
		
		
		AuGridObjectPair invoicesAcceptedColumn = new AuGridObjectPair(Glossary.get("glossary.descr.accepted_invoices_invoices_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getAcceptedInvoices();
			}
			
			
		});
		invoicesAcceptedColumn.putConstraints(0, 1);
		addColumn(invoicesAcceptedColumn);
		
		
		// The transit entry takes its figure from the model's getTransitInvoiceRecalc method.
		AuGridObjectPair invoicesTransitColumn = new AuGridObjectPair(Glossary.get("glossary.descr.transit_invoices_invoices_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getTransitInvoiceRecalc();
			}
			
			
		});
		// The five-argument putConstraints here appends 0, 70, 0. The balance and SAP balance
		// descriptors append 0, 80, 0 to their last entry instead.
		invoicesTransitColumn.putConstraints(0, 2, 0, 70, 0);
		addColumn(invoicesTransitColumn);
		
	}

}
