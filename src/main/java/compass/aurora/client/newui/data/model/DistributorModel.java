/*
 * One distributor row keyed by the DataModel id. It holds text fields for the SAP code, name,
 * bill-to, type name and distribution channel, plus an active flag, and shows as its name.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A distributor in the distributor selection lists.
 */
public class DistributorModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private String billTo;
	private boolean active;
	private String typeName;
	/**
	 * Held as plain text, not as a DistributionChannelModel, so nothing links it to the channel
	 * rows.
	 */
	private String distributionChannel;

	public DistributorModel(int id) {
		super(id);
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

	public String getBillTo() {
		return billTo;
	}

	public void setBillTo(String billTo) {
		this.billTo = billTo;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getDistributionChannel() {
		return distributionChannel;
	}

	public void setDistributionChannel(String distributionChannel) {
		this.distributionChannel = distributionChannel;
	}

	@Override
	public String toString() {
		// Empty rather than "null" when the name is unset, so list cells stay blank.
		return name == null ? "" : name;
	}
}
