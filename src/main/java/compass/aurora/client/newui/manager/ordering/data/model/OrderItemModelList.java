/*
 * Keeps an inherited model list restricted to OrderItemModel elements by type-checking each add
 * and reporting that class name.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class OrderItemModelList extends DataModelList {

    public OrderItemModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        // Anything that is not an OrderItemModel, null included, throws AuErrorException instead
        // of being stored.
        if (dataModel instanceof OrderItemModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for OrderItemModel");
        }
    }

    @Override
    public String getItemClassName () {
        return OrderItemModel.class.getName();
    }

}
