/*
 * Maps a stock exchange header onto two entries, pairing DistributorDisplayedName with the shorter
 * Distributor and PostDate with Date.
 */
package compass.aurora.client.newui.manager.stock.data.model.pojodescriptors;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

public class POJOStockExchangesHeaderModelDescriptor extends POJODescriptor {
  public POJOStockExchangesHeaderModelDescriptor() {
    add(new POJODescriptorEntry("DistributorDisplayedName", "Distributor"));
    add(new POJODescriptorEntry("PostDate", "Date"));
  }
}
