/*
 * Holds one line of priced items: codes and names as String, a boxed quantity, money amounts and a
 * VAT percentage. Each value is stored and returned as given. Nothing here multiplies quantity by
 * price, applies vat or sums totals, so totalCost, totalVatSum and totalSum agree only if the
 * caller sets them consistently.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

public class ManagerInvoiceDetailDiscountAllowanceModel extends DataModel {

    private String sapCode;
    private String name;
    private String measureUnitName;
    /**
     * Integer rather than int, so it can be null; unboxing a null quantity into an int throws
     * NullPointerException.
     */
    private Integer quantity;
    private AuMoney price;
    private AuMoney totalCost;
    /**
     * vat is an AuPercent, a different type from the AuMoney amounts, and is only kept for reading
     * back.
     */
    private AuPercent vat;
    private AuMoney totalVatSum;
    private AuMoney totalSum;

    /**
     * The int goes unchanged to DataModel; no field is set here.
     */
    public ManagerInvoiceDetailDiscountAllowanceModel(int distributorId) {
        super(distributorId);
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

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public AuMoney getPrice() {
        return price;
    }

    public void setPrice(AuMoney price) {
        this.price = price;
    }

    public AuMoney getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    public AuPercent getVat() {
        return vat;
    }

    public void setVat(AuPercent vat) {
        this.vat = vat;
    }

    public AuMoney getTotalVatSum() {
        return totalVatSum;
    }

    public void setTotalVatSum(AuMoney totalVatSum) {
        this.totalVatSum = totalVatSum;
    }

    public AuMoney getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(AuMoney totalSum) {
        this.totalSum = totalSum;
    }
}
