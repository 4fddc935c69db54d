/*
 * Describes three read-only grid entries over ManagerFinanceOperationsModel: credit limit,
 * incoming SAP balance and credit exposure sum. They are labelled through Glossary keys and added
 * at positions 0 to 2. Only getValue is overridden in each accessor, leaving setValue to the
 * ObjectAccessor default.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinanceBalanceSapModelDescriptor extends TableModelDescriptor {

	public ManagerFinanceBalanceSapModelDescriptor(String descriptorName) {
		super(descriptorName);

		// It casts to the same model type as the other finance descriptors, so one
		// ManagerFinanceOperationsModel instance can feed this grid and the balance, invoice and
		// correction grids alike. A different row type fails the cast.
		AuGridObjectPair currentCreditLimitColumn = new AuGridObjectPair(Glossary.get("glossary.descr.credit_limit_balancesap_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getCreditLimit();
			}
			
			
		});
		currentCreditLimitColumn.putConstraints(0, 0);
		addColumn(currentCreditLimitColumn);
		
		
		AuGridObjectPair incomingSapBalanceColumn = new AuGridObjectPair(Glossary.get("glossary.descr.balancesap_balancesap_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getIncomingSapBalance();
			}
			
			
		});
		incomingSapBalanceColumn.putConstraints(0, 1);
		addColumn(incomingSapBalanceColumn);
		
		
		AuGridObjectPair creditExposureSumColumn = new AuGridObjectPair(Glossary.get("glossary.descr.credit_expsum_balancesap_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getCreditExposureSum();
			}
			
			
		});
		// As in the balance descriptor, the third and final entry takes the five-argument
		// putConstraints with 0, 80, 0 appended after its position.
		creditExposureSumColumn.putConstraints(0, 2, 0, 80, 0);
		addColumn(creditExposureSumColumn);
		
	}

}
