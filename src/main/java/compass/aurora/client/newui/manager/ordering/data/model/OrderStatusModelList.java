/*
 * Guards an inherited model list so that it accepts only OrderStatusModel entries and reports that
 * class by name.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class OrderStatusModelList extends DataModelList {

    public OrderStatusModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        // A null or mismatched model fails this check and throws AuErrorException, leaving the
        // list unchanged.
        if (dataModel instanceof OrderStatusModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for OrderStatusModel");
        }
    }

    @Override
    public String getItemClassName () {
        return OrderStatusModel.class.getName();
    }

}
