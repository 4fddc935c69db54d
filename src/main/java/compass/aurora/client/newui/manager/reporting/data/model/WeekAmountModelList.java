/*
 * A DataModelList that only admits WeekAmountModel items and reports that class as its item type.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class WeekAmountModelList extends DataModelList {

	public WeekAmountModelList(int id) {
		super(id);
	}
	
	/**
	 * Rejects null and every non-WeekAmountModel with AuErrorException, which still satisfies the
	 * declared throws Exception of the override.
	 */
	@Override
	public void addDataModel(DataModel model) throws Exception {
		if (model instanceof WeekAmountModel)
			super.addDataModel(model);
		else
			throw new AuErrorException("Incorrect Type for WeekAmountModel");
	}

	@Override
	public String getItemClassName() {
		return WeekAmountModel.class.getName();
	}

}
