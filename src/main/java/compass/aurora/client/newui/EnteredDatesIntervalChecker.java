/*
 * Subclasses supply the four accessors of a pair of date fields. checkAndSetup is called after an
 * edit, and when the start is later than the end it works out which date the user moved by
 * comparing each date with the copies cached at the previous call. Call updateCachedDates once the
 * fields are first filled; until then both caches are null, so both dates count as changed and the
 * end follows the start.
 */
package compass.aurora.client.newui;

import core.aurora.service.datatypes.AuDate;

/**
 * Keeps a pair of entered dates a valid interval. The dates are read and written through the
 * abstract accessors; the checker remembers them as they were at the last check. When the start
 * comes out later than the end, the date the user did not just change follows the one he did:
 * a moved start drags the end to it, a moved end drags the start to it.
 */
public abstract class EnteredDatesIntervalChecker
{
  private AuDate cachedDateFrom;
  private AuDate cachedDateTo;
  
  protected abstract AuDate getDateFrom();
  
  protected abstract AuDate getDateTo();
  
  protected abstract void setDateFrom(AuDate dateFrom);
  
  protected abstract void setDateTo(AuDate dateTo);
  
  /**
   * Remembers the current dates as the ones the next check compares with.
   */
  public void updateCachedDates()
  {
    // Stores new AuDate objects built from the current values rather than the objects the
    // accessors return; a null date stays null.
    cachedDateFrom = copy(getDateFrom());
    cachedDateTo = copy(getDateTo());
  }
  
  /**
   * Puts the interval right if the start is later than the end, then remembers the dates. An
   * empty date makes no interval, so nothing is changed then.
   */
  public void checkAndSetup()
  {
    AuDate from = getDateFrom();
    AuDate to = getDateTo();
    // The dates are compared through trunc(), and only when both are filled. Example: the cache
    // holds 1 Mar to 10 Mar and the user sets the start to 15 Mar; the start changed and the end
    // did not, so the end becomes 15 Mar.
    if (!isEmpty(from) && !isEmpty(to) && from.trunc().compareTo(to.trunc()) > 0)
    {
      boolean fromChanged = !same(from, cachedDateFrom);
      boolean toChanged = !same(to, cachedDateTo);
      // The start moves only when the end alone changed; when both or neither changed, the end
      // follows the start. A new object is passed so the two fields never share one date.
      if (toChanged && !fromChanged)
        setDateFrom(new AuDate(to));
      else
        setDateTo(new AuDate(from));
    }
    // This runs even when nothing was corrected, so the next check compares with the dates shown
    // now.
    updateCachedDates();
  }
  
  private static boolean isEmpty(AuDate date)
  {
    return date == null || date.isEmpty();
  }
  
  private static boolean same(AuDate a, AuDate b)
  {
    if (isEmpty(a) || isEmpty(b))
      return isEmpty(a) && isEmpty(b);
    return a.trunc().compareTo(b.trunc()) == 0;
  }
  
  private static AuDate copy(AuDate date)
  {
    return date == null ? null : new AuDate(date);
  }
}
