/*
 * Holds one row of the stock-day grid: product identity fields, an int kind, and an ordered list
 * of StockDayModel cells. Cells are appended with add and read by position with get, and noData
 * reports whether any were added. A row can also point to another row through sibling.
 */
package compass.aurora.client.newui.manager.stock.data.model;

import core.aurora.client.newui.data.model.DataModel;

import java.util.ArrayList;
import java.util.List;

public class StockDayModelList extends DataModel {

    // define fields...
    private String sapcode;
    private String distributionChannel;
    private String name;
    private int type;
    /**
     * Created in the constructor, so add, get and noData never see a null list.
     */
    private List<StockDayModel> stockDayModelList;
    private StockDayModelList sibling;


    public StockDayModelList(int orderId) {
        super(orderId);
        stockDayModelList = new ArrayList<StockDayModel>();
    }

    public String getSapcode() {
        return sapcode;
    }

    public void setSapcode(String sapcode) {
        this.sapcode = sapcode;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Appends in call order, so the first cell added is read back with get(0). Null and duplicate
     * cells are both stored.
     */
    public void add(StockDayModel stockDayModel) {
        this.stockDayModelList.add(stockDayModel);
    }

    /**
     * Typed as Object, so callers must cast to StockDayModel. An index outside 0 to size-1 throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public Object get(int index) {
        return this.stockDayModelList.get(index);
    }

    /**
     * Defaults to 0 because nothing in the class sets it before setType.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True only while no cell has been added. A row holding one dummy cell still returns false.
     */
    public boolean noData() {
        return stockDayModelList.isEmpty();
    }

    public StockDayModelList getSibling() {
        return sibling;
    }

    public void setSibling(StockDayModelList sibling) {
        this.sibling = sibling;
    }
}
