/*
 * Holds one product line of a stock exchange. It has the product's code and name, an amount on the
 * sending side and one on the receiving side, the address codes at each end, and income and
 * outcome figures. All values are stored as given. Nothing here computes one figure from another
 * or checks that they agree, so any such rule must be kept by the code that fills the model.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuInteger;

public class StockExchangesItemModel extends DataModel {

    private String sapCode;
    private String name;
    /**
     * AuInteger is used for all numeric fields here, so each starts as null rather than 0 until
     * its setter is called.
     */
    private AuInteger fromAmount;

    /**
     * The counterpart address codes are plain strings and are not checked against any other field.
     */
    private String toAddressSapCode;
    private AuInteger outcome;
    private String fromAddressSapCode;
    private AuInteger income;
    private AuInteger toAmount;

    public StockExchangesItemModel(int orderId) {
        super(orderId);
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AuInteger getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(AuInteger fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getToAddressSapCode() {
        return toAddressSapCode;
    }

    public void setToAddressSapCode(String toAddressSapCode) {
        this.toAddressSapCode = toAddressSapCode;
    }

    public AuInteger getOutcome() {
        return outcome;
    }

    public void setOutcome(AuInteger outcome) {
        this.outcome = outcome;
    }

    public String getFromAddressSapCode() {
        return fromAddressSapCode;
    }

    public void setFromAddressSapCode(String fromAddressSapCode) {
        this.fromAddressSapCode = fromAddressSapCode;
    }

    public AuInteger getIncome() {
        return income;
    }

    public void setIncome(AuInteger income) {
        this.income = income;
    }

    public AuInteger getToAmount() {
        return toAmount;
    }

    public void setToAmount(AuInteger toAmount) {
        this.toAmount = toAmount;
    }

}
