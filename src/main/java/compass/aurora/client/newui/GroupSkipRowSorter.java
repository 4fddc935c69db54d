/*
 * Replaces every cell value the sorter sees with a RowKey. The key carries the row's group number,
 * its place in the group and its model index, so one comparator can keep groups, header rows and
 * total rows in place while it sorts the items by value. Groups and places are computed from the
 * model's row objects before each sort, and again whenever the cached arrays no longer match the
 * row count.
 */
package compass.aurora.client.newui;

import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;

import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Row sorter of a grouped grid. Sorting by a column reorders the items inside each group only:
 * group header rows and total rows keep their places, and a group never mixes with another, in
 * either direction. A group runs from its header row to its total row (or to the next header);
 * rows before the first header form a group of their own.
 * <p>
 * The model must be an {@link core.aurora.client.newui.AuroraSpecificTM}, whose row objects tell
 * which rows are headers and totals.
 */
public class GroupSkipRowSorter<M extends TableModel> extends TableRowSorter<M>
{
  /** Place of a header row in its group. */
  private static final int RANK_HEADER = 0;
  /** Place of an item row in its group. */
  private static final int RANK_ITEM = 1;
  /** Place of a total row in its group. */
  private static final int RANK_TOTAL = 2;
  
  /** Group number of each model row, as last computed. */
  private int[] groups = new int[0];
  /** Place of each model row in its group, as last computed. */
  private int[] ranks = new int[0];
  
  public GroupSkipRowSorter(M model)
  {
    super(model);
  }
  
  /**
   * Model rows are compared as keys, so the comparator of the column sees the group of each row.
   */
  @Override
  protected boolean useToString(int column)
  {
    // With false, the sorter hands the wrapper's RowKey objects to the comparator instead of the
    // cell text.
    return false;
  }
  
  @Override
  public Comparator<?> getComparator(final int column)
  {
    final Comparator valueComparator = super.getComparator(column);
    return new Comparator<Object>()
    {
      @Override
      public int compare(Object o1, Object o2)
      {
        if (!(o1 instanceof RowKey) || !(o2 instanceof RowKey))
          return valueComparator.compare(o1, o2);
        RowKey k1 = (RowKey) o1;
        RowKey k2 = (RowKey) o2;
        // The sorter turns the result round for a descending sort; groups and the places of
        // header and total rows are turned round beforehand, so that they stay as they are.
        int direction = isDescending(column) ? -1 : 1;
        // Example of the cancelling: in a descending sort, groups 1 and 2 give -1 times -1 = 1,
        // which the sorter turns round to -1, so group 1 still comes first. Item values are not
        // multiplied, so their order does turn round.
        if (k1.group != k2.group)
          return direction * Integer.compare(k1.group, k2.group);
        if (k1.rank != k2.rank)
          return direction * Integer.compare(k1.rank, k2.rank);
        // Rows that share a non-item place, such as two totals in one group, keep their model
        // order.
        if (k1.rank != RANK_ITEM)
          return direction * Integer.compare(k1.row, k2.row);
        return compareValues(valueComparator, k1.value, k2.value);
      }
    };
  }
  
  @Override
  public void sort()
  {
    // Groups are recomputed first, so rows added or removed since the last sort are numbered
    // before any comparing.
    computeGroups();
    super.sort();
  }
  
  /**
   * Nulls go first; values are compared by the column's comparator (values of one comparable
   * class by their own order when the column has none set), and values it cannot compare by their
   * text.
   */
  private static int compareValues(Comparator comparator, Object v1, Object v2)
  {
    // In a descending sort the sorter turns this result round, so nulls then come last.
    if (v1 == null || v2 == null)
      return v1 == null ? (v2 == null ? 0 : -1) : 1;
    // The default comparator of a column of objects compares texts: numbers of one class compare
    // as numbers instead.
    if (comparator instanceof Collator && !(v1 instanceof String) && v1.getClass() == v2.getClass()
        && v1 instanceof Comparable)
      return ((Comparable) v1).compareTo(v2);
    try
    {
      return comparator.compare(v1, v2);
    }
    catch (ClassCastException e)
    {
      // The default Collator throws ClassCastException on values that are not strings, so such
      // values are compared by their toString text.
      return Collator.getInstance().compare(v1.toString(), v2.toString());
    }
  }
  
  private boolean isDescending(int column)
  {
    // Only the sort key of this column counts; a column with no sort key is treated as ascending.
    for (SortKey key : getSortKeys())
    {
      if (key.getColumn() == column)
        return key.getSortOrder() == SortOrder.DESCENDING;
    }
    return false;
  }
  
  /**
   * Numbers the groups of the model rows: a header row starts a new group, a total row closes
   * the group it ends.
   */
  private void computeGroups()
  {
    List rows = rows();
    int count = getModel().getRowCount();
    groups = new int[count];
    ranks = new int[count];
    int group = 0;
    boolean closed = false;
    for (int i = 0; i < count; i++)
    {
      // Row objects beyond the data list, and all rows of a model that is not an AuroraSpecificTM,
      // count as items. Example: item, header, item, total, item give groups 0, 1, 1, 1, 2, with
      // places item, header, item, total, item.
      Object row = rows != null && i < rows.size() ? rows.get(i) : null;
      if (row instanceof GroupElement)
      {
        group++;
        closed = false;
        ranks[i] = RANK_HEADER;
      }
      else if (row instanceof TotalElement)
      {
        ranks[i] = RANK_TOTAL;
        closed = true;
      }
      else
      {
        if (closed)
        {
          // Items after a total row without a new header form a group of their own.
          group++;
          closed = false;
        }
        ranks[i] = RANK_ITEM;
      }
      groups[i] = group;
    }
  }
  
  private List rows()
  {
    if (getModel() instanceof core.aurora.client.newui.AuroraSpecificTM)
      return ((core.aurora.client.newui.AuroraSpecificTM) getModel()).getData();
    return null;
  }
  
  @Override
  public void setModel(M model)
  {
    super.setModel(model);
    // The wrapper installed by the superclass is kept and delegated to, so identifiers, counts and
    // string values stay as the superclass reads them; only getValueAt changes.
    final ModelWrapper<M, Integer> wrapper = getModelWrapper();
    setModelWrapper(new ModelWrapper<M, Integer>()
    {
      @Override
      public M getModel()
      {
        return wrapper.getModel();
      }
      
      @Override
      public int getColumnCount()
      {
        return wrapper.getColumnCount();
      }
      
      @Override
      public int getRowCount()
      {
        return wrapper.getRowCount();
      }
      
      @Override
      public Object getValueAt(int row, int column)
      {
        // The arrays are checked here because the sorter may read values before sort() has run for
        // the current row count.
        if (groups.length != getRowCount())
          computeGroups();
        return new RowKey(groups[row], ranks[row], row, wrapper.getValueAt(row, column));
      }
      
      @Override
      public String getStringValueAt(int row, int column)
      {
        return wrapper.getStringValueAt(row, column);
      }
      
      @Override
      public Integer getIdentifier(int row)
      {
        return wrapper.getIdentifier(row);
      }
    });
  }
  
  /**
   * The sort key of one cell: its row's group and place in the group, and the cell value.
   */
  private static final class RowKey
  {
    final int group;
    final int rank;
    final int row;
    final Object value;
    
    RowKey(int group, int rank, int row, Object value)
    {
      this.group = group;
      this.rank = rank;
      this.row = row;
      this.value = value;
    }
    
    /**
     * The text of the cell value, so that row filters reading values see the cell's text.
     */
    @Override
    public String toString()
    {
      return value == null ? "" : value.toString();
    }
  }
}
