/*
 * Turns a grouped grid into a read-only report by allowing a single selected row and switching off
 * sorting on every descriptor column.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.TableModelDescriptor;

import javax.swing.ListSelectionModel;

/**
 * Read-only grouped grid of a report (e.g. the items of an order with their totals): the rows keep
 * the order the report gives them, clicking a header does not sort, and one row is selected at a
 * time. The total rows are drawn by the renderers of the totals descriptor.
 */
public class GroupGridReportWidget extends GroupGridWidget {

    public GroupGridReportWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                                 TableModelDescriptor totalsDescriptor, boolean enableShadow, Side... windowEdgesSides) {
        super(uiName, parent, descriptor, totalsDescriptor, enableShadow, windowEdgesSides);
        // Replaces the multiple-interval mode that the GridWidget constructor set.
        grid.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The cast holds because GroupGridWidget's sorter is a TableRowSorter, which is a
        // DefaultRowSorter; with every column unsortable, header clicks leave the rows in report
        // order.
        for (int i = 0; i < descriptor.getColumnCount(); i++) {
            ((javax.swing.DefaultRowSorter<?, ?>) grid.getRowSorter()).setSortable(i, false);
        }
    }
}
