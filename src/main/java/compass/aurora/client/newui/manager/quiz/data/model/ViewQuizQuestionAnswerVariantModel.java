/*
 * One text field per answer row, plus the id handed to DataModel; nothing in this class links the
 * row back to its question.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * One answer a distributor may pick in the quiz preview: a variant of a selection question, a mark
 * of a scale, yes or no, or the distributor's own answer.
 */
public class ViewQuizQuestionAnswerVariantModel extends DataModel {
    private String title;

    public ViewQuizQuestionAnswerVariantModel(int id) {
        super(id);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
