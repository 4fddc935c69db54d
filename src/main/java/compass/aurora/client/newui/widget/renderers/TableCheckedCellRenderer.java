/*
 * Renders each cell of a table whose rows are SelectionElement objects, shading a row when its
 * element is marked selected. The text turns bold when the element's compat selection value is
 * present. Row objects come from a GenericTableModel via the model row index. The drawing uses the
 * renderer's shared label, and the super call resets its font from the table on each call, so the
 * bold does not carry over to the next cell.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.data.model.SelectionElement;

import core.aurora.client.ui.AuTableColumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class TableCheckedCellRenderer extends DefaultTableCellRenderer {

  @Override
  public Component getTableCellRendererComponent(
      JTable table, Object value,
      boolean isSelected, boolean hasFocus,
      int row, int column) {

    Component cellComponent = null;

    // Получаем реальную строку
    final int rowIndex = table.convertRowIndexToModel(row);
    // Витаскиваем элемент
    Object object = ((GenericTableModel) table.getModel()).getRowObject(rowIndex);
    String cellValue = "";

    // The row object and cellValue are passed along; renderElement looks the row up again and
    // never reads cellValue.
    cellComponent = renderElement(table, value, isSelected, hasFocus, row, column, object, cellValue);

    return cellComponent;
  }

  protected Component renderElement(
      JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column,
      Object element,Object cellValue) {

    // Sets the text and the base state; the JTable selection colour it applies is replaced by the
    // background chosen below.
    Component cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    AuTableColumn col = (AuTableColumn) table.getColumnModel().getColumn(column);
    // Получаем реальную строку
    final int rowIndex = table.convertRowIndexToModel(row);
    // Витаскиваем элемент
    Object object = ((GenericTableModel) table.getModel()).getRowObject(rowIndex);
    // Every row object must be a SelectionElement, or this cast throws.
    SelectionElement selectionElement = (SelectionElement) object;

    cellComponent.setForeground(UIManager.getColor("Grid.textColor"));
    ((JLabel)cellComponent).setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, UIManager.getColor("Grid.borderColor")));

    // The matte border draws top, left and bottom lines but no right line; the empty border adds
    // the configured left text margin.
    Border border = ((JLabel)cellComponent).getBorder();
    Border marg = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
    ((JLabel)cellComponent).setBorder(new CompoundBorder(border, marg));

    // The shading follows the element's own selection flag, not the table's selection, so a row
    // selected in the JTable stays white unless its element is marked.
    if (selectionElement.isSelection()) {
      cellComponent.setBackground(Color.decode("0xeaf3fa"));
    } else {
      cellComponent.setBackground(Color.WHITE);
    }


    // Any non-null result makes the text bold, whatever its value.
    if (selectionElement.isSelectionCompat() != null) {
      Font newFont = cellComponent.getFont().deriveFont(Font.BOLD);
      cellComponent.setFont(newFont);
    }

    return cellComponent;
  }
}
