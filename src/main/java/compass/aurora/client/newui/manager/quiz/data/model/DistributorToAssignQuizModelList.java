/*
 * A typed list that accepts only DistributorToAssignQuizModel items and reports that class as its
 * item class name.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class DistributorToAssignQuizModelList extends DataModelList {

    public DistributorToAssignQuizModelList(int id) {
        super(id);
    }


    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof DistributorToAssignQuizModel) {
            super.addDataModel(dataModel);
        } else {
            // Any other model, null included, throws a plain Exception instead of being added.
            throw new Exception("Incorrect Type for DistributorToAssignQuizModel");
        }
    }

    @Override
    public String getItemClassName() {
        return DistributorToAssignQuizModel.class.getName();
    }
}
