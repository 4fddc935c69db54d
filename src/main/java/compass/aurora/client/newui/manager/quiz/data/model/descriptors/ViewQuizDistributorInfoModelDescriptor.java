/*
 * Describes a read-only table of distributor rows that shows the SAP code and the name of each
 * ViewQuizDistributorInfoModel under glossary labels.
 */
package compass.aurora.client.newui.manager.quiz.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.quiz.data.model.ViewQuizDistributorInfoModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ViewQuizDistributorInfoModelDescriptor extends TableModelDescriptor {
	public ViewQuizDistributorInfoModelDescriptor(String description) {
		super(description);
		AuGridObjectPair pair = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((ViewQuizDistributorInfoModel) obj).getSapCode();
			}
		});
		// Neither accessor has a setter, and both columns use the one-argument addColumn. They
		// take the two-argument putConstraints form with pairs (0, 0) and (0, 1).
		pair.putConstraints(0, 0);
		addColumn(pair);
		
		pair = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((ViewQuizDistributorInfoModel) obj).getName();
			}
		});
		pair.putConstraints(0, 1);
		addColumn(pair);
	}
}
