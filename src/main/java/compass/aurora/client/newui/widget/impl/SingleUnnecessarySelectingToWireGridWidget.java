/*
 * A grid widget limited to single-row selection. Its refresh reloads the rows from the datasource
 * and then restores the previous selection by matching the DataModel id, clearing the selection
 * when that id is gone.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.apptree.UiNode;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.log.LoggerContainer;

import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class SingleUnnecessarySelectingToWireGridWidget extends GridWidget {

    public SingleUnnecessarySelectingToWireGridWidget(String uiName,
            UiNode parent,
            TableModelDescriptor descriptor,
            boolean enableShadow,
            boolean enableFiltering,
            Side... windowEdgesSides) {
        super(uiName, parent, descriptor, enableShadow, enableFiltering, windowEdgesSides);

        // Only one row can be selected at a time, which matches the single object that refresh
        // restores.
        this.grid.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    }

    public void refresh(Object param) throws Exception {
        // Read before the model receives the new rows, since the selection refers to the old data.
        Object lastSelectedObject = getSelectedObject();
        this.data = datasource.getData(param);
        LoggerContainer.error("IS EDT: " + SwingUtilities.isEventDispatchThread());
        // The datasource result must be a List whose items are DataModel instances, as both the
        // model and the id match below assume.
        List dataList = (List) data;
        ((GenericTableModel) getGrid().getModel()).setData(dataList);

        if (lastSelectedObject != null) {
            Object newSelection = null;
            // The first row with an equal id wins; for example, a selected row with id 7 is
            // reselected as the new object with id 7 even though it is a different instance.
            for (Object o : dataList) {
                int id = ((DataModel) o).getId();
                int lastSelectedObjectId = ((DataModel) lastSelectedObject).getId();
                if (id == lastSelectedObjectId) {
                    newSelection = o;
                    break;
                }
            }
            if (newSelection != null) {
                selectObject(newSelection);
            } else {
                getGrid().clearSelection();
            }
        }

        // Inside a dialog the window is packed so its size follows the reloaded grid.
        if (parent instanceof DialogForm) {
            ((DialogForm) this.parent).pack();
        }
    }

}
