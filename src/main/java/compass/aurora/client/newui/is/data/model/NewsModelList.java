/*
 * A DataModelList restricted to NewsModel items; it names NewsModel as its item class.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class NewsModelList extends DataModelList {

    public NewsModelList(int id){
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Null and any item that is not a NewsModel fail this test, so nothing else reaches the
        // parent list.
        if (dataModel instanceof NewsModel) {
            super.addDataModel(dataModel);
        } else {
            throw new Exception("Incorrect Type for NewsModel");
        }
    }

    @Override
    public String getItemClassName() {
        return NewsModel.class.getName();
    }
}
