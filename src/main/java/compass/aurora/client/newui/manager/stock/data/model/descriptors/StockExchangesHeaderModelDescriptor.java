/*
 * Lays out a header panel with the distributor and the date, each read from a
 * StockExchangesHeaderModel through an ObjectAccessor and added as an AuGridObjectPair.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class StockExchangesHeaderModelDescriptor extends TableModelDescriptor {

    public StockExchangesHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair objectPair = new AuGridObjectPair(Glossary.get("glossary.distributor"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                // The cast throws ClassCastException for any other model type.
                StockExchangesHeaderModel m = (StockExchangesHeaderModel) obj;
                return m.getDistributor();
            }
        });
        // This five-argument form passes three more layout values after the two slot indices; the
        // date pair below uses only the slot (0, 1).
        objectPair.putConstraints(0, 0, 2, 20, 0);
        addColumn(objectPair);

        objectPair = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesHeaderModel m = (StockExchangesHeaderModel) obj;
                return m.getDate();
            }
        });
        objectPair.putConstraints(0, 1);
        addColumn(objectPair);
    }
}
