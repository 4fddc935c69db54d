/*
 * A typed list that accepts only QuizModel items and reports QuizModel as its item class name.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class QuizModelList extends DataModelList {
    public QuizModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof QuizModel) {
            super.addDataModel(dataModel);
        } else {
            // Any other model, null included, throws a plain Exception.
            throw new Exception("Incorrect Type for QuizModel");
        }
    }

    @Override
    public String getItemClassName() {
        return QuizModel.class.getName();
    }
}
