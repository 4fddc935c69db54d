/*
 * Describes a three-column table of code, distribution channel and distributor name, each read
 * from a StockDayModelList through an ObjectAccessor and drawn by GroupReportTableCellRenderer,
 * then groups the first column.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.manager.stock.data.model.StockDayModelList;
import compass.aurora.client.newui.widget.GroupedTableModelDescriptor;
import compass.aurora.client.newui.widget.renderers.GroupReportTableCellRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class StockDayListTotalModelDescriptor extends GroupedTableModelDescriptor {

    public StockDayListTotalModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn col = new AuTableColumn(Glossary.get("glossary.code"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                // The cast throws ClassCastException for any row that is not a StockDayModelList.
                StockDayModelList m = (StockDayModelList) obj;
                return m.getSapcode();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());


        col = new AuTableColumn(Glossary.get("glossary.distributionchannel"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockDayModelList m = (StockDayModelList) obj;
                return m.getDistributionChannel();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());


        col = new AuTableColumn(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockDayModelList m = (StockDayModelList) obj;
                return m.getName();
            }
        });
        addColumn(col, new GroupReportTableCellRenderer());


        // This call comes after the columns are added, so position 0 is the code column; the group
        // title is null rather than a string.
        addGroupedColumn(0, null);
    }

}
