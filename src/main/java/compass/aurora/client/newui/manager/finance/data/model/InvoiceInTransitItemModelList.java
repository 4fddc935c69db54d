/*
 * Typed list that lets only invoice-in-transit item models into the inherited DataModelList and
 * reports that item class by its fully qualified name.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class InvoiceInTransitItemModelList extends DataModelList {


    public InvoiceInTransitItemModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A null argument also fails instanceof, so it throws AuErrorException like any other
        // wrong type.
        if (dataModel instanceof InvoiceInTransitItemModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for InvoiceInTransitItemModel");

    }

    @Override
    public String getItemClassName() {
        return InvoiceInTransitItemModel.class.getName();
    }
}
