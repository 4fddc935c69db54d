/*
 * Describes from when and where a product permission list holds: the start date, the level code,
 * the ids of the sales organisation, channel, distributor, address, plant and price list type, and
 * names to show. Sales organisation and channel are kept as SAP code strings, the others as
 * Integer OIDs. Ids and names are separate plain fields: setting an id never fills or changes a
 * name, so whoever fills the header sets both. The region and the distributor type have only a
 * name here, no id.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The header of a product permission list: the date from which the permissions hold.
 */
public class MatDetListHeader extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The first day the permissions hold; null is stored as is.
	 */
	private AuDate date;
	// Where the list's permissions are set (the criteria the list is read by: the level's
	// code, e.g. KOTD501, the SAP codes of the sales organisation and the channel, the OIDs of
	// the distributor, the address, the plant and the price list type) and their names to show.
	private String matDetLevel;
	/**
	 * Strings, unlike the Integer ids below, because these hold SAP codes rather than OIDs.
	 */
	private String salesOrganizationId;
	private String distributionChannelId;
	private Integer distributorId;
	private Integer addressId;
	private Integer plantId;
	private Integer priceListTypeId;
	/**
	 * Display names only; nothing in this class keeps them in step with the ids above.
	 */
	private String salesOrgName;
	private String channelName;
	private String plantName;
	/**
	 * Region and distributor type appear only as names; the header holds no id for either.
	 */
	private String regionName;
	private String distrName;
	private String distrTypeName;
	private String addressName;
	private String addressSapCode;

	public MatDetListHeader() {
	}

	public MatDetListHeader(OID oid) {
		super(oid);
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	public String getMatDetLevel() {
		return matDetLevel;
	}

	public void setMatDetLevel(String matDetLevel) {
		this.matDetLevel = matDetLevel;
	}

	public String getSalesOrganizationId() {
		return salesOrganizationId;
	}

	public void setSalesOrganizationId(String salesOrganizationId) {
		this.salesOrganizationId = salesOrganizationId;
	}

	public String getDistributionChannelId() {
		return distributionChannelId;
	}

	public void setDistributionChannelId(String distributionChannelId) {
		this.distributionChannelId = distributionChannelId;
	}

	public Integer getDistributorId() {
		return distributorId;
	}

	/**
	 * An Integer here, whereas OrderBO and LastClosedReportDay keep the distributor as an OID.
	 */
	public void setDistributorId(Integer distributorId) {
		this.distributorId = distributorId;
	}

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getPriceListTypeId() {
		return priceListTypeId;
	}

	public void setPriceListTypeId(Integer priceListTypeId) {
		this.priceListTypeId = priceListTypeId;
	}

	public String getSalesOrgName() {
		return salesOrgName;
	}

	public void setSalesOrgName(String salesOrgName) {
		this.salesOrgName = salesOrgName;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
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
}
