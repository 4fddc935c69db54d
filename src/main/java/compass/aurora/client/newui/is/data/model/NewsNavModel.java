/*
 * A plain data holder for a navigation entry. Each getter and setter reads or writes its field
 * directly, with no validation and no change notification.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;

import java.util.Date;

public class NewsNavModel extends DataModel{

    private Date date;
    /**
     * Boxed, so it may be null, unlike oidAsInt, which defaults to 0.
     */
    private Integer positionNumber;
    private int oidAsInt;
    private String name;
    private String sapCode;
    private String className;
    private Date utilDate;
    /**
     * Only stored and returned here. Its getter is named getFireOnChange rather than
     * isFireOnChange.
     */
    private boolean fireOnChange;
    public NewsNavModel(int id){
        super(id);
    }

    public String getClassName() {
            return className;
    }

    public void setClassName(String className) {
            this.className = className;
    }

    public Date getDate() {
            return date;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through
     * getDate. setUtilDate works the same way.
     */
    public void setDate(Date date) {
            this.date = date;
    }

    public boolean getFireOnChange() {
            return fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
            this.fireOnChange = fireOnChange;
    }

    public String getName() {
            return name;
    }

    public void setName(String name) {
            this.name = name;
    }

    public int getOidAsInt() {
            return oidAsInt;
    }

    public void setOidAsInt(int oidAsInt) {
            this.oidAsInt = oidAsInt;
    }

    public Integer getPositionNumber() {
            return positionNumber;
    }

    public void setPositionNumber(Integer positionNumber) {
            this.positionNumber = positionNumber;
    }

    public String getSapCode() {
            return sapCode;
    }

    public void setSapCode(String sapCode) {
            this.sapCode = sapCode;
    }

    public Date getUtilDate() {
            return utilDate;
    }

    public void setUtilDate(Date utilDate) {
            this.utilDate = utilDate;
    }
}
