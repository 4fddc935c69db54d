/*
 * Renders the order-unit cells of the grouped permission grids by choosing a renderer for each
 * cell value: Boolean values go to a check box renderer, and everything else goes to the inherited
 * group renderer.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.widget.renderers.MatDetCheckBoxCellRenderer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Order-unit column of the grouped permission grids. A permission row holds a Boolean and is
 * drawn as a check box; a group row has no value in this column (the grid gives it an empty
 * string) and is drawn as part of the group header, which MatDetCheckBoxCellRenderer alone could
 * not do.
 */
class MatDetGroupCheckBoxCellRenderer extends GroupTableCellRenderer {

    /**
     * One instance is created with this renderer and reused for every Boolean cell of the column.
     */
    private final MatDetCheckBoxCellRenderer checkBoxRenderer = new MatDetCheckBoxCellRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        // A null value fails instanceof and so is drawn by the group renderer, the same as the
        // empty string of a group row.
        if (value instanceof Boolean) {
            return checkBoxRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
