/*
 * Holds a distributor type's national name for a grid row, keyed by the id the constructor hands
 * to the base model.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Distributor type of Aurora (credit, prepayment, pseudo-consignee) as a grid row.
 */
public class AuroraDistributorTypeModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String nationalName;

	public AuroraDistributorTypeModel(int id) {
		super(id);
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	/**
	 * Returns an empty string instead of null while no name is set, so callers never get null from
	 * toString.
	 */
	@Override
	public String toString() {
		return nationalName == null ? "" : nationalName;
	}
}
