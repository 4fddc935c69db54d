/*
 * Holds one SAP distributor type row, an SAP code and a name, on top of the id-keeping DataModel
 * base. toString returns the name, so any widget that prints rows shows the name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * ATLAS (SAP) payment type of a distributor type: its SAP code and name.
 */
public class SAPDistributorTypeModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public SAPDistributorTypeModel(int id) {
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

	@Override
	public String toString() {
		// A null name prints as an empty string, never as the text "null".
		return name == null ? "" : name;
	}
}
