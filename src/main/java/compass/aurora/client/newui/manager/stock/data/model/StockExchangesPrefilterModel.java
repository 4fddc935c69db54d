/*
 * Holds the prefilter inputs for the stock-exchanges view: the date being asked for and the date
 * of the last closed day. Nothing here compares the two dates.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

public class StockExchangesPrefilterModel extends DataModel {

    private AuDate lastClosedDayDate;
    private AuDate date;

    public StockExchangesPrefilterModel(int orderId) {
        super(orderId);
    }

    public AuDate getLastClosedDayDate() {
        return lastClosedDayDate;
    }

    public void setLastClosedDayDate(AuDate lastClosedDayDate) {
        this.lastClosedDayDate = lastClosedDayDate;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }
}
