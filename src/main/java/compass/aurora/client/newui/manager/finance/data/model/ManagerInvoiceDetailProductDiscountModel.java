/*
 * Holds one discount entry: a type code and name, a remark, two AuMoney values and a currency
 * code, each stored and returned as given with no checks. The constructor int, here named
 * discountTypeId, is passed straight to DataModel.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class ManagerInvoiceDetailProductDiscountModel extends DataModel {

    private String discountTypeSapCode;
    private String discountTypeName;
    private String remark;
    /**
     * value and amount are separate AuMoney fields. Neither is computed from the other, and this
     * class does not apply currencySapCode to either.
     */
    private AuMoney value;
    private AuMoney amount;
    private String currencySapCode;

    public ManagerInvoiceDetailProductDiscountModel(int discountTypeId) {
        super(discountTypeId);
    }

    public String getDiscountTypeSapCode() {
        return discountTypeSapCode;
    }

    public void setDiscountTypeSapCode(String discountTypeSapCode) {
        this.discountTypeSapCode = discountTypeSapCode;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AuMoney getValue() {
        return value;
    }

    public void setValue(AuMoney value) {
        this.value = value;
    }

    public AuMoney getAmount() {
        return amount;
    }

    public void setAmount(AuMoney amount) {
        this.amount = amount;
    }

    public String getCurrencySapCode() {
        return currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        // Setting any field to null is allowed and simply clears it.
        this.currencySapCode = currencySapCode;
    }
}
