/*
 * Collects ManagerSocratReportItemModel rows and refuses any other DataModel.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerSocratReportItemModelList extends DataModelList {
    public ManagerSocratReportItemModelList(int id) {
        super(id);
    }

    /**
     * Only a ManagerSocratReportItemModel reaches super.addDataModel; null or any other type
     * throws AuErrorException.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if(dataModel instanceof ManagerSocratReportItemModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for StockReportProductModel");
    }

    /**
     * Gives the fully qualified name of ManagerSocratReportItemModel, the one type this list
     * accepts.
     */
    @Override
    public String getItemClassName() {
        return ManagerSocratReportItemModel.class.getName();
    }
}
