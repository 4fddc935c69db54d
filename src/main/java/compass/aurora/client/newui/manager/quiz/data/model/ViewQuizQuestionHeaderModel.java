/*
 * A question-header row for the quiz view that belongs to a named group through GroupElement. It
 * carries flags for an extra answer variant and for text-only answers, plus the text of that
 * variant. The flags are Boolean objects, so an unset flag reads back as null, not false.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;

public class ViewQuizQuestionHeaderModel extends DataModel implements GroupElement {


    private String groupName;
    private Boolean hasAnotherVariant;
    private Boolean onlyText;
    private String otherVariantText;

    public ViewQuizQuestionHeaderModel(int id) {
        super(id);
    }

    /**
     * Fulfils GroupElement by returning whatever setGroupName stored, or null until it is called.
     */
    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public Boolean getHasAnotherVariant() {
        return hasAnotherVariant;
    }

    public void setHasAnotherVariant(Boolean hasAnotherVariant) {
        this.hasAnotherVariant = hasAnotherVariant;
    }

    public Boolean getOnlyText() {
        return onlyText;
    }

    public void setOnlyText(Boolean onlyText) {
        this.onlyText = onlyText;
    }

    public String getOtherVariantText() {
        return otherVariantText;
    }

    public void setOtherVariantText(String otherVariantText) {
        this.otherVariantText = otherVariantText;
    }
}
