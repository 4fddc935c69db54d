/*
 * A DataModelList that accepts only DistributorSettingsVmiStatusModel rows and reports that class
 * as its item type.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * VMI statuses the distributor may have.
 */
public class DistributorSettingsVmiStatusModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DistributorSettingsVmiStatusModelList(int id) {
		super(id);
	}

	/**
	 * Only DistributorSettingsVmiStatusModel rows are taken; any other row throws AuErrorException.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Checked before the superclass adds, so a wrong row never enters the list; null also
		// fails instanceof and throws.
		if (!(dataModel instanceof DistributorSettingsVmiStatusModel)) {
			throw new AuErrorException("Incorrect Type for DistributorSettingsVmiStatusModel");
		}
		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		// Must name the same class as the check above, or the reported item type and the accepted
		// rows would disagree.
		return DistributorSettingsVmiStatusModel.class.getName();
	}
}
