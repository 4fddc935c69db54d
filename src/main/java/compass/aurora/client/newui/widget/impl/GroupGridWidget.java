/*
 * Extends GridWidget with a GroupTableModel whose rows mix GroupElement headers, item rows and
 * TotalElement totals. isDataRow marks the header and total rows, so the base class's selection,
 * footer count, double click and edit reporting all skip them. Sorting goes through
 * GroupSkipRowSorter and drawing through GroupTableCellRenderer, both supplied through the factory
 * methods that GridWidget's constructor calls. When filtering is on, the filter header is told to
 * keep every non-data row.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.GroupSkipRowSorter;
import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Grid of grouped rows: each group is a header row, its items and a total row, and a document
 * total may close the list (the datasource gives the rows in that order). Total rows read their
 * values through the totals descriptor. Sorting by a column reorders the items inside each group
 * only. Header and total rows are never reported as selected objects, nor counted in the footer.
 */
public class GroupGridWidget extends GridWidget {

    /**
     * Assigned only after the GridWidget constructor returns, so it is still null while that
     * constructor calls createRowSorter and createDefaultRenderer.
     */
    protected TableModelDescriptor totalsDescriptor;

    /**
     * @param totalsDescriptor columns of the total rows, standing under the columns of the
     *                         descriptor; null when total rows read through the descriptor
     */
    public GroupGridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                           TableModelDescriptor totalsDescriptor, boolean enableShadow, Side... windowEdgesSides) {
        // No filter row; the model reads header and item rows through the descriptor and totals
        // through totalsDescriptor.
        this(uiName, parent, descriptor, totalsDescriptor, new GroupTableModel(descriptor, totalsDescriptor),
                enableShadow, windowEdgesSides);
    }

    /**
     * A grouped grid with a row of filter fields under the header when enableFiltering is true;
     * the filter hides items only, never header or total rows.
     */
    public GroupGridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                           TableModelDescriptor totalsDescriptor, boolean enableShadow, boolean enableFiltering,
                           Side... windowEdgesSides) {
        this(uiName, parent, descriptor, totalsDescriptor, new GroupTableModel(descriptor, totalsDescriptor),
                enableShadow, enableFiltering, windowEdgesSides);
    }

    /**
     * For grouped grids that show their rows through a table model of their own.
     */
    protected GroupGridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                              TableModelDescriptor totalsDescriptor, GroupTableModel tableModel,
                              boolean enableShadow, Side... windowEdgesSides) {
        // Subclasses passing their own model get no filter row.
        this(uiName, parent, descriptor, totalsDescriptor, tableModel, enableShadow, false, windowEdgesSides);
    }

    private GroupGridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                            TableModelDescriptor totalsDescriptor, GroupTableModel tableModel,
                            boolean enableShadow, boolean enableFiltering, Side... windowEdgesSides) {
        super(uiName, parent, descriptor, tableModel, enableShadow, enableFiltering, windowEdgesSides);
        this.totalsDescriptor = totalsDescriptor;
        // filterHeader exists only when filtering was requested.
        if (filterHeader != null) {
            filterHeader.setKeptRows(new java.util.function.IntPredicate() {
                @Override
                public boolean test(int modelRow) {
                    // Given a model row index and read at call time, so the predicate follows the
                    // rows of each refresh; it returns true for header and total rows so that the
                    // filter keeps them.
                    return !isDataRow(getTableModel().getRowObject(modelRow));
                }
            });
        }
    }

    @Override
    protected TableRowSorter<TableModel> createRowSorter(TableModel tableModel) {
        // Called from the GridWidget constructor before totalsDescriptor is set; it uses only its
        // argument and the descriptor's comparators.
        TableRowSorter<TableModel> sorter = new GroupSkipRowSorter<TableModel>(tableModel);
        applyComparators(sorter);
        return sorter;
    }

    @Override
    protected TableCellRenderer createDefaultRenderer() {
        // Used for every column the descriptor gives no renderer of its own.
        return new GroupTableCellRenderer();
    }

    public TableModelDescriptor getTotalsDescriptor() {
        return totalsDescriptor;
    }

    @Override
    protected boolean isDataRow(Object rowObject) {
        // A null row object counts as a data row, since instanceof is false for null.
        return !(rowObject instanceof GroupElement) && !(rowObject instanceof TotalElement);
    }

    /**
     * The view indexes of the selected item rows (header and total rows left out), in the order
     * the grid shows them; convert them with getGrid().convertRowIndexToModel.
     */
    @Override
    public List<Integer> getSelectedRows() {
        // Example: with a header at view row 0, items at 1 and 2 and a total at 3, selecting rows
        // 0 to 2 gives [1, 2], which are view indexes, unlike the base class, which returns row
        // objects.
        List<Integer> result = new ArrayList<Integer>();
        for (int viewRow : grid.getSelectedRows()) {
            int modelRow = grid.convertRowIndexToModel(viewRow);
            if (isDataRow(getTableModel().getRowObject(modelRow))) {
                result.add(viewRow);
            }
        }
        return result;
    }
}
