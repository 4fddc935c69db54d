/*
 * Specializes the shared material determination prefilter for one combination of choices.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.ui.Application;

/**
 * Backs the prefilter dialog choosing the sales organization and the plant of the permissions to show.
 */
public class ManagerMatDetPlantPrefilterFormTransformer extends AbstractManagerMatDetPrefilterFormTransformer {

	public ManagerMatDetPlantPrefilterFormTransformer(Application application, Object param) {
		// Forwards both arguments unchanged; all behaviour is inherited.
		super(application, param);
	}
}
