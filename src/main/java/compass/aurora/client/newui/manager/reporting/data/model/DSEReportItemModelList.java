/*
 * Keeps a list of DSEReportItemModel rows, refusing any other DataModel type.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class DSEReportItemModelList extends DataModelList {
    public DSEReportItemModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A null argument also fails this instanceof check and throws AuErrorException.
        if (!(dataModel instanceof DSEReportItemModel)) {
            throw new AuErrorException("Incorrect Type for DSEReportItemModel");
        }
        super.addDataModel(dataModel);
    }

    @Override
    public String getItemClassName() {
		return DSEReportItemModel.class.getName();
	}
}
