/*
 * Holds distributor type rows. It rejects any other model type when rows are added and names the
 * item class the list expects.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Distributor types of Aurora.
 */
public class AuroraDistributorTypeModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public AuroraDistributorTypeModelList(int id) {
		super(id);
	}

	/**
	 * Only AuroraDistributorTypeModel rows are taken; any other row is refused.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// The check uses instanceof, so a subclass of AuroraDistributorTypeModel is accepted,
		// while a null argument fails the check and is thrown out like a wrong type.
		if (dataModel instanceof AuroraDistributorTypeModel) {
			super.addDataModel(dataModel);
		} else
			throw new Exception("Incorrect Type for AuroraDistributorTypeModel");
	}

	/**
	 * Gives the fully qualified name of the row type, the same type addDataModel accepts; keep the
	 * two in step if the row class changes.
	 */
	@Override
	public String getItemClassName() {
		return AuroraDistributorTypeModel.class.getName();
	}
}
