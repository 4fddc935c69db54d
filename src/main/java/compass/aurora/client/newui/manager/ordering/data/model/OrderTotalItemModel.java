/*
 * Holds one totals row for an ordering table as a DataModel that also answers the TotalElement
 * queries. The two flags set through setGroup and setDocument are exactly what isGroupTotal and
 * isDocumentTotal report, so a caller marks the row's level before handing it on. Every amount is
 * kept as ready-made text, and no arithmetic or parsing happens here.
 */
package compass.aurora.client.newui.manager.ordering.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.TotalElement;

public class OrderTotalItemModel extends DataModel implements TotalElement {

    /**
     * Both flags default to false, so a new row is neither a group nor a document total until a
     * setter is called; nothing prevents both being true at once.
     */
    private boolean isGroup;
    private boolean isDocument;

    /**
     * The amounts are stored exactly as given and stay null until their setters are called; no
     * parsing or validation is done on them.
     */
    private String totalCases;
    private String totalWeightBrutto;
    private String totalWeightNetto;
    private String totalLowCost;
    private String inquiryTotalCases;
    private String inquiryTotalTitle;
    /**
     * Starts with the same escaped literal that the constructor assigns to inquiryTotalTitle, so
     * the two titles are equal until one of their setters changes it.
     */
    private String orderTotalTitle = "\u0418\u0442\u043e\u0433\u043e \u043f\u043e \u0433\u0440\u0443\u043f\u043f\u0435";

    public OrderTotalItemModel(int id) {
        super(id);
        inquiryTotalTitle = "\u0418\u0442\u043e\u0433\u043e \u043f\u043e \u0433\u0440\u0443\u043f\u043f\u0435";
    }

    @Override
    public boolean isGroupTotal() {
        return isGroup;
    }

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

    public String getInquiryTotalCases() {
        return inquiryTotalCases;
    }

    public void setInquiryTotalCases(String inquiryTotalCases) {
        this.inquiryTotalCases = inquiryTotalCases;
    }


    public String getTotalCases() {
        return totalCases;
    }

    public void setTotalCases(String totalCases) {
        this.totalCases = totalCases;
    }

    public String getTotalLowCost() {
        return totalLowCost;
    }

    public void setTotalLowCost(String totalLowCost) {
        this.totalLowCost = totalLowCost;
    }

    public String getTotalWeightBrutto() {
        return totalWeightBrutto;
    }

    public void setTotalWeightBrutto(String totalWeightBrutto) {
        this.totalWeightBrutto = totalWeightBrutto;
    }

    public String getTotalWeightNetto() {
        return totalWeightNetto;
    }

    public void setTotalWeightNetto(String totalWeightNetto) {
        this.totalWeightNetto = totalWeightNetto;
    }

    public String getInquiryTotalTitle() {
        return inquiryTotalTitle;
    }

    public void setInquiryTotalTitle(String inquiryTotalTitle) {
        this.inquiryTotalTitle = inquiryTotalTitle;
    }

    public String getOrderTotalTitle() {
        return orderTotalTitle;
    }

    public void setOrderTotalTitle(String orderTotalTitle) {
        this.orderTotalTitle = orderTotalTitle;
    }
}
