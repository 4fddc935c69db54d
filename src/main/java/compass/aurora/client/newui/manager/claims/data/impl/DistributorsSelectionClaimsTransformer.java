/*
 * Adds nothing to the payments' distributor selection: the constructor only passes the application
 * on, so claims get the same grid and filter tree.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.client.newui.manager.finance.data.impl.DistributorsSelectionPaymentsTransformer;
import compass.aurora.client.ui.Application;

/**
 * Supplies the distributor grid and the filter tree that narrows it, as the payments' distributor
 * selection does.
 */
public class DistributorsSelectionClaimsTransformer extends DistributorsSelectionPaymentsTransformer {

	public DistributorsSelectionClaimsTransformer(Application app) {
		super(app);
	}
}
