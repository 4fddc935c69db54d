package compass.aurora.client.newui;

import core.aurora.service.ObjectAccessor;

@Deprecated
public abstract class FilterTreeNodeModelDescriptor
{
  public abstract static class MapObjectAccessor extends ObjectAccessor
  {
    protected String    key;
    protected boolean outFromRecursionStack = false;
    //Узел, подлежащий пересчету после выхода из стека
    /*
     * если при присвоении установлен, 
     * то после выхода из рекурсии выполнится пересчет 
     * этого узла, а потом его предков  
     * Обнуляется в конце вызова setValue
     */
    protected FilterTreeNodeModel modelToRecalc = null;
    
    void setKey(String key)
    {
      this.key = key;
    }

    String getKey()
    {
      return key;
    }
    
  }

  MapObjectAccessor  accessor;

  public FilterTreeNodeModelDescriptor(MapObjectAccessor accessor)
  {
    this.accessor = accessor;
  }
  
  /**
   * При необходимости пересчета
   * Установленная ячейка {@link MapObjectAccessor#modelToRecalc} будет пересчитана
   */
  public final void setValue(Object obj, String key, boolean value) throws Exception
  {
    // The accessor holds a single key, so it must be set before every read or write through it.
    accessor.setKey(key);
    accessor.setValue(obj, value);
    accessor.outFromRecursionStack = false;
    if (accessor.modelToRecalc != null)
    {
      recalcChildren(accessor.modelToRecalc);
      // Order follows the field's contract: the marked node's children first, then its ancestors.
      recalcParent(accessor.modelToRecalc);
      // Cleared so a later call that marks no node does not recalculate this one again.
      accessor.modelToRecalc = null;
    }
  }

  public final boolean getValue(Object obj, String key) throws Exception
  {
    accessor.setKey(key);
    // The accessor must return a Boolean here; a null value fails when unboxed.
    return (Boolean) accessor.getValue(obj);
  }
  
  abstract public void recalcChildren(FilterTreeNodeModel model);
  
  abstract public void recalcParent(FilterTreeNodeModel model);
  
  abstract public boolean checkObjectByFilterModel(Object obj, FilterTreeNodeModel model);
}
