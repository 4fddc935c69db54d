/*
 * A list that accepts only ManagerDiscountModel items and reports that class name as its item
 * type.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class ManagerDiscountModelList extends DataModelList {
    public ManagerDiscountModelList(int oid) {
        super(oid);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // null fails instanceof, so it is rejected with AuErrorException. Subclasses of
        // ManagerDiscountModel are accepted.
        if(dataModel instanceof ManagerDiscountModel) {
            super.addDataModel(dataModel);
        } else {
            throw new AuErrorException("Incorrect Type for ManagerDiscountModel");
        }
    }

    @Override
    public String getItemClassName() {
        // Yields the fully qualified name
        // compass.aurora.client.newui.manager.finance.data.model.ManagerDiscountModel.
        return ManagerDiscountModel.class.getName();
    }
}
