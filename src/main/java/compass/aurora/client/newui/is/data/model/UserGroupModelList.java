/*
 * A DataModelList restricted to UserGroupModel items, naming that class as its item type.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class UserGroupModelList extends DataModelList{

    public UserGroupModelList(int id){
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Null fails instanceof and is rejected like any other type.
        if (dataModel instanceof UserGroupModel) {
            super.addDataModel(dataModel);
        } else {
            throw new Exception("Incorrect Type for NewsModel");
        }
    }

    @Override
    public String getItemClassName() {
        // Returns the fully qualified class name, matching the type that addDataModel admits.
        return UserGroupModel.class.getName();
    }
}
