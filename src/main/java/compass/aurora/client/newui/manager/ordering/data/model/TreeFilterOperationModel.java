/*
 * Carries, beside the id passed up to SingleFilterModel, an int code that stays 0 until setCode is
 * called, so an entry built from the id alone reports code 0.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import compass.aurora.client.newui.data.model.SingleFilterModel;

/**
 * Filter entry for one order operation (status) in the order list prefilter. The code is the
 * operation code that goes into the list query.
 */
public class TreeFilterOperationModel extends SingleFilterModel {

    private int code;

    public TreeFilterOperationModel (int id) {
        super(id);
    }

    public int getCode () {
        return code;
    }

    public void setCode (int code) {
        this.code = code;
    }
}
