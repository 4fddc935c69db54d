/*
 * Holds one totals row for an order list and, through TotalElement, reports whether it is a group
 * total, a document total, both or neither. The totals themselves are Strings set by a caller;
 * nothing here sums OrderItemModel lines.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;

public class OrderTotalItemModel extends DataModel implements TotalElement {
    public OrderTotalItemModel(int id) {
        super(id);
    }

    /**
     * Both flags default to false, so a new instance counts as neither kind of total until
     * setGroup or setDocument is called; nothing stops both from being true.
     */
    private boolean isGroup;

    @Override
    public boolean isGroupTotal() {
        return isGroup;
    }

    private boolean isDocument;

    @Override
    public boolean isDocumentTotal() {
        return isDocument;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setDocument(boolean document) {
        isDocument = document;
    }

    /**
     * Unlike the typed totals in OrderItemModel, these totals, totalPallet included, are plain
     * text.
     */
    private String totalCases;

    public String getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(String totalCases) {
        this.totalCases = totalCases;
    }

    private String totalLowCost;

    public String getTotalLowCost() {
        return totalLowCost;
    }

    public void setTotalLowCost(String totalLowCost) {
        this.totalLowCost = totalLowCost;
    }

    private String totalWeightBrutto;

    public String getTotalWeightBrutto() {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto(String totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    private String totalWeightNetto;

    public String getTotalWeightNetto() {
        return totalWeightNetto;
    }

    public void setTotalWeightNetto(String totalWeightNetto) {
        this.totalWeightNetto = totalWeightNetto;
    }

    private String totalPallet;

    public String getTotalPallet() {
        return totalPallet;
    }

    public void setTotalPallet(String totalPallet) {
        this.totalPallet = totalPallet;
    }
}
