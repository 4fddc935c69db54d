/*
 * Holds the user rows of a data model list, rejecting any other model type with a checked
 * Exception before it reaches the list, and reports UserModel as its item class name.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

/**
 * Typed list that accepts only UserModel items; a null item fails instanceof and throws.
 */
public class UserModelList extends DataModelList {

    public UserModelList(int id){
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof UserModel) {
            super.addDataModel(dataModel);
        } else {
            throw new Exception("Incorrect Type for UserModel");
        }
    }

    @Override
    public String getItemClassName() {
        // The reported name is the fully qualified name of UserModel, so it changes if that class
        // is moved or renamed.
        return UserModel.class.getName();
    }
}
