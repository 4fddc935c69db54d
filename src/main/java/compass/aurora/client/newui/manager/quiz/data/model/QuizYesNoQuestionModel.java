/*
 * Bean for a yes/no question with only the fields every question model shares: no scale and no
 * variants.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Edit model of a question answered with yes or no.
 */
public class QuizYesNoQuestionModel extends DataModel {
    private String question;
    private String type;
    /**
     * question and type start null; disabled and hasOther start false.
     */
    private boolean disabled;
    private boolean hasOther;

    public QuizYesNoQuestionModel(int id) {
        super(id);
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean getHasOther() {
        return hasOther;
    }

    public void setHasOther(boolean hasOther) {
        this.hasOther = hasOther;
    }
}
