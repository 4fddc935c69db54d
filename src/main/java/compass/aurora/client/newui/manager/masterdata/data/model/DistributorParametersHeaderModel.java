/*
 * Carries the identifying data of one distributor for the form headers: codes, names, channel,
 * sales organization, division, type and active flag. All fields are plain values stored and
 * returned through bean accessors, and nothing is derived or checked.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the distributor parameters and settings forms: who the distributor is.
 */
public class DistributorParametersHeaderModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Codes here are text kept exactly as set; no parsing or padding is done.
	 */
	private String distributorCode;
	private String nationalName;
	private String internationalName;
	private String distributionChannelCode;
	private String salesOrganizationSapCode;
	private String divisionFullName;
	private String distributorTypeName;
	/**
	 * Primitive, so a header that was never filled reads as inactive rather than unknown.
	 */
	private boolean active;

	/**
	 * Only the id goes to the base model; every text field starts as null.
	 */
	public DistributorParametersHeaderModel(int id) {
		super(id);
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public String getInternationalName() {
		return internationalName;
	}

	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	public String getDistributionChannelCode() {
		return distributionChannelCode;
	}

	public void setDistributionChannelCode(String distributionChannelCode) {
		this.distributionChannelCode = distributionChannelCode;
	}

	public String getSalesOrganizationSapCode() {
		return salesOrganizationSapCode;
	}

	public void setSalesOrganizationSapCode(String salesOrganizationSapCode) {
		this.salesOrganizationSapCode = salesOrganizationSapCode;
	}

	public String getDivisionFullName() {
		return divisionFullName;
	}

	public void setDivisionFullName(String divisionFullName) {
		this.divisionFullName = divisionFullName;
	}

	public String getDistributorTypeName() {
		return distributorTypeName;
	}

	public void setDistributorTypeName(String distributorTypeName) {
		this.distributorTypeName = distributorTypeName;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Shows the national name or an empty string, never the international name or the code, so the
	 * text stays blank until setNationalName runs.
	 */
	@Override
	public String toString() {
		return nationalName == null ? "" : nationalName;
	}
}
