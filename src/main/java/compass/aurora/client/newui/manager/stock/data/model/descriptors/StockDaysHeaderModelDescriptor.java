/*
 * Lays out two titled fields for a header panel, the interval and the refresh date and time. Each
 * field is read from a StockDaysHeaderModel by an ObjectAccessor and placed by putConstraints in
 * slots (0, 0) and (0, 1).
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.StockDaysHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class StockDaysHeaderModelDescriptor extends TableModelDescriptor {

    public StockDaysHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair objectPair = new AuGridObjectPair(Glossary.get("glossary.descr.stock_day_list_information_for"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                // The cast throws ClassCastException if the model is not a StockDaysHeaderModel.
                StockDaysHeaderModel m = (StockDaysHeaderModel) obj;
                return m.getInterval();
            }
        });
        objectPair.putConstraints(0, 0);
        // Only the first pair gets an explicit title width of 100; the second pair keeps the
        // AuGridObjectPair default.
        objectPair.setTitleWidth(100);
        addColumn(objectPair);

        objectPair = new AuGridObjectPair(Glossary.get("glossary.descr.stock_day_list_update_time"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockDaysHeaderModel m = (StockDaysHeaderModel) obj;
                return m.getRefreshDateTime();
            }
        });
        objectPair.putConstraints(0, 1);
        addColumn(objectPair);
    }
}
