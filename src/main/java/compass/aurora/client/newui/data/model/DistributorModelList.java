/*
 * A DataModelList that accepts only DistributorModel rows and reports that class as its item type.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * Distributors of a selection list.
 */
public class DistributorModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DistributorModelList(int id) {
		super(id);
	}

	/**
	 * Only DistributorModel rows are taken; any other row throws AuErrorException.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Checked before the superclass adds, so a wrong row never enters the list; null also
		// fails instanceof and throws.
		if (!(dataModel instanceof DistributorModel)) {
			throw new AuErrorException("Incorrect Type for DistributorModel");
		}
		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		return DistributorModel.class.getName();
	}
}
