/*
 * Holds one currency choice, an SAP code and a name, with the name as its displayed text.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A currency offered as the distributor's currency.
 */
public class DistributorSettingsCurrencyModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public DistributorSettingsCurrencyModel(int id) {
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

	/**
	 * Empty string when no name is set; the SAP code is never used as a fallback label.
	 */
	@Override
	public String toString() {
		return name == null ? "" : name;
	}
}
