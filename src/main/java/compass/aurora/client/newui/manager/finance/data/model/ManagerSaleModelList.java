/*
 * Limits a DataModelList to ManagerSaleModel items and reports that type's class name.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class ManagerSaleModelList extends DataModelList {


	public ManagerSaleModelList(int pk) {
		super(pk);
	}

	@Override
	public void addDataModel(DataModel model) throws Exception {
		if (model instanceof ManagerSaleModel) {
			super.addDataModel(model);
		} else {
			// The sibling lists throw AuErrorException, but this one throws a plain Exception. A
			// catch clause for AuErrorException alone will not catch it.
			throw new Exception("Incorrect Type for ManagerSaleModel");
		}
	}

	@Override
	public String getItemClassName() {
		return ManagerSaleModel.class.getName();
	}

}
