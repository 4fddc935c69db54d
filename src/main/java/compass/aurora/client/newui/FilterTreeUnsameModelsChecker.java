/*
 * Accepts an object when the group's header value is set, or when at least one filter in the group
 * accepts it through its own filter call.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.data.model.SingleFilterModel;

public class FilterTreeUnsameModelsChecker implements TreeFiltersCheckingStrategy
{
  public boolean checkObjectByFilterModel(Object o, FiltersGroupModel model)
  {
    if (model.getHeaderValue())
      return true;
    for (SingleFilterModel element: model.getData())
    {
      if (element.filter(o))
        return true;
    }
        
    return false;
  }

}
