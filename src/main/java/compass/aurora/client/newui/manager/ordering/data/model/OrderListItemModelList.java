/*
 * Confines an inherited model list to OrderListItemModel rows, rejecting other types on add and
 * naming the element class for callers.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class OrderListItemModelList extends DataModelList {

    public OrderListItemModelList (int id) {
        super(id);
    }

    @Override
    public void addDataModel (DataModel dataModel) throws Exception {
        if (dataModel instanceof OrderListItemModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for OrderListItemModel");
        }
    }

    /**
     * Class.getName yields the fully qualified name of the row class accepted by addDataModel.
     */
    @Override
    public String getItemClassName () {
        return OrderListItemModel.class.getName();
    }

}
