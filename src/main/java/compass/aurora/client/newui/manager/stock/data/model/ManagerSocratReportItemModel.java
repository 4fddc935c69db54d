/*
 * Holds one report row: two codes, a name and five money figures (accauntable, own, claimable,
 * sales, missed). SocratReportProductTotalModel carries the same five figures behind Sum-suffixed
 * accessors, but neither class adds rows up, so any total must be filled in by a caller.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

public class ManagerSocratReportItemModel extends DataModel{

    /**
     * code and repItemCode are separate String fields with no check between them.
     */
    private String code;
    private String repItemCode;
    private String name;
    /**
     * All five amounts are AuMoney and start null, so a reader must handle an unset figure.
     */
    private AuMoney accauntable;
    private AuMoney own;
    private AuMoney claimable;
    private AuMoney sales;
    private AuMoney missed;

    public ManagerSocratReportItemModel(int id) {
        super(id);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRepItemCode() {
        return repItemCode;
    }

    public void setRepItemCode(String repItemCode) {
        this.repItemCode = repItemCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AuMoney getAccauntable() {
        return accauntable;
    }

    public void setAccauntable(AuMoney accauntable) {
        this.accauntable = accauntable;
    }

    public AuMoney getOwn() {
        return own;
    }

    public void setOwn(AuMoney own) {
        this.own = own;
    }

    public AuMoney getClaimable() {
        return claimable;
    }

    public void setClaimable(AuMoney claimable) {
        this.claimable = claimable;
    }

    public AuMoney getSales() {
        return sales;
    }

    public void setSales(AuMoney sales) {
        this.sales = sales;
    }

    public AuMoney getMissed() {
        return missed;
    }

    public void setMissed(AuMoney missed) {
        this.missed = missed;
    }
}
