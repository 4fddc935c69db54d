/*
 * Typed list that accepts only ClaimItemMisfitModel instances, imported from the distributor
 * claims package rather than this one, and throws AuErrorException for any other object or null.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import compass.aurora.client.newui.distributor.claims.data.model.ClaimItemMisfitModel;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ClaimItemMisfitModelList  extends DataModelList {

    public ClaimItemMisfitModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof ClaimItemMisfitModel)
            super.addDataModel(dataModel);
        else
            throw new AuErrorException("Incorrect Type for ClaimItemMisfitModel");
    }

    @Override
    public String getItemClassName() {
        // Names the same class that the add check tests, so the reported item type and the
        // accepted type match.
        return ClaimItemMisfitModel.class.getName();
    }

}
