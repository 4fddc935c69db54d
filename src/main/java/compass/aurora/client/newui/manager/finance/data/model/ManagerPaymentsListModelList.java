/*
 * Limits a DataModelList to ManagerPaymentsListModel items. getItemClassName reports that item
 * type's fully qualified class name.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerPaymentsListModelList extends DataModelList {


	public ManagerPaymentsListModelList(int pk) {
		super(pk);
	}

	@Override
	public void addDataModel(DataModel model) throws Exception {
		// A null model fails instanceof, so it is rejected with AuErrorException, like any other
		// wrong type.
		if (model instanceof ManagerPaymentsListModel) {
			super.addDataModel(model);
		} else {
			throw new AuErrorException("Incorrect Type for ManagerPaymentsListModel");
		}
	}

	@Override
	public String getItemClassName() {
		return ManagerPaymentsListModel.class.getName();
	}

}
