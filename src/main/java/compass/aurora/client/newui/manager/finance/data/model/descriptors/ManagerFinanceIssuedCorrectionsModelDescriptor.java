/*
 * Defines one read-only grid entry showing the issued corrections figure of a
 * ManagerFinanceOperationsModel, labelled by a Glossary key.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerFinanceOperationsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerFinanceIssuedCorrectionsModelDescriptor extends TableModelDescriptor {

	public ManagerFinanceIssuedCorrectionsModelDescriptor(String descriptorName) {
		super(descriptorName);

		// Casting to ManagerFinanceOperationsModel ties this grid to the same row type the other
		// finance descriptors read.
		AuGridObjectPair issuedCorrectionsColumn = new AuGridObjectPair(Glossary.get("glossary.descr.issued_corrections_corrections_finace_report"), new ObjectAccessor() {

			@Override
			public Object getValue(Object entityObject) throws Exception {
				return ((ManagerFinanceOperationsModel) entityObject).getIssuedCorrection();
			}
			
			
		});
		// As the sole entry, it sits at position 0 with the two-argument putConstraints. Only
		// getValue is overridden, and it reads getIssuedCorrection.
		issuedCorrectionsColumn.putConstraints(0, 0);
		addColumn(issuedCorrectionsColumn);
		
		
		
	}

}
