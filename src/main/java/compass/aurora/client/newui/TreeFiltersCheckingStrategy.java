/*
 * Defines how one group of a filter tree decides whether an object passes, with a per-filter check
 * that by default defers to the filter itself.
 */
package compass.aurora.client.newui;

import compass.aurora.client.newui.data.model.SingleFilterModel;

/**
 * How one group of a filter tree decides on an object (see FiltersGroupDescriptor, which asks it
 * for each group in turn).
 */
public interface TreeFiltersCheckingStrategy
{
  /**
   * Whether the object passes the group of filters.
   */
  boolean checkObjectByFilterModel(Object o, FiltersGroupModel model);
  
  /**
   * Whether the object passes one filter of the group: as the filter's logic decides.
   */
  default boolean check(SingleFilterModel filter, Object o)
  {
    return filter.filter(o);
  }
}
