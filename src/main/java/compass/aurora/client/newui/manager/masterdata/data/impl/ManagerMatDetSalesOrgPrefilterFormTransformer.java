/*
 * Binds the shared prefilter form transformer to the sales organization permissions. It adds no
 * state or behaviour and passes application and parameter straight to the superclass.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.ui.Application;

/**
 * Backs the prefilter dialog choosing the sales organization of the permissions to show.
 */
public class ManagerMatDetSalesOrgPrefilterFormTransformer extends AbstractManagerMatDetPrefilterFormTransformer {

	public ManagerMatDetSalesOrgPrefilterFormTransformer(Application application, Object param) {
		super(application, param);
	}
}
