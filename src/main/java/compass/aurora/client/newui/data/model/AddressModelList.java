/*
 * A DataModelList that accepts only AddressModel rows and reports that class as its item type.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * The delivery addresses of a distributor.
 */
public class AddressModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public AddressModelList(int id) {
		super(id);
	}

	/**
	 * Only AddressModel rows are taken; any other row throws AuErrorException.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Checked before the superclass adds, so a wrong row never enters the list; null also
		// fails instanceof and throws.
		if (!(dataModel instanceof AddressModel)) {
			throw new AuErrorException("Incorrect Type for AddressModel");
		}
		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		return AddressModel.class.getName();
	}
}
