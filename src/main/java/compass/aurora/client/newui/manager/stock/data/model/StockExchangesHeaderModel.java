/*
 * Holds the header of the stock-exchanges view: a distributor name and a date, both set and read
 * by the caller.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class StockExchangesHeaderModel extends DataModel {

    private String distributor;
    private AuDate date;

    public StockExchangesHeaderModel(int orderId) {
        super(orderId);
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }
}
