/*
 * A DataModelList that only admits STARowModel items and reports that class as its item type.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class STARowModelList extends DataModelList {

	public STARowModelList(int id) {
		super(id);
	}
	
	/**
	 * instanceof is false for null too, so both null and any other model type are rejected with a
	 * plain Exception before reaching the parent list.
	 */
	@Override
	public void addDataModel(DataModel model) throws Exception {
		if (model instanceof STARowModel)
			super.addDataModel(model);
		else
			throw new Exception("Incorrect Type for STARowModel");
	}

	@Override
	public String getItemClassName() {
		return STARowModel.class.getName();
	}

}
