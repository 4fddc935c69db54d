/*
 * Bean with one caption field; the id passed to the constructor is its only other state.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A question type offered for a new question; the id is the type code (1 text, 2 selection, 3 value
 * choice, 4 yes/no).
 */
public class QuizQuestionTypeModel extends DataModel {
    /**
     * Stays null until setName is called.
     */
    private String name;

    public QuizQuestionTypeModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
