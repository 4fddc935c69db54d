/*
 * Holds one line of invoice figures: a code, a name, a measure unit, a quantity, a price, a vat
 * percent and three money totals. Each value is kept exactly as a caller sets it, and nothing is
 * checked or recalculated. Instances are meant to be gathered in
 * ManagerInvoiceDiscountAllowanceModelList, which accepts only this type.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;

public class ManagerInvoiceDiscountAllowanceModel extends DataModel {

    /**
     * Passes the id straight to DataModel; every other field stays null until its setter is
     * called.
     */
    public ManagerInvoiceDiscountAllowanceModel(int id) {
        super(id);
    }


    private String sapCode;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String measureUnitName;

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    /**
     * A boxed Integer, so it can be null; a caller that unboxes it before setQuantity has run gets
     * a NullPointerException.
     */
    private Integer quantity;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    private AuMoney price;

    public AuMoney getPrice() {
        return price;
    }

    public void setPrice(AuMoney price) {
        this.price = price;
    }

    /**
     * No total here is computed from price, quantity or vat; totalCost, totalVatSum and totalSum
     * hold only what was set, so changing one figure leaves the others as they were.
     */
    private AuMoney totalCost;

    public AuMoney getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(AuMoney totalCost) {
        this.totalCost = totalCost;
    }

    private AuPercent vat;

    public AuPercent getVat() {
        return vat;
    }

    public void setVat(AuPercent vat) {
        this.vat = vat;
    }

    private AuMoney totalVatSum;

    public AuMoney getTotalVatSum() {
        return totalVatSum;
    }

    public void setTotalVatSum(AuMoney totalVatSum) {
        this.totalVatSum = totalVatSum;
    }

    private AuMoney totalSum;

    public AuMoney getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(AuMoney totalSum) {
        this.totalSum = totalSum;
    }

}
