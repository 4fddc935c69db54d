/*
 * Overrides the three cell methods of GroupTableModel for the check column only: reading a header
 * row computes its state from the rows below it, writing a header row pushes the value down to
 * those rows, and writing an item row refreshes its header. Group bounds are found by scanning
 * data on every call, from a header down to the next GroupElement or TotalElement, and from an
 * item up to the nearest header; every other column and row goes to the superclass unchanged.
 */
package compass.aurora.client.newui;

import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;

/**
 * Grouped table model whose first column is a check box. A group header row shows the box too: it
 * is checked when every item of the group is checked, and checking or unchecking it sets all
 * items of the group at once. The items of a group are the rows between its header and the next
 * header or total row. A header row the check column can write (a selection element) keeps its
 * own mark in step.
 */
public class CheckedGroupTableModel extends GroupTableModel
{
  /**
   * The column of the check box.
   */
  public static final int CHECK_COLUMN = 0;
  
  public CheckedGroupTableModel(TableModelDescriptor dataDescriptor, TableModelDescriptor totalsDescriptor)
  {
    super(dataDescriptor, totalsDescriptor);
  }
  
  /**
   * A header row shows Boolean.TRUE in the check column when its group has items and all of them
   * are checked, Boolean.FALSE when it has items not all checked; a header without items shows
   * its own mark (as the column reads it from the header row).
   */
  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    if (columnIndex == CHECK_COLUMN && data.get(rowIndex) instanceof GroupElement)
    {
      int end = groupEnd(rowIndex);
      // An empty group has no items to look at, so the header's own mark decides; a null or
      // non-Boolean mark reads as FALSE.
      if (end == rowIndex + 1)
        return Boolean.valueOf(Boolean.TRUE.equals(readHeaderMark(rowIndex)));
      // Header at row 3, items at rows 4 to 6 and the next header at row 7: groupEnd gives 7, and
      // the first unchecked item among rows 4..6 makes the header FALSE.
      for (int i = rowIndex + 1; i < end; i++)
      {
        if (!Boolean.TRUE.equals(super.getValueAt(i, columnIndex)))
          return Boolean.FALSE;
      }
      return Boolean.TRUE;
    }
    return super.getValueAt(rowIndex, columnIndex);
  }
  
  /**
   * The check box of a header row is editable when the check column is.
   */
  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    if (columnIndex == CHECK_COLUMN && data.get(rowIndex) instanceof GroupElement)
      return column(dataDescriptor, columnIndex).getEditable();
    return super.isCellEditable(rowIndex, columnIndex);
  }
  
  /**
   * Setting the box of a header row marks the header itself (when the column can hold its mark)
   * and every editable item box of its group, and redraws the group; the header row is then
   * reported as the changed row.
   */
  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    if (columnIndex == CHECK_COLUMN && data.get(rowIndex) instanceof GroupElement)
    {
      // Goes through this class's isCellEditable, so the header case uses the column's editable
      // flag.
      if (!isCellEditable(rowIndex, columnIndex))
        return;
      // The header's own mark is written first; it is what the box shows while the group has no
      // items.
      writeHeaderMark(rowIndex, value);
      int end = groupEnd(rowIndex);
      for (int i = rowIndex + 1; i < end; i++)
      {
        // Each item keeps its own editability rule: a read-only item keeps its old value, so the
        // header can still read FALSE right after being checked.
        if (super.isCellEditable(i, columnIndex))
        {
          try
          {
            column(dataDescriptor, columnIndex).setObjectValue(data.get(i), value);
          }
          catch (Exception e)
          {
            // A failing item is reported and skipped, so the rest of the group is still set.
            e.printStackTrace();
          }
        }
      }
      // The group is redrawn as a whole; the header's cell alone is the edited one.
      if (end - 1 > rowIndex)
        fireTableRowsUpdated(rowIndex, end - 1);
      // Fired last so listeners see the header's cell as the edited one after the group has been
      // redrawn.
      fireTableCellUpdated(rowIndex, columnIndex);
      return;
    }
    super.setValueAt(value, rowIndex, columnIndex);
    // The header of the item's group shows the new state of the group (a redraw of the row, not
    // an edit of a cell).
    int header = groupStart(rowIndex);
    // Rows above the first header, or after a total row, have no header, so only the superclass's
    // own notification covers them.
    if (header >= 0)
    {
      if (columnIndex == CHECK_COLUMN)
        writeHeaderMark(header, getValueAt(header, columnIndex));
      // The header row is redrawn after a write to any column of an item.
      fireTableRowsUpdated(header, header);
    }
  }
  
  /**
   * The header's own mark as the check column reads it; null when the column cannot read a
   * header row.
   */
  private Object readHeaderMark(int headerRow)
  {
    try
    {
      return column(dataDescriptor, CHECK_COLUMN).getObjectValue(data.get(headerRow));
    }
    catch (Exception e)
    {
      // Any failure counts as no mark, which getValueAt turns into FALSE.
      return null;
    }
  }
  
  /**
   * Keeps the header's own mark (for a header row the check column can write) in step with its
   * box.
   */
  private void writeHeaderMark(int headerRow, Object value)
  {
    try
    {
      column(dataDescriptor, CHECK_COLUMN).setObjectValue(data.get(headerRow), value);
    }
    catch (Exception e)
    {
      // A header row the column cannot hold keeps no mark of its own.
    }
  }
  
  /**
   * The row after the last item of the group whose header is at the given row.
   */
  private int groupEnd(int headerRow)
  {
    int i = headerRow + 1;
    // Stops at the next header, a total row or the end of data, so the result is at most
    // data.size().
    while (i < data.size() && !(data.get(i) instanceof GroupElement) && !(data.get(i) instanceof TotalElement))
      i++;
    return i;
  }
  
  /**
   * The header row of the group the item row belongs to, or -1 when the item is outside any
   * group.
   */
  private int groupStart(int itemRow)
  {
    for (int i = itemRow - 1; i >= 0; i--)
    {
      Object row = data.get(i);
      if (row instanceof GroupElement)
        return i;
      // Meeting a total row first means the item lies past the end of any group.
      if (row instanceof TotalElement)
        return -1;
    }
    return -1;
  }
}
