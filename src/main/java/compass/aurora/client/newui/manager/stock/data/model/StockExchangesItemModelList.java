/*
 * A typed list of stock-exchange lines. It passes only StockExchangesItemModel items on to
 * DataModelList and names that class as its item type.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuErrorException;

public class StockExchangesItemModelList extends DataModelList {
    public StockExchangesItemModelList(int id) {
        super(id);
    }

    /**
     * Anything else is rejected with AuErrorException, including null, because instanceof is false
     * for null.
     */
    @Override
    public void addDataModel(DataModel item) throws Exception {
        if (item instanceof StockExchangesItemModel) {
            super.addDataModel(item);
        } else {
            throw new AuErrorException("Incorrect Type for StockExchangesItemModel");
        }
    }

    /**
     * Returns the fully qualified class name, which matches the type enforced in addDataModel.
     */
    @Override
    public String getItemClassName() {
        return StockExchangesItemModel.class.getName();
    }
}
