/*
 * Limits a DataModelList to ManagerNewCreditsModel items. getItemClassName reports that item
 * type's fully qualified name.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerNewCreditsModelList extends DataModelList {


	public ManagerNewCreditsModelList(int pk) {
		super(pk);
	}

	@Override
	public void addDataModel(DataModel model) throws Exception {
		// A null model fails instanceof, so it is rejected with the same AuErrorException and
		// never reaches the parent list.
		if (model instanceof ManagerNewCreditsModel) {
			super.addDataModel(model);
		} else {
			throw new AuErrorException("Incorrect Type for ManagerNewCreditsModel");
		}
	}

	@Override
	public String getItemClassName() {
		return ManagerNewCreditsModel.class.getName();
	}

}
