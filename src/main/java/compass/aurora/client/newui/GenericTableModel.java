/*
 * Wraps a descriptor as an AuroraSpecificTM and adds toRows, which turns any datasource result
 * into a list of row objects.
 */
package compass.aurora.client.newui;

import core.aurora.client.newui.AuroraSpecificTM;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Table model of a plain (not grouped) grid: one row per object of the data list, one column per
 * column of the descriptor. Column i of the model reads and writes its value through the
 * descriptor's column i, so the grid must not let the user reorder columns.
 */
public class GenericTableModel extends AuroraSpecificTM
{
  public GenericTableModel(TableModelDescriptor descriptor)
  {
    super(descriptor);
  }
  
  /**
   * The rows of whatever a datasource returned: a list as it is, the models of a DataModelList
   * in their order, a single object as a one-row list, and null as no rows.
   */
  public static List toRows(Object data)
  {
    if (data == null)
      return new ArrayList();
    // A list is returned as the same object, so changing the rows changes the caller's list. Every
    // other case builds a new ArrayList that the caller may change.
    if (data instanceof List)
      return (List) data;
    if (data instanceof DataModelList)
      return new ArrayList(((DataModelList) data).getList());
    return new ArrayList(Collections.singletonList(data));
  }
}
