/*
 * Typed list that admits only ManagerCloseCreditsModel items into the inherited DataModelList and
 * reports that class name as its item type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerCloseCreditsModelList extends DataModelList {

    public ManagerCloseCreditsModelList(int id) {
        super(id);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // Any other type, null included, raises AuErrorException before the superclass is reached.
        if (dataModel instanceof ManagerCloseCreditsModel)
            super.addDataModel(dataModel);
        else throw new AuErrorException("Incorrect Type for ManagerCloseCreditsModel");

    }

    @Override
    public String getItemClassName() {
        return ManagerCloseCreditsModel.class.getName();
    }
}
