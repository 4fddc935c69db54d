/*
 * Typed list of SAPDistributorTypeModel rows. addDataModel checks each row's type before the
 * DataModelList base stores it, and getItemClassName names the row class the list holds.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * ATLAS payment types of one distributor type.
 */
public class SAPDistributorTypeModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public SAPDistributorTypeModelList(int id) {
		super(id);
	}

	/**
	 * Only SAPDistributorTypeModel rows are taken; any other row is refused.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// instanceof is false for null, so adding a null row also ends in the exception and
		// nothing is stored.
		if (dataModel instanceof SAPDistributorTypeModel) {
			super.addDataModel(dataModel);
		} else
			throw new Exception("Incorrect Type for SAPDistributorTypeModel");
	}

	@Override
	public String getItemClassName() {
		// getName gives the fully qualified name, so the result includes the package prefix as
		// well as the simple class name.
		return SAPDistributorTypeModel.class.getName();
	}
}
