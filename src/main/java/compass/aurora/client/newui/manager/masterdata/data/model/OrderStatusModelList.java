/*
 * Keeps a DataModelList limited to OrderStatusModel items: addDataModel accepts only that type,
 * and getItemClassName reports its fully qualified class name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class OrderStatusModelList extends DataModelList {
    public OrderStatusModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Anything else, null included, gets a checked Exception and is never passed on to the
        // superclass.
        if (dataModel instanceof OrderStatusModel) {
            super.addDataModel(dataModel);
        } else
            throw new Exception("Incorrect Type for OrderStatusModel");
    }

    @Override
    public String getItemClassName() {
        return OrderStatusModel.class.getName();
    }
}
