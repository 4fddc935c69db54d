/*
 * Restricts a DataModelList to ManagerInvoiceListModel items and names that class as the list's
 * item type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerInvoiceListModelList extends DataModelList {

    public ManagerInvoiceListModelList(int distributorId) {
        super(distributorId);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A non-matching model throws AuErrorException and is never passed to super.addDataModel;
        // so does null, since instanceof is false for null.
        if (dataModel instanceof ManagerInvoiceListModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for ManagerInvoiceListModel");
        }
    }

    @Override
    public String getItemClassName() {
        return ManagerInvoiceListModel.class.getName();
    }
}
