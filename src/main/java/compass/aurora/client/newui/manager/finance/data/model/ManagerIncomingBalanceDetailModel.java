/*
 * Holds one row of text, date and money values. The int given to the constructor is passed on to
 * DataModel. Every field is a plain stored reference with a getter and setter and starts as null.
 * The class does not compare startDate with finishDate or relate totalAmount to toPayAmount.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerIncomingBalanceDetailModel extends DataModel {

    private String distributorChannelShort;
    private String distributorSapCode;
    /**
     * The field name starts with a capital letter, unlike its neighbours; its accessors are still
     * getRedoneCreditTypeName and setRedoneCreditTypeName.
     */
    private String RedoneCreditTypeName;
    private String productSetName;
    private AuDate startDate;
    private AuDate finishDate;
    private String remark;
    private String maxCreditLineSumName;
    private AuMoney totalAmount;
    private AuMoney toPayAmount;

    /**
     * The parameter is named creditId rather than distributorId as in the other models, but it is
     * handled the same way: it is passed straight to DataModel.
     */
    public ManagerIncomingBalanceDetailModel(int creditId) {
        super(creditId);
    }

    public String getDistributorChannelShort() {
        return distributorChannelShort;
    }

    public void setDistributorChannelShort(String distributorChannelShort) {
        this.distributorChannelShort = distributorChannelShort;
    }

    public String getDistributorSapCode() {
        return distributorSapCode;
    }

    public void setDistributorSapCode(String distributorSapCode) {
        this.distributorSapCode = distributorSapCode;
    }

    public String getRedoneCreditTypeName() {
        return RedoneCreditTypeName;
    }

    public void setRedoneCreditTypeName(String redoneCreditTypeName) {
        // No this. qualifier is needed because the parameter redoneCreditTypeName differs in case
        // from the field. Renaming the parameter to match the field would turn this line into a
        // self-assignment, and the field would stay null.
        RedoneCreditTypeName = redoneCreditTypeName;
    }

    public String getProductSetName() {
        return productSetName;
    }

    public void setProductSetName(String productSetName) {
        this.productSetName = productSetName;
    }

    public AuDate getStartDate() {
        return startDate;
    }

    public void setStartDate(AuDate startDate) {
        this.startDate = startDate;
    }

    public AuDate getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(AuDate finishDate) {
        this.finishDate = finishDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaxCreditLineSumName() {
        return maxCreditLineSumName;
    }

    public void setMaxCreditLineSumName(String maxCreditLineSumName) {
        this.maxCreditLineSumName = maxCreditLineSumName;
    }

    public AuMoney getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(AuMoney totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AuMoney getToPayAmount() {
        return toPayAmount;
    }

    public void setToPayAmount(AuMoney toPayAmount) {
        this.toPayAmount = toPayAmount;
    }
}
