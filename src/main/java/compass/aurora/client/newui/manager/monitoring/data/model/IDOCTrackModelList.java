/*
 * Restricts a DataModelList to IDOCTrackModel rows: adding any other model throws, and
 * getItemClassName reports IDOCTrackModel as the item class.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class IDOCTrackModelList extends DataModelList {

    public IDOCTrackModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A null model fails instanceof and throws as well.
        if (dataModel instanceof IDOCTrackModel) {
            super.addDataModel(dataModel);
        } else {
            throw new Exception("Incorrect Type for IDOCTrackModel");
        }
    }

    @Override
    public String getItemClassName() {
        return IDOCTrackModel.class.getName();
    }
}
