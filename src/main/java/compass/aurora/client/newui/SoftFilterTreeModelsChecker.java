/*
 * Accepts an object when the group's header value is set, or when the strategy's check accepts it
 * for at least one filter; an empty group rejects it.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.data.model.SingleFilterModel;

public class SoftFilterTreeModelsChecker implements TreeFiltersCheckingStrategy
{
  @Override
  public boolean checkObjectByFilterModel(Object o, FiltersGroupModel model)
  {
    if (model.getHeaderValue())
      return true;
    
    for (SingleFilterModel filter : model.getData())
    {
      if (check(filter, o))
        return true;
    }
    
    return false;
  }

}
