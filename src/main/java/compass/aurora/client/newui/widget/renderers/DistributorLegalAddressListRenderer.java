/*
 * Colours a table whose rows are LegalAddressModel objects. Column 4 uses the editable palette,
 * and the other columns grey out rows whose address is inactive. The row object is read from the
 * GenericTableModel by model index, so every row must be a LegalAddressModel.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModel;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class DistributorLegalAddressListRenderer extends DefaultTableCellRenderer {
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
    Object value,
    boolean isSelected,
    boolean hasFocus,
    int row, int column) {
        // Converting the view row keeps the lookup correct when the table is sorted or filtered.
        int rowIndex = table.convertRowIndexToModel(row);
        Object object = ((GenericTableModel)table.getModel()).getRowObject(rowIndex);
        LegalAddressModel model = (LegalAddressModel)(object);
        JComponent comp = (JComponent)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Column 4 is coloured as editable whether or not the row is active.
        if (column == 4) {
            if (table.getSelectedRow() == row) {
                if (table.getSelectedColumn() == column) {
                    // While the table is editing, the selected cell takes the editing colour
                    // instead of the selected colour.
                    comp.setBackground(table.isEditing() ? UIManager.getColor("Grid.editableEditingCellColor") : UIManager.getColor("Grid.editableSelectedCellColor"));
                } else {
                    comp.setBackground(UIManager.getColor("Grid.editableSelectedLineCellColor"));
                }
            } else {
                comp.setBackground(UIManager.getColor("Grid.editableCellColor"));
            }
        } else {
            // Inactive rows keep the grey background even when selected.
            if (!model.isActive()) {
                comp.setBackground(UIManager.getColor("Grid.gray"));
                comp.setForeground((isSelected) ? table.getForeground() : table.getSelectionForeground());
                
            } else {
                comp.setBackground((isSelected) ? table.getSelectionBackground() : table.getBackground());
                comp.setForeground((isSelected) ? table.getSelectionForeground() : table.getForeground());
                
            }
        }
        return comp;
    }
    
}
