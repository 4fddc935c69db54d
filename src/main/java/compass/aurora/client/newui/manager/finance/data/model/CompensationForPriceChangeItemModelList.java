/*
 * Restricts a DataModelList to item models of one type. addDataModel checks each element's type
 * before the base class stores it, and getItemClassName reports which class the list holds.
 */
package compass.aurora.client.newui.manager.finance.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class CompensationForPriceChangeItemModelList extends DataModelList {

    public CompensationForPriceChangeItemModelList(int i) {
        super(i);
    }

    @Override
    public void addDataModel(DataModel dataModel) throws Exception {
        // A subclass of the item model also passes this check. A null argument fails instanceof
        // and so takes the exception branch.
        if(dataModel instanceof CompensationForPriceChangeItemModel)
        {
            super.addDataModel(dataModel);
        }
        else
        {
            throw new AuErrorException("Incorrect Type for CompensationForPriceChangeItemModel");
        }

    }

    @Override
    public String getItemClassName() {
        // Returns the fully qualified name of the item model class, with its package prefix.
        return CompensationForPriceChangeItemModel.class.getName();
    }

}
