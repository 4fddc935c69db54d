/*
 * Renders table cells as labels: a Date value is shown as dd.MM.yyyy text, each cell gets a left
 * text margin taken from the look-and-feel and a tooltip with its text, and the background depends
 * on selection, with the first row shaded apart from the rest.
 */
package compass.aurora.client.newui.manager.reporting.widget;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class STARowModelTableCellRenderer extends DefaultTableCellRenderer {
  private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

  @Override
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Formatting happens before the super call, so both the label and the tooltip show the
    // formatted text, not Date.toString.
    if (value != null && value instanceof Date) {
      value = dateFormat.format(value);
    }
    Component component = super.getTableCellRendererComponent(table, value,
        isSelected, hasFocus, row, column);
    // UIManager.getInt gives 0 when Grid.cellTextMarginLeft is unset, which leaves no margin.
    Border margin = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
    ((JLabel)component).setBorder(margin);
    if (value != null) {
      ((JLabel)component).setToolTipText(value.toString());
    }
    if (isSelected) {
      component.setBackground(UIManager.getColor("Table.selectionBackground"));
    } else {
      // When unselected, row 0 takes the STARowModel.editableCellBackground colour and every other
      // row is white.
      if (row == 0) {
        component.setBackground(UIManager.getColor("STARowModel.editableCellBackground"));
      } else {
        component.setBackground(Color.WHITE);
      }
    }
    return component;
  }

}
