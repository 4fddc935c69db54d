/*
 * Adds to a SingleFilterModel entry the IDoc type code that makeCriteria joins into IdocTypeIds
 * when the entry is checked.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import compass.aurora.client.newui.data.model.SingleFilterModel;

/**
 * An entry of the prefilter's document type tree; the code is the IDoc type that goes into the
 * list query.
 */
public class TreeFilterIdocTypeModel extends SingleFilterModel {

    private String code;

    public TreeFilterIdocTypeModel(int id) {
        super(id);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
