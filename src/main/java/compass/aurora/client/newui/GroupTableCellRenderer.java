/*
 * Picks one of three render paths from the model's row object for the cell's row. Each path starts
 * from the superclass's plain component and then sets colours, font and a border of grid lines
 * with an inner text margin. Header and total rows are drawn as if never selected or focused, so
 * the selection shows only on ordinary rows. The table's model must be an AuroraSpecificTM; a
 * GroupTableModel also supplies the totals descriptor.
 */
package compass.aurora.client.newui;

import core.aurora.client.newui.AuColor;
import core.aurora.client.newui.AuroraSpecificTM;
import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.client.newui.widget.impl.GenericTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer of the cells of a grouped grid. It draws a row in one of three ways, by the type of the
 * row object: a group header (the group's name in the first column, on the group colours), a total
 * (in the totals font; the first column says "Итого:"), or an ordinary row (editable cells in the
 * editable colours). Subclasses override the method of the kind of row they change.
 * <p>
 * A total row whose column in the totals descriptor has a renderer of its own is drawn by that
 * renderer.
 */
public class GroupTableCellRenderer extends GenericTableCellRenderer
{
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                 int row, int column)
  {
    // The row is converted to a model index, so sorted or filtered views find the right object.
    int rowIndex = table.convertRowIndexToModel(row);
    // The model's row object, not the cell value, decides how the row is drawn.
    Object object = ((AuroraSpecificTM) table.getModel()).getRowObject(rowIndex);
    // An empty placeholder that each render method may replace.
    String cellValue = "";
    if (object instanceof GroupElement)
      return renderGroupElement(table, value, isSelected, hasFocus, row, column, (GroupElement) object, cellValue);
    if (object instanceof TotalElement)
    {
      // A total row's column can take its renderer from the totals descriptor; this renderer draws
      // the cell only when that descriptor gives none.
      TableCellRenderer totalsRenderer = getTotalsRenderer(table, column);
      if (totalsRenderer != null)
        return totalsRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      return renderTotalElement(table, value, isSelected, hasFocus, row, column, (TotalElement) object, cellValue);
    }
    return renderElement(table, value, isSelected, hasFocus, row, column, object, cellValue);
  }
  
  /**
   * The renderer the totals descriptor sets for the column, when it is another one than this.
   */
  private TableCellRenderer getTotalsRenderer(JTable table, int column)
  {
    // Only a GroupTableModel has a totals descriptor; for any other model, total rows always use
    // renderTotalElement.
    if (!(table.getModel() instanceof GroupTableModel))
      return null;
    TableModelDescriptor totals = ((GroupTableModel) table.getModel()).getTotalsDescriptor();
    // The view column is converted because the totals descriptor is indexed by model column; a
    // column the descriptor lacks gives no renderer.
    int modelColumn = table.convertColumnIndexToModel(column);
    if (totals == null || modelColumn < 0 || modelColumn >= totals.getColumnCount())
      return null;
    TableCellRenderer renderer = totals.getColumn(modelColumn).getCellRenderer();
    // Returning this renderer would send the call straight back into getTableCellRendererComponent
    // and loop, so it counts as none.
    return renderer == this ? null : renderer;
  }
  
  /**
   * The plain cell component (the grid's font and colours, margin, tooltip) for the value.
   */
  protected Component makeRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                            int row, int column)
  {
    // Subclasses can override this to change the base component used for all three kinds of row.
    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  }
  
  /**
   * Whether the cell of the row object may be edited.
   */
  protected boolean isCellEditable(JTable table, Object element, int row, int column)
  {
    return table.isCellEditable(row, column);
  }
  
  /**
   * Group headers show their name only in the first column; the side borders take the header
   * colour, so the row reads as one band.
   */
  protected Component renderGroupElement(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                         int row, int column, GroupElement element, Object cellValue)
  {
    // The other columns keep the empty cellValue, so the name shows once, at the start of the
    // band.
    if (column == 0)
      cellValue = element.getGroupName();
    // The header colours, font and side borders are set after the base component is made,
    // overriding whatever the superclass chose.
    Component cellComponent = makeRendererComponent(table, cellValue, false, false, row, column);
    cellComponent.setBackground(AuColor.COLOR_CELL_GROUP_TITLE_BACK);
    cellComponent.setForeground(AuColor.COLOR_CELL_GROUP_TITLE_FORE);
    cellComponent.setFont(UIManager.getFont("Grid.groupTitleFont"));
    setCellBorder(cellComponent, BorderFactory.createMatteBorder(0, 1, 0, 1, AuColor.COLOR_CELL_GROUP_TITLE_BACK));
    return cellComponent;
  }
  
  /**
   * Total rows show a caption in the first column when it holds no value ("Итого:" for the
   * document, "Итого по группе:" for a group) and the values elsewhere, in the totals font on
   * white.
   */
  protected Component renderTotalElement(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                         int row, int column, TotalElement element, Object cellValue)
  {
    Object shown = value;
    // The caption appears only where column 0 has no value or an empty text; a value there is
    // shown as it is.
    if (column == 0 && (value == null || value.toString().isEmpty()))
      shown = element.isDocumentTotal() ? "Итого:" : "Итого по группе:";
    Component cellComponent = makeRendererComponent(table, shown, false, false, row, column);
    cellComponent.setBackground(Color.WHITE);
    cellComponent.setFont(UIManager.getFont("Grid.groupTotalFont"));
    cellComponent.setForeground(Color.DARK_GRAY);
    // Only the bottom and right lines are drawn, so neighbouring cells each add one edge and no
    // line is doubled.
    setCellBorder(cellComponent, BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("Grid.borderColor")));
    return cellComponent;
  }
  
  /**
   * Ordinary rows: editable cells in the editable colours (the selected cell and the rest of the
   * selected line apart), other cells in the grid's or the selection's colours.
   */
  protected Component renderElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                                    int column, Object element, Object cellValue)
  {
    Component cellComponent = makeRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Editability comes from isCellEditable, which subclasses may base on the row object as well
    // as on the table.
    if (isCellEditable(table, element, row, column))
    {
      // For editable cells, the table's row and column selection choose between two colours: the
      // cell in the selected column gets the selected-cell colour, and the rest of the line gets
      // the selected-line colour.
      if (table.isRowSelected(row))
      {
        cellComponent.setBackground(table.isColumnSelected(column)
            ? UIManager.getColor("Grid.editableSelectedCellColor")
            : UIManager.getColor("Grid.editableSelectedLineCellColor"));
      }
      else
      {
        cellComponent.setBackground(UIManager.getColor("Grid.editableCellColor"));
      }
      cellComponent.setForeground(UIManager.getColor("Grid.textColor"));
    }
    else if (isSelected)
    {
      cellComponent.setBackground(table.getSelectionBackground());
      cellComponent.setForeground(table.getSelectionForeground());
    }
    else
    {
      // When the look and feel defines no Grid.cellColor, the table's own background is used.
      Color background = UIManager.getColor("Grid.cellColor");
      cellComponent.setBackground(background != null ? background : table.getBackground());
      cellComponent.setForeground(UIManager.getColor("Grid.textColor"));
    }
    setCellBorder(cellComponent, BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("Grid.borderColor")));
    return cellComponent;
  }
  
  /**
   * Draws the given lines round the cell with the grid's left text margin inside them.
   */
  protected void setCellBorder(Component cellComponent, Border lines)
  {
    // A component that is not a JComponent cannot take a border and is returned unchanged.
    if (cellComponent instanceof JComponent)
    {
      // The margin sits inside the lines, so the text is indented from the left edge while the
      // lines stay on the cell's border.
      Border margin = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
      ((JComponent) cellComponent).setBorder(new CompoundBorder(lines, margin));
    }
  }
}
