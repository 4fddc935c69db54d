/*
 * Hands the shared material determination form transformer the header data source name for the
 * sales organization form. All other behaviour is inherited.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.ui.Application;

/**
 * Backs the form of the permissions of a sales organization (KOTD880): its header (MATDET_SALES_ORG_HEADERMODEL_DS) and its list of permissions.
 */
public class ManagerMatDetSalesOrgFormTransformer extends AbstractManagerMatDetFormTransformer {

	/**
	 * Public constant; the constructor hands this same value to the superclass as the header key.
	 */
	public static final String HEADER_DS = "MATDET_SALES_ORG_HEADERMODEL_DS";

	public ManagerMatDetSalesOrgFormTransformer(Application application, Object param) {
		super(application, param, HEADER_DS);
	}
}
