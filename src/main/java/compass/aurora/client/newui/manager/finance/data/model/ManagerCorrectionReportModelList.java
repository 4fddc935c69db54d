/*
 * Restricts a DataModelList to ManagerCorrectionReportModel items and throws AuErrorException for
 * any other DataModel added. It reports that class's fully qualified name as the item type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerCorrectionReportModelList extends DataModelList {
	
	public ManagerCorrectionReportModelList(int oid) {
		super(oid);
	}
	
	@Override
	public void addDataModel(DataModel data) throws Exception {
		// A null argument fails the instanceof test and is rejected with AuErrorException, not
		// passed to the superclass.
		if (data instanceof ManagerCorrectionReportModel) {
			super.addDataModel(data);
		} else {
			throw new AuErrorException("Incorrect Type for ManagerCorrectionReportModel");
		}
	}
	
	@Override
	public String getItemClassName() {
		return ManagerCorrectionReportModel.class.getName();
	}
	
}
