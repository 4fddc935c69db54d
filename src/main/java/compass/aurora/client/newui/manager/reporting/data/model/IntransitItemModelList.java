package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * Keeps a list of IntransitItemModel rows, refusing any other DataModel type with
 * AuErrorException.
 */
public class IntransitItemModelList extends DataModelList {

	public IntransitItemModelList(int id) {
		super(id);
	}

	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// A null row also fails instanceof and is refused.
		if (!(dataModel instanceof IntransitItemModel)) {
			throw new AuErrorException(
					"Incorrect Type for IntransitItemModel");
		}

		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		return IntransitItemModel.class.getName();
	}
}
