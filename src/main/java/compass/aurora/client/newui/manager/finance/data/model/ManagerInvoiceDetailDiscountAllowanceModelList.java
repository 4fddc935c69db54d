/*
 * Restricts a DataModelList to ManagerInvoiceDetailDiscountAllowanceModel items and names that
 * class as the item type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerInvoiceDetailDiscountAllowanceModelList extends DataModelList {

    public ManagerInvoiceDetailDiscountAllowanceModelList(int distributorId) {
        super(distributorId);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Only instances of the item class or its subclasses reach super.addDataModel. Anything
        // else, null included since instanceof is false for null, raises AuErrorException and is
        // not added.
        if (dataModel instanceof ManagerInvoiceDetailDiscountAllowanceModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for ManagerInvoiceDetailDiscountAllowanceModel");
        }
    }

    @Override
    public String getItemClassName() {
        return ManagerInvoiceDetailDiscountAllowanceModel.class.getName();
    }
}
