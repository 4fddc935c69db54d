/*
 * Keeps a DataModelList limited to MatDetModel items: addDataModel rejects any other type, and
 * getItemClassName reports the fully qualified MatDetModel class name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class MatDetModelList extends DataModelList {
    public MatDetModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A null argument fails instanceof as well, so it is rejected with the same checked
        // Exception.
        if (dataModel instanceof MatDetModel) {
            super.addDataModel(dataModel);
        } else
            throw new Exception("Incorrect Type for MatDetModel");
    }

    @Override
    public String getItemClassName() {
        return MatDetModel.class.getName();
    }
}
