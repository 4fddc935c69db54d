/*
 * A typed list that accepts only QuizQuestionTypeModel items and reports that class as its item
 * class name.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class QuizQuestionTypeModelList extends DataModelList {
    public QuizQuestionTypeModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof QuizQuestionTypeModel) {
            super.addDataModel(dataModel);
        } else {
            // Any other model, null included, throws a plain Exception and is not added.
            throw new Exception("Incorrect Type for QuizQuestionTypeModel");
        }
    }

    @Override
    public String getItemClassName() {
        return QuizQuestionTypeModel.class.getName();
    }
}
