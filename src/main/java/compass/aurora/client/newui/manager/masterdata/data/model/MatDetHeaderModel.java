/*
 * Holds the display fields of one MatDet header row as a plain bean: each getter returns the field
 * as last set, and nothing is computed, converted or checked. The id goes straight to the
 * DataModel constructor, and no setter here touches it.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

import java.util.Date;

public class MatDetHeaderModel extends DataModel {

    private String addressName;
    private String addressSapCode;
    private String channelName;
    private String className;
    /**
     * Kept apart from utilDate below: setting one leaves the other unchanged, so code that fills
     * this model must set whichever one the reader expects, or both.
     */
    private AuDate date;
    private String distrName;
    private String distrTypeName;
    /**
     * Only stored here; writing it fires nothing in this class, and its getter uses the get prefix
     * rather than is.
     */
    private boolean fireOnChange;
    /**
     * Primitive, so it reads 0 until set, while positionNumber below is an Integer that stays null
     * until set; a caller unboxing that one into an int must allow for null.
     */
    private int oidAsInt;
    private String plantName;
    private Integer positionNumber;
    private String regionName;
    private String salesOrgName;
    /**
     * setUtilDate keeps the caller's Date object itself, not a copy, so later changes to that
     * mutable Date show through getUtilDate.
     */
    private Date utilDate;

    public MatDetHeaderModel(int id) {
        super(id);
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressSapCode() {
        return addressSapCode;
    }

    public void setAddressSapCode(String addressSapCode) {
        this.addressSapCode = addressSapCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public String getDistrName() {
        return distrName;
    }

    public void setDistrName(String distrName) {
        this.distrName = distrName;
    }

    public String getDistrTypeName() {
        return distrTypeName;
    }

    public void setDistrTypeName(String distrTypeName) {
        this.distrTypeName = distrTypeName;
    }

    public boolean getFireOnChange() {
        return fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
        this.fireOnChange = fireOnChange;
    }

    public int getOidAsInt() {
        return oidAsInt;
    }

    public void setOidAsInt(int oidAsInt) {
        this.oidAsInt = oidAsInt;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public Integer getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(Integer positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSalesOrgName() {
        return salesOrgName;
    }

    public void setSalesOrgName(String salesOrgName) {
        this.salesOrgName = salesOrgName;
    }

    public Date getUtilDate() {
        return utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }

}
