/*
 * One row of a quiz offered for assignment, keyed by the integer id passed to the base class. It
 * holds a short name plus start and finish dates, all null until set through their accessors.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class QuizToAssignModel extends DataModel{
    private String shortName;
    private AuDate startDate;
    private AuDate finishDate;


    public QuizToAssignModel(int id) {
        super(id);
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public AuDate getStartDate() {
        return startDate;
    }

    public void setStartDate(AuDate startDate) {
        this.startDate = startDate;
    }

    public AuDate getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(AuDate finishDate) {
        this.finishDate = finishDate;
    }
}
