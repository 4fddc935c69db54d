/*
 * Holds one ship-to address of a distributor as a mutable bean: its names, SAP code, owning
 * distributor's OID, active flag and supplying plant, each with a plain getter and setter.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A ship-to address (storehouse) of a distributor.
 */
public class Address extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String addressName;
	private String sapCode;
	/**
	 * Only the owner's OID is kept, not a Distributor object, so an Address never reaches into its
	 * owner's fields; the plant, by contrast, is held as a whole object.
	 */
	private OID distributorId;
	private boolean active;
	private Plant plant;

	public Address() {
	}

	public Address(OID oid) {
		super(oid);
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

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public OID getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(OID distributorId) {
		this.distributorId = distributorId;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * The plant that supplies the address.
	 */
	public Plant getPlant() {
		return plant;
	}

	public void setPlant(Plant plant) {
		this.plant = plant;
	}
}
