/*
 * Collects ManagerInvoiceOrderListItemModel rows and refuses any other DataModel.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerInvoiceOrderListItemModelList extends DataModelList {
    public ManagerInvoiceOrderListItemModelList(int id) {
        super(id);
    }

    /**
     * A null or wrongly typed argument fails the instanceof test and raises AuErrorException
     * instead of being stored, so items added through this method can be cast to
     * ManagerInvoiceOrderListItemModel.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if(dataModel instanceof ManagerInvoiceOrderListItemModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for StockReportProductModel");
    }

    @Override
    public String getItemClassName() {
        return ManagerInvoiceOrderListItemModel.class.getName();
    }
}
