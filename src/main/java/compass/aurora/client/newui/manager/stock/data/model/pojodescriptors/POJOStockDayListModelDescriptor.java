/*
 * Maps a stock day list row onto ten flat entries with no nested descriptor; nine pair a name with
 * itself, and Oid pairs with Id.
 */
package compass.aurora.client.newui.manager.stock.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOStockDayListModelDescriptor extends POJODescriptor {
  public POJOStockDayListModelDescriptor() {
    add(new POJODescriptorEntry("ClassName", "ClassName"));
    add(new POJODescriptorEntry("Date", "Date"));
    add(new POJODescriptorEntry("DayStatus", "DayStatus"));
    add(new POJODescriptorEntry("FireOnChange", "FireOnChange"));
    add(new POJODescriptorEntry("LastReportDate", "LastReportDate"));
    // Oid is the only renamed entry here; OidAsInt keeps its own name on both sides.
    add(new POJODescriptorEntry("Oid", "Id"));
    add(new POJODescriptorEntry("OidAsInt", "OidAsInt"));
    add(new POJODescriptorEntry("PositionNumber", "PositionNumber"));
    add(new POJODescriptorEntry("ReportDate", "ReportDate"));
    add(new POJODescriptorEntry("UtilDate", "UtilDate"));
  }
}
