/*
 * Material pick-list entry on DataModel holding a code and a name as two independent strings, each
 * stored and returned unchanged; nothing keeps them consistent, and both stay null until set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A product with the chosen rep code, offered in the material pick list of the permission forms.
 */
public class ProductListModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String sapCode;
    private String name;

    public ProductListModel(int id) {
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
