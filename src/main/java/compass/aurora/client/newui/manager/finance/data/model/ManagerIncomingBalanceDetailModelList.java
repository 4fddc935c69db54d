/*
 * Restricts a DataModelList to ManagerIncomingBalanceDetailModel items by checking each added
 * model, and reports that type's class name.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerIncomingBalanceDetailModelList extends DataModelList {

    public ManagerIncomingBalanceDetailModelList(int distributorId) {
        super(distributorId);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // instanceof is false for null, so a null model also takes the throwing branch; subclasses
        // of the item type pass.
        if (dataModel instanceof ManagerIncomingBalanceDetailModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for ManagerIncomingBalanceDetailModel");
        }
    }

    @Override
    public String getItemClassName() {
        // Returns the fully qualified name, package included.
        return ManagerIncomingBalanceDetailModel.class.getName();
    }
}
