/*
 * Two text fields over a DataModel id, with no other behaviour; both stay null until set.
 */
package compass.aurora.client.newui.manager.quiz.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * The distributor shown at the head of the quiz preview.
 */
public class ViewQuizDistributorInfoModel extends DataModel {
    /**
     * The code is text, kept exactly as given.
     */
    private String sapCode;
    private String name;

    public ViewQuizDistributorInfoModel(int id) {
        super(id);
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
