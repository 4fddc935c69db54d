/*
 * Typed list of assignment rows: it refuses any row that is not a DirectDeliveryFilterModel and
 * names that class, fully qualified, as its item type.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class DirectDeliveryFilterModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DirectDeliveryFilterModelList(int id) {
		super(id);
	}

	/**
	 * Only DirectDeliveryFilterModel rows are accepted; anything else, null included, throws.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// The type test runs before the base class sees the row, so a refused row never reaches
		// it.
		if (dataModel instanceof DirectDeliveryFilterModel) {
			super.addDataModel(dataModel);
		} else throw new Exception("Incorrect Type for DirectDeliveryFilterModel");
	}

	@Override
	public String getItemClassName() {
		return DirectDeliveryFilterModel.class.getName();
	}
}
