/*
 * Holds one status entry of an order: the operation as both a code and a name, a remark, the
 * status date, the owning order's id, a delivery note by id and sapCode, and an isKz flag. All
 * fields are wrapper types or references that start null and are set independently.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class OrderStatusModel extends DataModel {

    /**
     * operationName and operation are stored separately, so nothing keeps the code consistent with
     * the name.
     */
    private String operationName;
    private String remark;
    private AuDate statusDate;
    private Integer orderId;
    private String deliveryNoteSapCode;
    private Integer deliveryNoteId;
    /**
     * isKz is exposed through getKz and setKz, and as a Boolean it may be null.
     */
    private Boolean isKz;
    private Integer operation;

    public OrderStatusModel (int id) {
        super(id);
    }

    public String getOperationName () {
        return operationName;
    }

    public void setOperationName (String operationName) {
        this.operationName = operationName;
    }

    public String getRemark () {
        return remark;
    }

    public void setRemark (String remark) {
        this.remark = remark;
    }

    public AuDate getStatusDate () {
        return statusDate;
    }

    public void setStatusDate (AuDate statusDate) {
        this.statusDate = statusDate;
    }

    public Integer getOrderId () {
        return orderId;
    }

    public void setOrderId (Integer orderId) {
        this.orderId = orderId;
    }

    public String getDeliveryNoteSapCode () {
        return deliveryNoteSapCode;
    }

    public void setDeliveryNoteSapCode (String deliveryNoteSapCode) {
        this.deliveryNoteSapCode = deliveryNoteSapCode;
    }

    public Boolean getKz () {
        return isKz;
    }

    public void setKz (Boolean kz) {
        isKz = kz;
    }

    public Integer getDeliveryNoteId () {
        return deliveryNoteId;
    }

    public void setDeliveryNoteId (Integer deliveryNoteId) {
        this.deliveryNoteId = deliveryNoteId;
    }

    public Integer getOperation () {
        return operation;
    }

    public void setOperation (Integer operation) {
        this.operation = operation;
    }
}
