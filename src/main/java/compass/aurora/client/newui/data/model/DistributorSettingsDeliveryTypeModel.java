/*
 * A row with a SAP code and a name, keyed by the DataModel id. It shows as its name, or as an
 * empty string when the name is null.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A delivery type offered as the distributor's default one.
 */
public class DistributorSettingsDeliveryTypeModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;

	public DistributorSettingsDeliveryTypeModel(int id) {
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
		return name == null ? "" : name;
	}
}
