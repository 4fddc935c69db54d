/*
 * A DataModelList that accepts only DistributorSettingsDeliveryTypeModel rows and reports that
 * class as its item type.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

/**
 * Delivery types the distributor may have as default.
 */
public class DistributorSettingsDeliveryTypeModelList extends DataModelList {

	private static final long serialVersionUID = 1L;

	public DistributorSettingsDeliveryTypeModelList(int id) {
		super(id);
	}

	/**
	 * Only DistributorSettingsDeliveryTypeModel rows are taken; any other row throws AuErrorException.
	 */
	@Override
	public void addDataModel(DataModel dataModel) throws Exception {
		// Checked before the superclass adds, so a wrong row never enters the list; null also
		// fails instanceof and throws.
		if (!(dataModel instanceof DistributorSettingsDeliveryTypeModel)) {
			throw new AuErrorException("Incorrect Type for DistributorSettingsDeliveryTypeModel");
		}
		super.addDataModel(dataModel);
	}

	@Override
	public String getItemClassName() {
		// Must name the same class as the check above, or the reported item type and the accepted
		// rows would disagree.
		return DistributorSettingsDeliveryTypeModel.class.getName();
	}
}
