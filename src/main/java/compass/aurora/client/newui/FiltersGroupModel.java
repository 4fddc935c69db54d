/*
 * Holds the filter entries of a tree as one flat list in display order; an entry belongs to a
 * group only through its group name. getGroups builds throwaway sub-models that share the entry
 * objects with this one, so checking a sub-model's header checks the same entries here. Header
 * values are never stored; they are always recomputed from the entries.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.data.model.SingleFilterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of a filter tree: its entries (SingleFilterModel), each in a named group, in the order
 * they are shown. The tree checks and unchecks the entries in place. The header of a group (or of
 * the whole model) is checked when all its entries are.
 */
public class FiltersGroupModel extends DataModel
{
  private static final long serialVersionUID = 1L;
  
  /** Code, not data: the descriptor is made again on each side. */
  private transient TableModelDescriptor descriptor;
  /**
   * Never null: it starts as an empty list, and setData replaces null with one.
   */
  private List<SingleFilterModel> data = new ArrayList<SingleFilterModel>();
  /** Groups from this position on start folded; negative when none does. */
  private int minimizedInStartGroups = -1;
  
  public FiltersGroupModel(TableModelDescriptor descriptor)
  {
    super(0);
    // The descriptor field is transient, so getDescriptor returns null on a deserialized copy.
    this.descriptor = descriptor;
  }
  
  public TableModelDescriptor getDescriptor()
  {
    return descriptor;
  }
  
  public List<SingleFilterModel> getData()
  {
    return data;
  }
  
  /**
   * The entries shown (null means none).
   */
  public void setData(List<SingleFilterModel> data)
  {
    // A non-null list is kept as given, not copied, so later changes to that list show in this
    // model.
    this.data = data != null ? data : new ArrayList<SingleFilterModel>();
  }
  
  /**
   * The groups from this position on (counted from 0 in the order of the entries) are shown
   * folded when the tree is first shown; e.g. 4 folds the fifth group and those after it.
   */
  public void setMinimizedInStartGroups(int minimizedInStartGroups)
  {
    this.minimizedInStartGroups = minimizedInStartGroups;
  }
  
  public int getMinimizedInStartGroups()
  {
    return minimizedInStartGroups;
  }
  
  /**
   * Whether the header is checked: the model has entries and all of them are checked.
   */
  public boolean getHeaderValue()
  {
    // An empty model never counts as checked, even though none of its entries is unchecked.
    if (data.isEmpty())
      return false;
    for (SingleFilterModel filter : data)
    {
      if (!filter.getValue())
        return false;
    }
    return true;
  }
  
  /**
   * Checks or unchecks every entry.
   */
  public void setHeaderValue(boolean value)
  {
    for (SingleFilterModel filter : data)
      filter.setValue(value);
  }
  
  /**
   * The entries split by group name, each group as a model of its own holding the same entry
   * objects, in the order the groups first appear.
   */
  public List<FiltersGroupModel> getGroups()
  {
    Map<String, List<SingleFilterModel>> groups = new LinkedHashMap<String, List<SingleFilterModel>>();
    for (SingleFilterModel filter : data)
    {
      // Entries without a group name fall into the group named "". Example: entries e1 (A), e2
      // (B), e3 (A) give two models, [e1, e3] and then [e2].
      String name = filter.getGroupName() == null ? "" : filter.getGroupName();
      List<SingleFilterModel> group = groups.get(name);
      if (group == null)
      {
        group = new ArrayList<SingleFilterModel>();
        groups.put(name, group);
      }
      group.add(filter);
    }
    List<FiltersGroupModel> result = new ArrayList<FiltersGroupModel>();
    for (List<SingleFilterModel> group : groups.values())
    {
      // Each group model gets this model's descriptor and a list of its own, so adding to that
      // list leaves this model's list unchanged.
      FiltersGroupModel model = new FiltersGroupModel(descriptor);
      model.setData(group);
      result.add(model);
    }
    return result;
  }
  
  /**
   * The name of the group of the entries (of the first entry); "" for an empty model.
   */
  public String getGroupName()
  {
    return data.isEmpty() || data.get(0).getGroupName() == null ? "" : data.get(0).getGroupName();
  }
}
