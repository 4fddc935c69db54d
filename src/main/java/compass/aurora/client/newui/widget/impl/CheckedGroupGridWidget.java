/*
 * Adapts GroupGridWidget to a check-box grid. It hands the grid a CheckedGroupTableModel built
 * from the same descriptors, lets the user edit group header rows as well as item rows, and gives
 * callers that change row objects themselves a plain redraw.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.CheckedGroupTableModel;
import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.GroupElement;

/**
 * Grouped grid whose first column is a check box, for the items and for each group header (see
 * CheckedGroupTableModel): ticking a header ticks its whole group. Each tick, of an item or of a
 * header, is reported to the listeners as onUpdate with the row object.
 */
public class CheckedGroupGridWidget extends GroupGridWidget {

    public CheckedGroupGridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor,
                                  TableModelDescriptor totalsDescriptor, boolean enableShadow, Side... windowEdgesSides) {
        // The model is made here from the descriptors passed in, so the grid and its model share
        // one descriptor pair.
        super(uiName, parent, descriptor, totalsDescriptor, new CheckedGroupTableModel(descriptor, totalsDescriptor),
                enableShadow, windowEdgesSides);
    }

    /**
     * A ticked group header is reported too, so that the listeners can follow the group's state.
     */
    @Override
    protected boolean isEditableRow(Object rowObject) {
        return isDataRow(rowObject) || rowObject instanceof GroupElement;
    }

    /**
     * Redraws every row after the row objects were changed from outside the grid (e.g. other items
     * ticked along with the one the user ticked), keeping the selection.
     */
    public void fireTableChanged() {
        // Only redraws; nothing is reloaded, so changed values must already be in the row objects.
        redrawRows();
    }
}
