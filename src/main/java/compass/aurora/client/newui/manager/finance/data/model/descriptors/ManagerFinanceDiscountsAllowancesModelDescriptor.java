/*
 * Exposes a single read-only grid entry, the discounts and allowances figure of a
 * ManagerFinanceOperationsModel, labelled by a Glossary key and placed at position 0.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinanceDiscountsAllowancesModelDescriptor extends TableModelDescriptor {

	public ManagerFinanceDiscountsAllowancesModelDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair discountsColumn = new AuGridObjectPair(Glossary.get("glossary.descr.current_da_discounts_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getDiscountsAllowances();
			}
			
			
		});
		// As the only entry, it takes position 0 and the two-argument putConstraints. setValue is
		// left to the ObjectAccessor default.
		discountsColumn.putConstraints(0, 0);
		addColumn(discountsColumn);
		
	}

}
