/*
 * Holds the quiz header fields for editing as a plain bean over DataModel, with no checks of its
 * own. Nothing ties finishDate to startDate, and both dates stay null until set.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Header of the quiz being edited: its short name, title, dates and the blocker flag. In the preview it
 * carries only the title.
 */
public class EditableQuizModel extends DataModel {
    private String shortName;
    private String title;
    /**
     * The AuDate objects are stored by reference, exactly as passed to the setters.
     */
    private AuDate startDate;
    private AuDate finishDate;
    /**
     * blocker starts false; like the other boolean fields of these models, it is read through
     * getBlocker rather than isBlocker.
     */
    private boolean blocker;

    public EditableQuizModel(int id) {
        super(id);
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean getBlocker() {
        return blocker;
    }

    public void setBlocker(boolean blocker) {
        this.blocker = blocker;
    }
}
