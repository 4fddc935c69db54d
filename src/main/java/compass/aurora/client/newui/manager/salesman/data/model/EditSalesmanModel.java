/*
 * Holds the three editable fields with plain getters and setters and no checks.
 * EditSalesmanModelDescriptor reads and writes them through its accessors, and the constructor's
 * id goes to DataModel.
 */
package compass.aurora.client.newui.manager.salesman.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * The sales representative being created or edited: full name, SAP code and e-mail.
 */
public class EditSalesmanModel extends DataModel {
    private String name;
    private String sapCode;
    private String email;

    public EditSalesmanModel(int id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
