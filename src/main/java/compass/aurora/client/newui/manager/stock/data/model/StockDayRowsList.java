/*
 * Collects the rows of the stock-day grid in the order they are added. Both StockDayModelList rows
 * and group headers such as StockDayModelGroupList fit, because the list is typed as DataModel.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;

import java.util.ArrayList;
import java.util.List;

public class StockDayRowsList {

    private List<DataModel> stockDayModelLists;

    public StockDayRowsList() {
        stockDayModelLists = new ArrayList<DataModel>();
    }

    public void add(DataModel stockDayModelList) {
        this.stockDayModelLists.add(stockDayModelList);
    }

    /**
     * Returns the internal list itself, so any change the caller makes to it changes this object's
     * contents.
     */
    public List<DataModel> getStockDayModelLists() {
        return stockDayModelLists;
    }
}
