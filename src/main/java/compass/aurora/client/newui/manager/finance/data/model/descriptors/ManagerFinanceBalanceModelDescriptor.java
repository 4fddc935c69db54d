/*
 * Builds a three-entry, read-only grid description over one ManagerFinanceOperationsModel:
 * incoming balance, outgoing balance and amount to pay. Each entry is labelled through a Glossary
 * key and placed by putConstraints at positions 0, 1 and 2 in add order. Each ObjectAccessor
 * overrides only getValue, so writes fall to whatever setValue ObjectAccessor itself supplies.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinanceBalanceModelDescriptor extends TableModelDescriptor {

	public ManagerFinanceBalanceModelDescriptor(String descriptorName) {
		super(descriptorName);

		// The accessor casts entityObject to ManagerFinanceOperationsModel, so the row passed in
		// must be that type or a ClassCastException follows.
		AuGridObjectPair auroraIncFinanceColumn = new AuGridObjectPair(Glossary.get("glossary.descr.incoming_balance_balance_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getAuroraIncomingBalance();
			}
			
			
		});
		auroraIncFinanceColumn.putConstraints(0, 0);
		addColumn(auroraIncFinanceColumn);
		
		
		AuGridObjectPair auroraOutFinanceColumn = new AuGridObjectPair(Glossary.get("glossary.descr.outgoing_balance_balance_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getAuroraOutgoingBalance();
			}
			
			
		});
		auroraOutFinanceColumn.putConstraints(0, 1);
		addColumn(auroraOutFinanceColumn);
		
		
		AuGridObjectPair toPayAmountColumn = new AuGridObjectPair(Glossary.get("glossary.descr.topay_amount_balance_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getToPayAmount();
			}
			
			
		});
		// Only this last entry uses the five-argument putConstraints, adding 0, 80, 0 after its
		// position. The other two pass just 0 and their index.
		toPayAmountColumn.putConstraints(0, 2, 0, 80, 0);
		addColumn(toPayAmountColumn);
		
	}

}
