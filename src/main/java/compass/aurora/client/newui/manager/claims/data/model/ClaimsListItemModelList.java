/*
 * Typed list for claims-list rows: addDataModel forwards only ClaimsListItemModel instances to
 * DataModelList and throws AuErrorException for anything else, null included, while
 * getItemClassName reports that same class so the list and its item type stay paired.
 */
package compass.aurora.client.newui.manager.claims.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ClaimsListItemModelList extends DataModelList {

    public ClaimsListItemModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        if (dataModel instanceof ClaimsListItemModel)
            super.addDataModel(dataModel);
        else
            throw new AuErrorException("Incorrect Type for ClaimsListItemModel");
    }

    @Override
    public String getItemClassName() {
        return ClaimsListItemModel.class.getName();
    }
}
