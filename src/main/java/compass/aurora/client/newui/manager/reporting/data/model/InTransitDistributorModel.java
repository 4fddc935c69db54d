/*
 * Header bean of four text fields over a DataModel id; even the date is plain text, so nothing
 * here parses or checks it.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Distributor header of the in-transit report: the distributor's code and name (filled from the
 * distributor by POJOInTransitDistributorModelDescriptor), the name of the stock address and the
 * arrival date chosen in the header, as text.
 */
public class InTransitDistributorModel extends DataModel {

	private String distributorCode;
	private String name;
	private String addressName;
	/**
	 * Because the date is a string, sorting or comparing these values compares text, not dates.
	 */
	private String possibleArrivalDate;

	public InTransitDistributorModel(int id) {
		super(id);
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	/**
	 * The arrival date shown in the header (dd.MM.yyyy); the date list of the header's selection
	 * field sets it.
	 */
	public String getPossibleArrivalDate() {
		return possibleArrivalDate;
	}

	public void setPossibleArrivalDate(String possibleArrivalDate) {
		this.possibleArrivalDate = possibleArrivalDate;
	}
}
