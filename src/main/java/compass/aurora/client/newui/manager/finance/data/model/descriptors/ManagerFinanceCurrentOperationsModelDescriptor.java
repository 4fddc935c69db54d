/*
 * Lays out three read-only grid entries, current sales, credit debt and closed credit, each read
 * from a ManagerFinanceOperationsModel and labelled by a Glossary key. Entries take positions 0, 1
 * and 2 in the order they are added, and none overrides setValue.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinanceCurrentOperationsModelDescriptor extends TableModelDescriptor {

	public ManagerFinanceCurrentOperationsModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair currentSalesColumn = new AuGridObjectPair(Glossary.get("glossary.descr.current_sales_curoper_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getCurrentSales();
			}
			
			
		});
		currentSalesColumn.putConstraints(0, 0);
		addColumn(currentSalesColumn);
		
		
		// Reads getCreditDebt. The cast to ManagerFinanceOperationsModel throws ClassCastException
		// for any other row type.
		AuGridObjectPair creditDebtColumn = new AuGridObjectPair(Glossary.get("glossary.descr.credit_debt_curoper_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getCreditDebt();
			}
			
			
		});
		creditDebtColumn.putConstraints(0, 1);
		addColumn(creditDebtColumn);
		
		
		// Unlike the balance, SAP balance and invoice descriptors, the third entry here uses the
		// plain two-argument putConstraints with no extra arguments.
		AuGridObjectPair creditClosedDebtColumn = new AuGridObjectPair(Glossary.get("glossary.descr.credit_closed_curoper_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getCreditClosed();
			}
			
			
		});
		creditClosedDebtColumn.putConstraints(0, 2);
		addColumn(creditClosedDebtColumn);
		
	}

}
