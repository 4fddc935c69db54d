/*
 * Holds one discount entry for an invoice product: a discount type code and name, a remark, two
 * money figures and a currency code. Each value is stored as given, and nothing in this class
 * checks currencySapCode against value or amount.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class ManagerInvoiceProductDiscountModel extends DataModel {

    public ManagerInvoiceProductDiscountModel(int id) {
        super(id);
    }

    private String discountTypeSapCode;

    public String getDiscountTypeSapCode() {
        return discountTypeSapCode;
    }

    public void setDiscountTypeSapCode(String discountTypeSapCode) {
        this.discountTypeSapCode = discountTypeSapCode;
    }

    private String discountTypeName;

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * value and amount are both AuMoney and are set separately; neither is computed from the other
     * here.
     */
    private AuMoney value;

    public AuMoney getValue() {
        return value;
    }

    public void setValue(AuMoney value) {
        this.value = value;
    }

    private AuMoney amount;

    public AuMoney getAmount() {
        return amount;
    }

    public void setAmount(AuMoney amount) {
        this.amount = amount;
    }

    private String currencySapCode;

    public String getCurrencySapCode() {
        return currencySapCode;
    }

    public void setCurrencySapCode(String currencySapCode) {
        this.currencySapCode = currencySapCode;
    }

}
