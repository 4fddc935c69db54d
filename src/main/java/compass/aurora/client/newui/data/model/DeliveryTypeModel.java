/*
 * One delivery type row keyed by the DataModel id, with its SAP code, name and load limits; it
 * shows as its name.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A delivery type (transport) with its load limits.
 */
public class DeliveryTypeModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	/**
	 * Both limits are boxed, so each may be null as well as a number, and readers must handle null
	 * before unboxing.
	 */
	private Integer pallets;
	private Double maxWeight;

	public DeliveryTypeModel(int id) {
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

	public Integer getPallets() {
		return pallets;
	}

	public void setPallets(Integer pallets) {
		this.pallets = pallets;
	}

	public Double getMaxWeight() {
		return maxWeight;
	}

	public void setMaxWeight(Double maxWeight) {
		this.maxWeight = maxWeight;
	}

	@Override
	public String toString() {
		// A null name shows as an empty string rather than "null".
		return name == null ? "" : name;
	}
}
