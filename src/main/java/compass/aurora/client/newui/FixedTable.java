/*
 * A table whose cell reads go straight to StockReportTable; FixedTableModel looks for this class
 * among its callers.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.widget.StockReportTable;

public class FixedTable extends StockReportTable
{
  public Object getValueAt(int row, int column)
  {
    return super.getValueAt(row, column);
  }
}
