/*
 * Typed list of distributor address rows: it refuses any row that is not a
 * DirectDeliveryDistributorModel and names that class, fully qualified, as its item type.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class DirectDeliveryDistributorModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DirectDeliveryDistributorModelList(int id) {
		super(id);
	}

	/**
	 * Only DirectDeliveryDistributorModel rows are accepted; anything else, null included, throws.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// The type test runs before the base class sees the row, so a refused row never reaches
		// it.
		if (dataModel instanceof DirectDeliveryDistributorModel) {
			super.addDataModel(dataModel);
		} else throw new Exception("Incorrect Type for DirectDeliveryDistributorModel");
	}

	@Override
	public String getItemClassName() {
		return DirectDeliveryDistributorModel.class.getName();
	}
}
