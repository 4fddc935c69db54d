/*
 * Holds one MatDet row as a plain bean that also implements SelectionElement, so the row carries
 * its own selected flag next to its data. Fields are only stored and returned; none is derived
 * from another or checked.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import compass.aurora.client.newui.data.model.SelectionElement;

import core.aurora.client.newui.data.model.DataModel;

import java.util.Date;

public class MatDetModel extends DataModel implements SelectionElement {

    private String conditionRecordNumber;
    /**
     * The ids are Integer rather than int, so an unset id reads null, and unboxing one into an int
     * throws NullPointerException.
     */
    private Integer groupId;
    /**
     * setHandleDate stores the caller's mutable Date object, not a copy, so later changes to it
     * show through getHandleDate.
     */
    private Date handleDate;
    private Integer matDetId;
    private String name;
    private Integer productId;
    private String productName;
    private String repItemCode;
    private String sapCode;
    /**
     * The three allow flags start false and are read through get-prefixed getters further down.
     */
    private boolean allowLayers;
    private boolean allowPallets;
    private boolean allowCases;
    /**
     * Starts unselected; the SelectionElement methods below only read and write this flag and
     * notify nobody.
     */
    private boolean isSelection = false;

    public MatDetModel(int id) {
        super(id);
    }

    public String getConditionRecordNumber() {
        return conditionRecordNumber;
    }

    public void setConditionRecordNumber(String conditionRecordNumber) {
        this.conditionRecordNumber = conditionRecordNumber;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Date getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(Date handleDate) {
        this.handleDate = handleDate;
    }

    public Integer getMatDetId() {
        return matDetId;
    }

    public void setMatDetId(Integer matDetId) {
        this.matDetId = matDetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRepItemCode() {
        return repItemCode;
    }

    public void setRepItemCode(String repItemCode) {
        this.repItemCode = repItemCode;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public boolean isSelection() {
        return isSelection;
    }

    @Override
    public void setSelection(boolean selection) {
        isSelection = selection;
    }

    public boolean getAllowCases() {
        return allowCases;
    }

    public void setAllowCases(boolean allowCases) {
        this.allowCases = allowCases;
    }

    public boolean getAllowLayers() {
        return allowLayers;
    }

    public void setAllowLayers(boolean allowLayers) {
        this.allowLayers = allowLayers;
    }

    public boolean getAllowPallets() {
        return allowPallets;
    }

    public void setAllowPallets(boolean allowPallets) {
        this.allowPallets = allowPallets;
    }
}
