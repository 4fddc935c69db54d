/*
 * Accepts an object when the group's header value is set, or when every filter in the group passes
 * check, which includes an empty group. check runs an ordinary filter logic directly. A
 * TypeCheckingFilterLogic passes any object its checkType rejects and filters only the rest. Its
 * own filter passes when objectCondition fails or the model's value is true.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.data.model.SingleFilterModel;

public class TypeCheckingHardFilterTreeModelsChecker implements TreeFiltersCheckingStrategy
{
  public abstract static class TypeCheckingFilterLogic extends SingleFilterModel.FilterLogic
  {
    public TypeCheckingFilterLogic()
    {
      super();
    }
    
    protected abstract boolean checkType(Object o);
    
    @Override
    public boolean filter(Object o)
    {
      return !objectCondition(o) || model.getValue();
    }
  }
  
  @Override
  public boolean checkObjectByFilterModel(Object o, FiltersGroupModel model)
  {
    if (model.getHeaderValue())
      return true;
    
    for (SingleFilterModel filter : model.getData())
    {
      if (!check(filter, o))
        return false;
    }
    return true;
  }
  
  @Override
  public boolean check(SingleFilterModel filter, Object o)
  {
    SingleFilterModel.FilterLogic filterLogic = filter.getLogic();
    
    if (!(filterLogic instanceof TypeCheckingFilterLogic))
      return filterLogic.filter(o);
    
    return !((TypeCheckingFilterLogic)filterLogic).checkType(o) || filterLogic.filter(o); 
  }
}
