/*
 * Keeps named upper filters, each paired by list position with an ordered map from lower filter
 * keys to on/off flags. Subclasses register names with addUpperFilters and addLowerFilters, with
 * new keys starting as true, and implement checkObject by reading flags through getValue. The
 * setters switch a single key, a single upper filter's whole map, or everything.
 */
package compass.aurora.client.newui;

import core.aurora.business.BusinessObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public abstract class SelectionFilters<T extends BusinessObject>
{
  private boolean allFilter;
  /**
   * Список верхних фильтров
   */
  private List<String> upperFilters;
  /**
   * Нижние фильтры, по одной карте на каждый верхний фильтр
   */
  private List<Map<String, Boolean>> lowerFilters;
  
  public SelectionFilters()
  {
    upperFilters = new ArrayList<String>();
    lowerFilters = new ArrayList<Map<String, Boolean>>();
  }
  
  public void setAll(boolean val)
  {
    for (String key : upperFilters)
    {
      setUpperFiltres(key, val);
    }
  }
  
  public void setUpperFiltres(String key, boolean val)
  {
    // An upper key that is not in the list gives index -1, and get then throws
    // IndexOutOfBoundsException.
    for (Map.Entry<String, Boolean> e : lowerFilters.get(upperFilters.indexOf(key)).entrySet())
    {
      e.setValue(val);
    }
  }
  
  /**
   * Only the first map holding the key changes; getValue likewise reads the first match and
   * returns null when no map has the key.
   */
  public void setFilterValue(String key, boolean val)
  {
    for (Map<String, Boolean> map : lowerFilters)
    {
      if (map.containsKey(key))
      {
        map.replace(key, val);
        return;
      }
    }
  }
  
  public List<String> getUpperFilters()
  {
    return this.upperFilters;
  }
  
  public List<Map<String, Boolean>> getLowerFilters()
  {
    return this.lowerFilters;
  }
  
  public abstract boolean checkObject(T object);
  
  protected final Boolean getValue(String key)
  {
    for (Map<String, Boolean> map : lowerFilters)
    {
      if (map.containsKey(key))
        return map.get(key);
    }
    return null;
  }
  
  protected final void addUpperFilters(String... vals)
  {
    upperFilters.addAll(Arrays.asList(vals));
  }
  
  /**
   * Keys are put into the map at index, which is the map just appended only when index equals the
   * list size before the call.
   */
  protected final void addLowerFilters(int index, String... keys)
  {
    lowerFilters.add(new LinkedHashMap<String, Boolean>());
    for (String key : keys)
    {
      lowerFilters.get(index).put(key, true);
    }
  }
  
  protected final void addLowerFilters(int index, List<String> list)
  {
    lowerFilters.add(new LinkedHashMap<String, Boolean>());
    for (String key : list)
    {
      lowerFilters.get(index).put(key, true);
    }
  }
}
