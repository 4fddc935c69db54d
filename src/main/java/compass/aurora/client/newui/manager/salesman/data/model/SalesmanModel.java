/*
 * Holds one list row with plain getters and setters. SalesmanModelDescriptor reads all four fields
 * for its columns, and the property names match the entries of POJOSalesmanModelDescriptor.
 */
package compass.aurora.client.newui.manager.salesman.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Row of the list of sales representatives: full name, SAP code, e-mail and how many distributors
 * are assigned.
 */
public class SalesmanModel extends DataModel {
    private String name;
    private String sapCode;
    private String email;
    /**
     * Stays 0 until set, and the count column then shows 0.
     */
    private int distributorsCount;

    public SalesmanModel(int id) {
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

    public int getDistributorsCount() {
        return distributorsCount;
    }

    public void setDistributorsCount(int distributorsCount) {
        this.distributorsCount = distributorsCount;
    }
}
