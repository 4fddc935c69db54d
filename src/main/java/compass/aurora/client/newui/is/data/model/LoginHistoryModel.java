/*
 * Holds one text in info, stored and returned as given; nothing here parses or checks its HTML.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * The login history of the signed-in user as one HTML text (see LoginHistoryBOWrapper).
 */
public class LoginHistoryModel extends DataModel {

    private String info;

    public LoginHistoryModel(int id) {
        super(id);
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // An unset info shows as an empty string, not as null.
        return info != null ? info : "";
    }
}
