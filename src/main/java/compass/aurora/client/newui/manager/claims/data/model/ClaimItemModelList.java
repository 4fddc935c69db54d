/*
 * Typed list that admits only ClaimItemModel entries; any other object, and null, is rejected with
 * a plain Exception rather than AuErrorException, so a handler catching only AuErrorException will
 * not catch it.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

public class ClaimItemModelList extends DataModelList {

    public ClaimItemModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof ClaimItemModel)
            super.addDataModel(dataModel);
        else
            throw new Exception("Incorrect Type for ClaimItemModel");
    }

    @Override
    public String getItemClassName() {
        return ClaimItemModel.class.getName();
    }

}
