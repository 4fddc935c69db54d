/*
 * A plain bean for a plant's storage location: its code, a remark and the owning plant, each null
 * until set.
 */
package compass.aurora.business.transport;

import compass.aurora.business.Plant;
import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A storage location of a plant, from which direct deliveries are shipped.
 */
public class StorageLocation extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String remark;
	/**
	 * Held as the whole Plant object rather than its id, so a location carries its plant with it.
	 */
	private Plant plant;

	public StorageLocation() {
	}

	public StorageLocation(OID oid) {
		super(oid);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The plant the location belongs to.
	 */
	public Plant getPlant() {
		return plant;
	}

	public void setPlant(Plant plant) {
		this.plant = plant;
	}
}
