/*
 * Restricts a DataModelList to StockReportProductModel items and reports that class name through
 * getItemClassName.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class StockReportProductModelList extends DataModelList {

	public StockReportProductModelList(int id) {
		super(id);
	}

	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// A null argument also fails instanceof, so it is rejected with AuErrorException instead
		// of being added.
		if (dataModel instanceof StockReportProductModel) {
			super.addDataModel(dataModel);
		} else
			throw new AuErrorException("Incorrect Type for StockReportProductModel");
	}

	@Override
	public String getItemClassName() {
		return StockReportProductModel.class.getName();
	}

}
