/*
 * Typed list container that admits only ClaimDocsListItemModel entries and reports that class's
 * fully qualified name as its item type.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ClaimDocsListItemModelList extends DataModelList {

    public ClaimDocsListItemModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Any other object, null included, fails the instanceof check and raises AuErrorException
        // before the base list is touched.
        if (dataModel instanceof ClaimDocsListItemModel)
            super.addDataModel(dataModel);
        else
            throw new AuErrorException("Incorrect Type for ClaimDocsListItemModel");
    }

    @Override
    public String getItemClassName() {
        return compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModel.class.getName();
    }
}
