/*
 * Bean for the scale question's edit form: the fields shared by every question model plus three
 * ints bounding the scale.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Edit model of a question answered with a mark on a scale from the minimum to the maximum value by
 * the step.
 */
public class QuizValueChooseQuestionModel extends DataModel {
    private String question;
    private String type;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean disabled;
    private boolean hasOther;
    /**
     * All three ints start at 0 and are stored as given. Nothing here checks that minValue is at
     * most maxValue or that step is positive, so code reading them must not rely on it.
     */
    private int minValue;
    private int maxValue;
    private int step;

    public QuizValueChooseQuestionModel(int id) {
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

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
