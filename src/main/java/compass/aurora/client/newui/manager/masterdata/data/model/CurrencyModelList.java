/*
 * Holds currency rows. It rejects any other model type when rows are added and names the item
 * class it expects.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Currencies of the chosen price list type.
 */
public class CurrencyModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public CurrencyModelList(int id) {
		super(id);
	}

	/**
	 * Only CurrencyModel rows are taken; any other row is refused.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// The instanceof test accepts subclasses of CurrencyModel and throws for null as for any
		// wrong type.
		if (dataModel instanceof CurrencyModel) {
			super.addDataModel(dataModel);
		} else
			throw new Exception("Incorrect Type for CurrencyModel");
	}

	/**
	 * Names the same class that addDataModel accepts, so the two must change together.
	 */
	@Override
	public String getItemClassName() {
		return CurrencyModel.class.getName();
	}
}
