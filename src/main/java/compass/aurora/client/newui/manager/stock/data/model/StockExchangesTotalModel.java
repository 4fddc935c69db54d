/*
 * Holds the summed amounts on the sending and receiving sides of stock-exchange lines. It marks
 * itself as a total row through TotalElement. The sums are not calculated here and are stored as
 * the caller gives them.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.service.datatypes.AuInteger;

public class StockExchangesTotalModel extends DataModel implements TotalElement {

    private AuInteger fromAmount;
    private AuInteger toAmount;

    public StockExchangesTotalModel(int orderId) {
        super(orderId);
    }

    public AuInteger getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(AuInteger fromAmount) {
        this.fromAmount = fromAmount;
    }

    public AuInteger getToAmount() {
        return toAmount;
    }

    public void setToAmount(AuInteger toAmount) {
        this.toAmount = toAmount;
    }

    /**
     * Fixed answers for TotalElement: this row is always a group total and never a document total.
     */
    @Override
    public boolean isGroupTotal() {
        return true;
    }

    @Override
    public boolean isDocumentTotal() {
        return false;
    }
}
