/*
 * Rejects anything but a SalesmanModel with a plain Exception before it reaches DataModelList;
 * null is rejected too, since instanceof is false for null. getItemClassName names SalesmanModel
 * as the item type.
 */
package compass.aurora.client.newui.manager.salesman.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class SalesmanModelList extends DataModelList {
    public SalesmanModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof SalesmanModel) {
            super.addDataModel(dataModel);
        } else {
            throw new Exception("Incorrect Type for SalesmanModel");
        }
    }

    @Override
    public String getItemClassName() {
        return SalesmanModel.class.getName();
    }
}
