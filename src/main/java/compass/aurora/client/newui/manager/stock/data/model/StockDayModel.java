/*
 * Holds the data behind one cell of the stock-day grid: display text, a cell kind, a money total,
 * a date, distributor and address identity, and an optional report link. Every field is a plain
 * value that callers set and read, and the class does no checks or calculations of its own. The id
 * passed to the constructor goes to DataModel. Instances are collected per row by
 * StockDayModelList, and a cell can point to another cell through sibling.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

public class StockDayModel extends DataModel {

    /**
     * Codes for the cell kinds that can be stored in type. These are mutable statics and not
     * constants, so a reassignment changes the code for every later comparison.
     */
    public static int CELL_TYPE_REPORT_STOCK = 1;
    public static int CELL_TYPE_REPORT_SOCRAT = 2;
    public static int CELL_TYPE_PLAIN_TEXT = 3;

    private String text;
    /**
     * A new cell is plain text until setType is called, because the default is read from the
     * static at construction time.
     */
    private int type = CELL_TYPE_PLAIN_TEXT;
    private AuMoney totalSum;
    private AuDate date;
    private int distributorId;
    private String distributorName;
    private int addressId;
    private String addressName;
    /**
     * An Integer, unlike the int ids above, so a cell with no report can hold null here while
     * distributorId and addressId default to 0.
     */
    private Integer reportId;
    private AuDate lastReportDate;
    /**
     * A one-way link to another cell. Setting it here does not set the reverse link on the other
     * cell.
     */
    private StockDayModel sibling;
    /**
     * Defaults to false, as editable does below, so a new cell is real and read-only until a
     * caller flips these flags.
     */
    private boolean dummy = false;

    private boolean editable = false;

    public String getText() {
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AuMoney getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(AuMoney totalSum) {
        this.totalSum = totalSum;
    }

    /**
     * The id is passed straight to DataModel, which owns it, and no field here is set from it.
     */
    public StockDayModel(int orderId) {
        super(orderId);
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public Integer getReportId() {
        return reportId;
    }

    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }

    public AuDate getLastReportDate() {
        return lastReportDate;
    }

    public void setLastReportDate(AuDate lastReportDate) {
        this.lastReportDate = lastReportDate;
    }


    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public StockDayModel getSibling() {
        return sibling;
    }

    public void setSibling(StockDayModel sibling) {
        this.sibling = sibling;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isDummy() {
        return dummy;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
