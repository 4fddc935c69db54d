/*
 * Collects reconciliation rows and accepts only MDItemModel through addDataModel. It names
 * MDItemModel as its item class.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Rows of a permission reconciliation grid: MDItemModel rows under their group rows
 * (MatDetReconciliationGroupModel, added with add).
 */
public class MatDetReconciliationModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public MatDetReconciliationModelList(int id) {
		super(id);
	}

	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Any other type ends in the thrown exception, including MatDetReconciliationGroupModel
		// and null, so group header rows cannot enter through this method.
		if (dataModel instanceof MDItemModel) {
			super.addDataModel(dataModel);
		} else {
			throw new Exception("Incorrect Type for MDItemModel");
		}
	}

	/**
	 * Names MDItemModel, the same type the check above accepts.
	 */
	@Override
	public String getItemClassName() {
		return MDItemModel.class.getName();
	}
}
