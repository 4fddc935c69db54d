/*
 * A mixed list that accepts EditableQuizModel, ViewQuizQuestionHeaderModel and
 * ViewQuizQuestionAnswerVariantModel items and nothing else.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class ViewQuizQuestionModelList extends DataModelList {

    public ViewQuizQuestionModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof EditableQuizModel
                || dataModel instanceof ViewQuizQuestionHeaderModel
                || dataModel instanceof ViewQuizQuestionAnswerVariantModel) {
            super.addDataModel(dataModel);
        } else {
            // Any other model, null included, throws a plain Exception.
            throw new Exception("Incorrect Type for EditableQuizModel || ViewQuizQuestionHeaderModel || ViewQuizQuestionAnswerVariantModel");
        }
    }

    @Override
    public String getItemClassName() {
        // Because three item types are allowed, this returns null instead of one item class name.
        return null;
    }
}
