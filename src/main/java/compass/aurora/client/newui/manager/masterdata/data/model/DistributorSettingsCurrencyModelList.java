/*
 * Holds the currency choices for the distributor settings. It rejects any other row type and names
 * the item class it expects.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Currencies the distributor may work in.
 */
public class DistributorSettingsCurrencyModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DistributorSettingsCurrencyModelList(int id) {
		super(id);
	}

	/**
	 * Only DistributorSettingsCurrencyModel rows are taken; any other row is refused.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Uses instanceof, so subclasses pass and a null argument ends in the thrown exception
		// like any wrong type.
		if (dataModel instanceof DistributorSettingsCurrencyModel) {
			super.addDataModel(dataModel);
		} else
			throw new Exception("Incorrect Type for DistributorSettingsCurrencyModel");
	}

	/**
	 * Must name the same class the check above accepts, or the two disagree about what the list
	 * holds.
	 */
	@Override
	public String getItemClassName() {
		return DistributorSettingsCurrencyModel.class.getName();
	}
}
