/*
 * Specializes the shared material determination prefilter for one combination of choices.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.ui.Application;

/**
 * Backs the prefilter dialog choosing the sales organization, the price list type and the plant of the permissions to show.
 */
public class ManagerMatDetPricePlantPrefilterFormTransformer extends AbstractManagerMatDetPrefilterFormTransformer {

	public ManagerMatDetPricePlantPrefilterFormTransformer(Application application, Object param) {
		// Forwards both arguments unchanged; all behaviour is inherited.
		super(application, param);
	}
}
