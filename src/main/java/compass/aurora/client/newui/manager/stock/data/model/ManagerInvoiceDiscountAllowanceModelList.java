/*
 * Collects ManagerInvoiceDiscountAllowanceModel rows and refuses any other DataModel when one is
 * added.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerInvoiceDiscountAllowanceModelList extends DataModelList {
    public ManagerInvoiceDiscountAllowanceModelList(int id) {
        super(id);
    }

    /**
     * Rejects anything that is not a ManagerInvoiceDiscountAllowanceModel, null included, because
     * instanceof is false for null; the rejection is an AuErrorException, and super.addDataModel
     * is not reached.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if(dataModel instanceof ManagerInvoiceDiscountAllowanceModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for ManagerInvoiceDiscountAllowanceModel");
    }

    @Override
    public String getItemClassName() {
        return ManagerInvoiceDiscountAllowanceModel.class.getName();
    }
}
