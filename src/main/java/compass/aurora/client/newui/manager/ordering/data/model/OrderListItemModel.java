/*
 * Holds one row of an order list: inquiry and order numbers, last change date, status text,
 * remark, the related inquiry id and a confirmation flag. Each is read or replaced through a plain
 * accessor.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class OrderListItemModel extends DataModel {

    private String inquiryNumber;
    private String orderNumber;
    private AuDate lastChangeDate;
    /**
     * Status is free text here; no set of allowed values is enforced.
     */
    private String orderStatus;
    private String remark;
    /**
     * inquiryId is a nullable Integer kept alongside the String inquiryNumber, and the two are set
     * independently.
     */
    private Integer inquiryId;
    /**
     * A Boolean wrapper, so confirmedVMI can be null as well as true or false, and callers that
     * unbox it must handle null.
     */
    private Boolean confirmedVMI;

    public OrderListItemModel (int id) {
        super(id);
    }

    public String getInquiryNumber () {
        return inquiryNumber;
    }

    public void setInquiryNumber (String inquiryNumber) {
        this.inquiryNumber = inquiryNumber;
    }

    public String getOrderNumber () {
        return orderNumber;
    }

    public void setOrderNumber (String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public AuDate getLastChangeDate () {
        return lastChangeDate;
    }

    public void setLastChangeDate (AuDate lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public String getOrderStatus () {
        return orderStatus;
    }

    public void setOrderStatus (String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRemark () {
        return remark;
    }

    public void setRemark (String remark) {
        this.remark = remark;
    }

    public Integer getInquiryId () {
        return inquiryId;
    }

    public void setInquiryId (Integer inquiryId) {
        this.inquiryId = inquiryId;
    }

    public Boolean getConfirmedVMI () {
        return confirmedVMI;
    }

    public void setConfirmedVMI (Boolean confirmedVMI) {
        this.confirmedVMI = confirmedVMI;
    }
}
