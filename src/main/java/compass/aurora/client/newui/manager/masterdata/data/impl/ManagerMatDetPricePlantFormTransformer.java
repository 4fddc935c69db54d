/*
 * Sets up the shared material determination form for one permission table by naming its header
 * data source.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.ui.Application;

/**
 * Backs the form of the permissions of a price list type at a plant: its header (MATDET_PRICE_PLANT_HEADERMODEL_DS) and its list of permissions.
 */
public class ManagerMatDetPricePlantFormTransformer extends AbstractManagerMatDetFormTransformer {

	public static final String HEADER_DS = "MATDET_PRICE_PLANT_HEADERMODEL_DS";

	public ManagerMatDetPricePlantFormTransformer(Application application, Object param) {
		// The header name is all this class adds; the rest comes from
		// AbstractManagerMatDetFormTransformer.
		super(application, param, HEADER_DS);
	}
}
