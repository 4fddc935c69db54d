/*
 * A JTable without grid lines or header reordering, with rows as high as the look and feel's
 * "Grid.rowsHeight", and a tooltip that shows the cell's text when it does not fit.
 */
package compass.aurora.client.newui.widget;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Table of the stock report grid: cells touch (no spacing), rows are the grid row height, and a
 * cell whose text does not fit shows it in a tooltip. The pinned row-header table (FixedTable)
 * extends it.
 */
public class StockReportTable extends JTable {

    private static final long serialVersionUID = 1L;

    public StockReportTable() {
        super();
        int rowHeight = UIManager.getInt("Grid.rowsHeight");
        // A missing key reads as 0, and the table's default row height is then kept.
        if (rowHeight > 0) {
            setRowHeight(rowHeight);
        }
        setShowGrid(false);
        getTableHeader().setReorderingAllowed(false);
    }

    /**
     * The text of the cell under the mouse when it is wider than its column, else the renderer's
     * own tooltip.
     */
    @Override
    public String getToolTipText(MouseEvent event) {
        Point p = event.getPoint();
        int row = rowAtPoint(p);
        int column = columnAtPoint(p);
        if (row < 0 || column < 0) {
            return super.getToolTipText(event);
        }
        TableCellRenderer renderer = getCellRenderer(row, column);
        // The renderer is prepared for this cell, so its tooltip and preferred width are those of
        // this cell's value.
        Component c = prepareRenderer(renderer, row, column);
        if (c instanceof JComponent && ((JComponent) c).getToolTipText() != null) {
            return ((JComponent) c).getToolTipText();
        }
        Object value = getValueAt(row, column);
        // The comparison leaves out the cell spacing; for example, text 120 pixels wide in an
        // 80-pixel column gets a tooltip.
        if (value != null && c.getPreferredSize().width > getCellRect(row, column, false).width) {
            return value.toString();
        }
        return null;
    }
}
