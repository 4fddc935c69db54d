/*
 * Describes a single-column table whose rows are SingleFilterModel entries. Reading a cell gives
 * the entry's name, and writing a Boolean checks or unchecks the entry. Filtering splits the model
 * into groups with getGroups and asks the strategy about each group in turn, stopping at the first
 * group that rejects the object.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.data.model.SingleFilterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Descriptor of a filter tree (SINGLE_FILTER_MODEL_DS): one column, the name of each entry, and
 * the rule that tells whether an object passes the checked filters. An object passes when it
 * passes every group; how an object passes one group is the checking strategy's business (by
 * default a group passes an object when its header is checked or when a checked entry's
 * condition holds for the object).
 */
public class FiltersGroupDescriptor extends TableModelDescriptor
{
  private static final long serialVersionUID = 1L;
  
  private final TreeFiltersCheckingStrategy strategy;
  
  public FiltersGroupDescriptor(String descriptorName)
  {
    // Without an explicit strategy a SoftFilterTreeModelsChecker is used; subclasses pass their
    // own strategy through the protected constructor.
    this(descriptorName, new SoftFilterTreeModelsChecker());
  }
  
  protected FiltersGroupDescriptor(String descriptorName, TreeFiltersCheckingStrategy strategy)
  {
    super(descriptorName);
    this.strategy = strategy;
    addColumn(new AuTableColumn("Фильтр", new ObjectAccessor()
    {
      @Override
      public Object getValue(Object rowObject) throws Exception
      {
        return ((SingleFilterModel) rowObject).getName();
      }
      
      @Override
      public void setValue(Object rowObject, Object value) throws Exception
      {
        ((SingleFilterModel) rowObject).setValue(((Boolean) value).booleanValue());
      }
    }));
  }
  
  /**
   * Whether the object passes every group of the model.
   */
  public boolean checkObjectByFilterModel(Object o, FiltersGroupModel model)
  {
    for (FiltersGroupModel group : model.getGroups())
    {
      // The groups are split afresh on each call. A model with no entries has no groups, so every
      // object passes it.
      if (!strategy.checkObjectByFilterModel(o, group))
        return false;
    }
    return true;
  }
}
