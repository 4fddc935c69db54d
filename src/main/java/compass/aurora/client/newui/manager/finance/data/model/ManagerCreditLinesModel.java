/*
 * Holds one credit line row as a plain mutable bean on top of DataModel: a type name, a product
 * set name, a delay, creator and remark text, a date range, a percent and an AuMoney amount. Every
 * getter returns its field unchanged and every setter overwrites it with no check, so every field
 * accepts null. Nothing is computed here, and the setters can be called in any order.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

public class ManagerCreditLinesModel extends DataModel {
    private String creditTypeName;
    private String productSetName;
    /**
     * Boxed Integer, so it reads null until set, and unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer realDelayTime;
    private String creator;
    private String remark;
    /**
     * The two date fields are set independently, and nothing here compares or orders dateFrom
     * against dateTo.
     */
    private AuDate dateFrom;
    private AuDate dateTo;
    private AuDouble percent;
    /**
     * Typed AuMoney. The getter hands back the same object that was passed to the setter.
     */
    private AuMoney fixAmountName;

    /**
     * Only the oid goes to DataModel's constructor, so every field declared here starts null until
     * its setter runs.
     */
    public ManagerCreditLinesModel(int oid) {
        super(oid);
    }

    public String getCreditTypeName() {
        return creditTypeName;
    }

    public void setCreditTypeName(String creditTypeName) {
        this.creditTypeName = creditTypeName;
    }

    public String getProductSetName() {
        return productSetName;
    }

    public void setProductSetName(String productSetName) {
        this.productSetName = productSetName;
    }

    public Integer getRealDelayTime() {
        return realDelayTime;
    }

    public void setRealDelayTime(Integer realDelayTime) {
        this.realDelayTime = realDelayTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AuDate getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(AuDate dateFrom) {
        this.dateFrom = dateFrom;
    }

    public AuDate getDateTo() {
        return dateTo;
    }

    public void setDateTo(AuDate dateTo) {
        this.dateTo = dateTo;
    }

    public AuDouble getPercent() {
        return percent;
    }

    public void setPercent(AuDouble percent) {
        this.percent = percent;
    }

    public AuMoney getFixAmountName() {
        return fixAmountName;
    }

    public void setFixAmountName(AuMoney fixAmountName) {
        this.fixAmountName = fixAmountName;
    }
}
