/*
 * Collects ManagerInvoiceProductDiscountModel entries and refuses any other DataModel.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerInvoiceProductDiscountModelList extends DataModelList {
    public ManagerInvoiceProductDiscountModelList(int id) {
        super(id);
    }

    /**
     * Adds only ManagerInvoiceProductDiscountModel instances; null or another subtype fails
     * instanceof and raises AuErrorException, so this call adds nothing in that case.
     */
    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if(dataModel instanceof ManagerInvoiceProductDiscountModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for ManagerInvoiceProductDiscountModel");
    }

    @Override
    public String getItemClassName() {
        return ManagerInvoiceProductDiscountModel.class.getName();
    }
}
