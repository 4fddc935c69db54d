/*
 * Adds nothing to DistributorsSelectionReportsTransformer: the filter tree and the distributor
 * list come wholly from it, and the constructor only passes the application on.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.client.newui.manager.stock.data.impl.DistributorsSelectionReportsTransformer;
import compass.aurora.client.ui.Application;

/**
 * Distributors of the distributor parameters selection: the filter tree (activity, channel, type,
 * form of reporting, region) and the distributors that pass its checked filters, as the stock
 * reports' distributor selection gives them.
 */
public class DistributorSelectionDistributorParametersTransformer extends DistributorsSelectionReportsTransformer {

    public DistributorSelectionDistributorParametersTransformer(Application application) {
        super(application);
    }
}
