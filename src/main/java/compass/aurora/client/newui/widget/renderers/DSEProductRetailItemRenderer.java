/*
 * Adds a per-row colour rule and a grid border on top of GenericEditableTableCellRenderer. Every
 * row except view row 2 gets the plain table or selection colours. Row 2, when its cell is
 * editable, gets the editable palette, with separate colours for the selected cell, the other
 * cells of the selected row and the rest.
 */
package compass.aurora.client.newui.widget.renderers;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class DSEProductRetailItemRenderer extends GenericEditableTableCellRenderer {
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        // This is the view index, so sorting changes which data row is treated as row 2.
        if (row != 2) {
            component.setBackground((isSelected) ? table.getSelectionBackground() : table.getBackground());
            component.setForeground((isSelected) ? table.getSelectionForeground() : table.getForeground());
        } else if (table.isCellEditable(row, column)) {
            if (row == table.getSelectedRow()) {
                if (column == table.getSelectedColumn()) {
                    component.setBackground(UIManager.getColor("Grid.editableSelectedCellColor"));
                } else {
                    component.setBackground(UIManager.getColor("Grid.editableSelectedLineCellColor"));
                }
            } else {
                component.setBackground(UIManager.getColor("Grid.editableCellColor"));
            }
        }
        // Replaces the foreground set above for every row, selected rows included.
        component.setForeground(UIManager.getColor("Grid.textColor"));
        ((JLabel)component).setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("Grid.borderColor")));
        // Replaces the margin-only border set by super with a 1px bottom and right line, then adds
        // the left text margin inside it.
        Border border = ((JLabel)component).getBorder();
        Border margin = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"),0,0);
        ((JLabel)component).setBorder(new CompoundBorder(border, margin));
        return component;
        
    }
    
}
