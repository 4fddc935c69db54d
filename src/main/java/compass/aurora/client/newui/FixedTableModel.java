/*
 * Table model over a list of rows that takes its columns from two descriptors: the data descriptor
 * handed to the superclass and a separate fixed one. Reads choose a descriptor by looking at the
 * call stack. A FixedTable caller gets columns by position in the fixed descriptor, and any other
 * caller gets the column whose model index matches. Group rows and total rows are handled before
 * that choice. Edits, editability and column names always use the model-index lookup across both
 * descriptors.
 */
package compass.aurora.client.newui;

import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DynamicallyEditableDescriptor;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.client.ui.AuTableColumn;

public class FixedTableModel<T extends DataModel> extends GroupTableModel
{
  protected TableModelDescriptor fixedDescriptor;
  
  public FixedTableModel(TableModelDescriptor dataDescriptor, TableModelDescriptor fixedDescriptor)
  {
    super(dataDescriptor, null);
    this.fixedDescriptor =  fixedDescriptor;
  }
  
  /**
   * True when FixedTable appears anywhere among the classes CallingClass reports, so the same
   * model answers a FixedTable differently from other callers.
   */
  private boolean determineCallerClass()
  {
    CallingClass callingClass = new CallingClass();
    Class[] classes = callingClass.getCallingClasses();
    for (Class clazz : classes)
    {
      if (clazz == FixedTable.class) return true;
    }
    return false;
  }
  
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    boolean useFixedTableDescriptor = determineCallerClass();
    
    T rowData = (T) data.get(rowIndex);
    Object objectValue = null;
    
    // Group rows show their name in the first column and an empty string in every other column.
    if (rowData instanceof GroupElement) 
    {
      if (columnIndex == 0)
        return ((GroupElement) rowData).getGroupName();
      else
        return "";
    }
    
    // Total rows always read the fixed descriptor's column by position, whoever the caller is; a
    // dummy column yields an empty string.
    if(rowData instanceof TotalElement)
    {
      AuTableColumn auTableColumn = (AuTableColumn) fixedDescriptor.getColumn(columnIndex);
      if (auTableColumn.getDummy()) return "";
      else
      {
        // A failing column read is printed, and the cell then shows null.
        try
        {
          objectValue = auTableColumn.getObjectValue(rowData);
        } catch (Exception e)
        {
          e.printStackTrace();
        }
        return objectValue;
      }
    }
    
    AuTableColumn auTableColumn = null;
    if (useFixedTableDescriptor)
    {
      
      auTableColumn = (AuTableColumn) fixedDescriptor.getColumn(columnIndex);
    }  
    else
      auTableColumn = getColumnByModelIndex(columnIndex);
    
    try
    {
      objectValue = auTableColumn.getObjectValue(rowData);
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return objectValue;
  }
  
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    // The update event fires even when the cell is not editable and nothing was written.
    if(isCellEditable(rowIndex, columnIndex))
    {
      T rowData = (T)data.get(rowIndex);
      Object objectValue = null;
      // Writes always go through the column of the model index, even when reads use the fixed descriptor.
      AuTableColumn auTableColumn = getColumnByModelIndex(columnIndex);
      try
      {
        auTableColumn.setObjectValue(rowData, aValue);
      } 
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }  
    fireTableCellUpdated(rowIndex, columnIndex);
  }
  
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    AuTableColumn auTableColumn = getColumnByModelIndex(columnIndex);
    if(!auTableColumn.getEditable())
      return false;
    T rowData = (T)data.get(rowIndex);
    // Group and total rows are never editable, even in an editable column; other rows defer to the
    // per-cell check against the data descriptor.
    if((rowData instanceof TotalElement) || (rowData instanceof GroupElement))
      return false;
    return DynamicallyEditableDescriptor.checkCell(dataDescriptor, rowData, rowIndex, columnIndex);
  }
  
  public String getColumnName(int columnIndex)
  {
    return String.valueOf(getColumnByModelIndex(columnIndex).getHeaderValue());
  }
  
  /**
   * The column of the model index: the leading columns are moved out of the data descriptor into
   * the fixed one, so a column's position no longer tells its model index.
   */
  private AuTableColumn getColumnByModelIndex(int columnIndex)
  {
    // The data descriptor is searched before the fixed one, so a model index present in both
    // resolves to the data column; null comes back when neither descriptor has it.
    for (TableModelDescriptor descriptor : new TableModelDescriptor[] {dataDescriptor, fixedDescriptor})
      for (int i = 0; i < descriptor.getColumnCount(); i++)
        if (descriptor.getColumn(i).getModelIndex() == columnIndex)
          return (AuTableColumn) descriptor.getColumn(i);
    return null;
  }
  
  public TableModelDescriptor getFixedDescriptor()
  {
    return fixedDescriptor;
  }
}
