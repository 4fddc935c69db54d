/*
 * Plain row data for a distributor's delivery address: six fields behind getters and setters, with
 * no checks or derived values, and the id passed to DataModel.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * One delivery address of a distributor, as a row of the assignment form: the distributor's code,
 * sales channel and name, and the address's id, code and text. Templates are assigned to the
 * address, so the row's id is the address's OID.
 */
public class DirectDeliveryDistributorModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String distrChannelShort;
	private String name;
	/**
	 * A primitive int, so a row whose setter was never called reports 0 here, while the string
	 * fields report null.
	 */
	private int addressId;
	private String addressCode;
	private String addressName;

	/**
	 * The id given here and addressId are set separately; nothing in this class keeps them equal.
	 */
	public DirectDeliveryDistributorModel(int id) {
		super(id);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getDistrChannelShort() {
		return distrChannelShort;
	}

	public void setDistrChannelShort(String distrChannelShort) {
		this.distrChannelShort = distrChannelShort;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}
}
