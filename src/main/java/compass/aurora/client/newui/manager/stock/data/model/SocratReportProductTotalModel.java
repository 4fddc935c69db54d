/*
 * Holds a totals row with the same five money figures as ManagerSocratReportItemModel, plus the
 * two TotalElement flags that mark it as a group or document total. The sums are stored as set; no
 * code here adds item rows together.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuMoney;

public class SocratReportProductTotalModel extends DataModel implements TotalElement {
    public SocratReportProductTotalModel(int id) {
        super(id);
    }

    private AuMoney accauntable;
    private AuMoney own;
    private AuMoney claimable;
    private AuMoney sales;
    private AuMoney missed;

    /**
     * Defaults to false, as does isDocument; the setters here are named setGroupTotal and
     * setDocumentTotal.
     */
    private boolean isGroup;

    @Override
    public boolean isGroupTotal() {
        return isGroup;
    }

    public void setGroupTotal(boolean group) {
        isGroup = group;
    }

    private boolean isDocument;

    @Override
    public boolean isDocumentTotal() {
        return isDocument;
    }

    public void setDocumentTotal(boolean document) {
        isDocument = document;
    }


    public AuMoney getAccauntableSum() {
        return accauntable;
    }

    public void setAccauntableSum(AuMoney accauntable) {
        this.accauntable = accauntable;
    }

    public AuMoney getOwnSum() {
        return own;
    }

    public void setOwnSum(AuMoney own) {
        this.own = own;
    }

    public AuMoney getClaimableSum() {
        return claimable;
    }

    public void setClaimableSum(AuMoney claimable) {
        this.claimable = claimable;
    }

    /**
     * The getter is getSaleSum but the setter is setSalesSum; both read or write the sales field.
     */
    public AuMoney getSaleSum() {
        return sales;
    }

    public void setSalesSum(AuMoney sales) {
        this.sales = sales;
    }

    public AuMoney getMissedSum() {
        return missed;
    }

    public void setMissedSum(AuMoney missed) {
        this.missed = missed;
    }
}
