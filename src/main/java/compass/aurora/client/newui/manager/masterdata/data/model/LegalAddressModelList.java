/*
 * Holds address rows. It rejects any other row type on add and names the item class it expects.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Addresses of one distributor.
 */
public class LegalAddressModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public LegalAddressModelList(int id) {
		super(id);
	}

	/**
	 * Only LegalAddressModel rows are taken; any other row is refused.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Subclasses of LegalAddressModel pass the instanceof test; null fails it and throws.
		if (dataModel instanceof LegalAddressModel) {
			super.addDataModel(dataModel);
		} else
			throw new Exception("Incorrect Type for LegalAddressModel");
	}

	/**
	 * Kept in step with the type the check above accepts.
	 */
	@Override
	public String getItemClassName() {
		return LegalAddressModel.class.getName();
	}
}
