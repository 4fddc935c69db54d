/*
 * One quiz row keyed by the integer id passed to the base class, carrying a short name and start
 * and finish dates. All three fields start as null and are changed only through their accessors.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class QuizModel extends DataModel {
    private AuDate finishDate;
    private AuDate startDate;
    private String shortName;


    public QuizModel(int id) {
        super(id);
    }

    public AuDate getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(AuDate finishDate) {
        this.finishDate = finishDate;
    }

    public AuDate getStartDate() {
        return startDate;
    }

    public void setStartDate(AuDate startDate) {
        this.startDate = startDate;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
