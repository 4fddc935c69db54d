/*
 * Holds one closing-credit row as settable fields on top of DataModel, with the constructor's id
 * handed to the superclass. Each field is null until set, and each getter returns exactly what was
 * stored, with no checks or derived values.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class ManagerCloseCreditsModel extends DataModel {

    /**
     * The channel short name and SAP code are free strings. Nothing links them to each other or to
     * the credit type and product set names below.
     */
    private String distributorChannelShort;
    private String distributorSapCode;
    private String redoneCreditTypeName;
    private String productSetName;
    /**
     * startDate and finishDate are stored separately, so finishDate may be null or earlier than
     * startDate without any error.
     */
    private AuDate startDate;
    private AuDate finishDate;
    private String remark;
    /**
     * This field starts with a capital letter, unlike the others. Its setter assigns it without
     * "this." because the parameter name differs only in the case of its first letter.
     */
    private String MaxCreditLineSumName;
    /**
     * totalAmount and toPayAmount are independent AuMoney values, and toPayAmount is not computed
     * from totalAmount here.
     */
    private AuMoney totalAmount;
    private AuMoney toPayAmount;

    public ManagerCloseCreditsModel(int id) {
        super(id);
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
        return redoneCreditTypeName;
    }

    public void setRedoneCreditTypeName(String redoneCreditTypeName) {
        this.redoneCreditTypeName = redoneCreditTypeName;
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
        return MaxCreditLineSumName;
    }

    public void setMaxCreditLineSumName(String maxCreditLineSumName) {
        MaxCreditLineSumName = maxCreditLineSumName;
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
