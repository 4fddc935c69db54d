/*
 * Stores one address row as plain bean fields with no checks between them. Its displayed text
 * comes from the name alone.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Address of a distributor as a grid row: SAP code, name, address text and whether it is active.
 */
public class LegalAddressModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private String addressName;
	/**
	 * Plant is a text field set independently of the SAP code and the address text.
	 */
	private String plant;
	/**
	 * Primitive, so a row that was never filled reads as inactive.
	 */
	private boolean active;

	public LegalAddressModel(int id) {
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

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getPlant() {
		return plant;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Returns the name or an empty string, never the address text, so two addresses with the same
	 * name show the same label.
	 */
	@Override
	public String toString() {
		return name == null ? "" : name;
	}
}
