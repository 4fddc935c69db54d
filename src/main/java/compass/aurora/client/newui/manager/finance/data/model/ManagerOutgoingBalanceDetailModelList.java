/*
 * Limits a DataModelList to ManagerOutgoingBalanceDetailModel items. getItemClassName reports that
 * type's fully qualified name for callers that need the item type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerOutgoingBalanceDetailModelList extends DataModelList {


	public ManagerOutgoingBalanceDetailModelList(int pk) {
		super(pk);
	}

	@Override
	public void addDataModel(DataModel model) throws Exception {
		// Only models of this type, or a subclass, reach the parent list. A null model or any
		// other type raises AuErrorException.
		if (model instanceof ManagerOutgoingBalanceDetailModel) {
			super.addDataModel(model);
		} else {
			throw new AuErrorException("Incorrect Type for ManagerOutgoingBalanceDetailModel");
		}
	}

	@Override
	public String getItemClassName() {
		return ManagerOutgoingBalanceDetailModel.class.getName();
	}

}
