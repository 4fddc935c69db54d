/*
 * Restricts a DataModelList to ManagerCorrectionModel items by rejecting any other DataModel when
 * it is added. It reports that class's fully qualified name as the item type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerCorrectionModelList extends DataModelList {
	
	public ManagerCorrectionModelList(int oid) {
		super(oid);
	}
	
	@Override
	public void addDataModel(DataModel data) throws Exception {
		// instanceof is false for null, so a null argument also ends in AuErrorException.
		if (data instanceof ManagerCorrectionModel) {
			super.addDataModel(data);
		} else {
			throw new AuErrorException("Incorrect Type for ManagerCorrectionModel");
		}
	}
	
	@Override
	public String getItemClassName() {
		return ManagerCorrectionModel.class.getName();
	}
	
}
