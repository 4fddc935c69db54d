/*
 * A list that accepts only ManagerCreditLinesModel items and reports that class name as its item
 * type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerCreditLinesModelList extends DataModelList {
    public ManagerCreditLinesModelList(int oid) {
        super(oid);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A null argument fails instanceof and is rejected with AuErrorException, while a subclass
        // of ManagerCreditLinesModel passes.
        if(dataModel instanceof ManagerCreditLinesModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for ManagerCreditLinesModel");
        }
    }

    @Override
    public String getItemClassName() {
        // Class.getName gives the fully qualified name, here
        // compass.aurora.client.newui.manager.finance.data.model.ManagerCreditLinesModel.
        return ManagerCreditLinesModel.class.getName();
    }
}
