/*
 * Builds a filter form of two date fields backed by a StockExchangesPrefilterModel. The first
 * field, the last closed day date, has only a getter. The second, the date to filter on, also has
 * an accessor that writes back into the model. Both fields share field width 100, control type 7
 * and the same layout values except for the second slot index.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesPrefilterModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class StockExchangesPrefilterDescriptor extends TableModelDescriptor {
    public StockExchangesPrefilterDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair objectPair = new AuGridObjectPair(Glossary.get("glossary.last_closed_day_date"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockExchangesPrefilterModel m = (StockExchangesPrefilterModel) obj;
                return m.getLastClosedDayDate();
            }
        });
        objectPair.setFieldWidth(100);
        objectPair.setEditableControlType(7);
        objectPair.putConstraints(0, 0, 1, 140, 0);
        addColumn(objectPair);

        objectPair = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockExchangesPrefilterModel m = (StockExchangesPrefilterModel) obj;
                return m.getDate();
            }

            public void setValue(Object obj, Object value) {
                // The value is cast to AuDate; null passes the cast and is stored, and any other
                // type throws ClassCastException.
                StockExchangesPrefilterModel m = (StockExchangesPrefilterModel) obj;
                m.setDate((AuDate) value);
            }
        });
        objectPair.setFieldWidth(100);
        objectPair.setEditableControlType(7);
        objectPair.putConstraints(0, 1, 1, 140, 0);
        // Only this pair is added with the boolean flag, and it is also the only pair with a
        // setValue.
        addColumn(objectPair, true);
    }
}
