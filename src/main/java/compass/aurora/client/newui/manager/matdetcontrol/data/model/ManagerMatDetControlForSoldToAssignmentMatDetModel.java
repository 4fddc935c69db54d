/*
 * Represents one sold-to permission row with sixteen mutable fields: eleven strings, two AuDate
 * bounds and three booleans, each behind a plain getter and setter. The setters store their
 * argument and nothing else. Strings and dates default to null and booleans to false. No rule
 * across fields, such as the start date preceding the finish date, is enforced, so the row holds
 * exactly what its filler puts in.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * One permission row of the sold-to permissions grid: who entered it and its state (active, new,
 * edited), the level it sits on and what it applies to (material, channel, plant, price list,
 * sold-to, ship-to), its validity and the order units it allows (a count of 0 shows as false).
 */
public class ManagerMatDetControlForSoldToAssignmentMatDetModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String userName;
    /**
     * getActivitylevel and setActivitylevel keep this lower-case spelling; code that binds by
     * member name must match it.
     */
    private String activitylevel;
    /**
     * level is an unchecked string; nothing compares it with the sold-to header's level code.
     */
    private String level;
    private String sapCode;
    private String repCode;
    private String materialName;
    private String distributionChannel;
    private String plant;
    private String priceList;
    private String client;
    private String address;
    /**
     * Either date may be null, and a finish before the start is accepted unchanged.
     */
    private AuDate startDate;
    private AuDate finishDate;
    /**
     * Primitive booleans default to false, so an untouched row reports every unit as false.
     */
    private boolean cases;
    private boolean layers;
    private boolean pallets;

    public ManagerMatDetControlForSoldToAssignmentMatDetModel(int id) {
        super(id);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getActivitylevel() {
        return activitylevel;
    }

    public void setActivitylevel(String activitylevel) {
        this.activitylevel = activitylevel;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getPriceList() {
        return priceList;
    }

    public void setPriceList(String priceList) {
        this.priceList = priceList;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    /**
     * These accessors use the get prefix rather than is, so the names are getCases, getLayers and
     * getPallets.
     */
    public boolean getCases() {
        return cases;
    }

    public void setCases(boolean cases) {
        this.cases = cases;
    }

    public boolean getLayers() {
        return layers;
    }

    public void setLayers(boolean layers) {
        this.layers = layers;
    }

    public boolean getPallets() {
        return pallets;
    }

    public void setPallets(boolean pallets) {
        this.pallets = pallets;
    }
}
