/*
 * Holds the header values of the available-materials screen as plain properties. Each getter
 * returns exactly what its setter stored; nothing is checked, trimmed or derived, and every field
 * is null until it is set.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import compass.aurora.business.SalesOrganization;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * Header of the available-materials screen: the distributor, its ship-to address and the price
 * list and plant the address is served from, as of the report date.
 */
public class AvailableMaterialsDistributorModel extends DataModel {

    private static final long serialVersionUID = 1L;

    private String distributorCode;
    private String distributorName;
    private String salesOrgSapCode;
    /**
     * Set on its own, apart from salesOrgSapCode, so the two agree only if the caller keeps them
     * in step.
     */
    private SalesOrganization salesOrg;
    private String distrChannelShort;
    private String addressName;
    private String addressSapCode;
    /**
     * The plant is held as a code string, not as a Plant object.
     */
    private String plant;
    private String priceListSapCode;
    private String priceListName;
    /**
     * The report date; null until setDate is called.
     */
    private AuDate date;

    /**
     * The id is passed unchanged to DataModel.
     */
    public AvailableMaterialsDistributorModel(int id) {
        super(id);
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getSalesOrgSapCode() {
        return salesOrgSapCode;
    }

    public void setSalesOrgSapCode(String salesOrgSapCode) {
        this.salesOrgSapCode = salesOrgSapCode;
    }

    public SalesOrganization getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(SalesOrganization salesOrg) {
        this.salesOrg = salesOrg;
    }

    public String getDistrChannelShort() {
        return distrChannelShort;
    }

    public void setDistrChannelShort(String distrChannelShort) {
        this.distrChannelShort = distrChannelShort;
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

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getPriceListSapCode() {
        return priceListSapCode;
    }

    public void setPriceListSapCode(String priceListSapCode) {
        this.priceListSapCode = priceListSapCode;
    }

    public String getPriceListName() {
        return priceListName;
    }

    public void setPriceListName(String priceListName) {
        this.priceListName = priceListName;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }
}
