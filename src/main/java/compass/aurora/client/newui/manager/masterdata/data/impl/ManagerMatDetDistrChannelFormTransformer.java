/*
 * Sets up the shared material determination form for one permission table by naming its header
 * data source.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.ui.Application;

/**
 * Backs the form of the permissions of a distribution channel of a sales organization (KOTD002): its header (MATDET_DISTR_CHANNEL_HEADERMODEL_DS) and its list of permissions.
 */
public class ManagerMatDetDistrChannelFormTransformer extends AbstractManagerMatDetFormTransformer {

	public static final String HEADER_DS = "MATDET_DISTR_CHANNEL_HEADERMODEL_DS";

	public ManagerMatDetDistrChannelFormTransformer(Application application, Object param) {
		// The header name is all this class adds; every other behaviour comes from
		// AbstractManagerMatDetFormTransformer.
		super(application, param, HEADER_DS);
	}
}
