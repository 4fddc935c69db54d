/*
 * Groups the first column and reports a fixed-column count that starts at three and can be changed
 * at run time; it adds no columns itself.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.widget.FixedColumnModel;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;

public class StockDayListModelDescriptor extends GroupedTableModelDescriptor implements FixedColumnModel {

    private int fixedColumnsNumber = 3;


    public StockDayListModelDescriptor(String descriptorName) {
        super(descriptorName);

        addGroupedColumn(0, null);
    }

    public int getFixedColumnsCount() {
        return fixedColumnsNumber;
    }

    /**
     * The value is stored as given with no range check, so zero and negative counts are kept too.
     */
    public void setFixedColumnsCount(int columnsCount) {
        fixedColumnsNumber = columnsCount;
    }

}
