/*
 * One address row keyed by the DataModel id, with its distributor's id and an active flag; it
 * shows as its name.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A delivery address of a distributor.
 */
public class AddressModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private int distributorId;
	private boolean active;

	public AddressModel(int id) {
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

	public int getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(int distributorId) {
		this.distributorId = distributorId;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public String toString() {
		// A null name shows as an empty string rather than "null" in lists and fields.
		return name == null ? "" : name;
	}
}
