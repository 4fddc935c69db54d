/*
 * Restricts a DataModelList to PriceReprocessingModel rows: adding any other model throws, and
 * getItemClassName reports PriceReprocessingModel as the item class.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class PriceReprocessingModelList extends DataModelList {

    public PriceReprocessingModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A null model fails instanceof and throws as well.
        if (dataModel instanceof PriceReprocessingModel) {
            super.addDataModel(dataModel);
        } else {
            throw new Exception("Incorrect Type for PriceReprocessingModel");
        }
    }

    @Override
    public String getItemClassName() {
        return PriceReprocessingModel.class.getName();
    }
}
