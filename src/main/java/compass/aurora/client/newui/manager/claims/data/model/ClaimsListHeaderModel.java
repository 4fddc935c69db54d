/*
 * Header values for a list of claims: employee, dates interval and last refresh time, each kept as
 * a string behind a plain getter and setter with no parsing.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class ClaimsListHeaderModel extends DataModel {

    private String employee;
    private String datesInterval;
    /**
     * Held as text, so no time arithmetic or comparison can be done on it here.
     */
    private String lastRefreshTime;

    public ClaimsListHeaderModel(int id) {
        super(id);
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getDatesInterval() {
        return datesInterval;
    }

    public void setDatesInterval(String datesInterval) {
        this.datesInterval = datesInterval;
    }

    public String getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(String lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }
}
