/*
 * A typed list that accepts only QuizToAssignModel items and reports that class as its item class
 * name.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class QuizToAssignModelList extends DataModelList{
    public QuizToAssignModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof QuizToAssignModel) {
            super.addDataModel(dataModel);
        } else {
            // Any other model, null included, throws a plain Exception.
            throw new Exception("Incorrect Type for QuizToAssignModel");
        }
    }

    @Override
    public String getItemClassName() {
        return QuizToAssignModel.class.getName();
    }

}
