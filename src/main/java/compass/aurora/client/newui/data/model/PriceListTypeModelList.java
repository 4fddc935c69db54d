/*
 * A DataModelList that accepts only PriceListTypeModel rows and reports that class as its item
 * type.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * Regional price list types to choose from.
 */
public class PriceListTypeModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public PriceListTypeModelList(int id) {
		super(id);
	}

	/**
	 * Only PriceListTypeModel rows are taken; any other row throws AuErrorException.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Checked before the superclass adds, so a wrong row never enters the list; null also
		// fails instanceof and throws.
		if (!(dataModel instanceof PriceListTypeModel)) {
			throw new AuErrorException("Incorrect Type for PriceListTypeModel");
		}
		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		return PriceListTypeModel.class.getName();
	}
}
