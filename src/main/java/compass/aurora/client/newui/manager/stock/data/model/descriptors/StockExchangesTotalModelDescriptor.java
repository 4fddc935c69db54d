/*
 * Builds a totals row for the stock exchanges item table. Its eight columns sit at the same
 * positions as in StockExchangesItemModelDescriptor, so the two sums from a
 * StockExchangesTotalModel fall under the matching amount columns.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.manager.stock.data.model.StockExchangesTotalModel;
import compass.aurora.client.newui.widget.renderers.StockExchangesItemRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class StockExchangesTotalModelDescriptor extends TableModelDescriptor {
    public StockExchangesTotalModelDescriptor(String descriptorName) {
        super(descriptorName);

        // Placeholders fill positions 0 to 2, under product code, name and total outcome.
        for (int i = 0; i < 3; i++) {
            addDummyColumn("");
        }

        // Position 3, under the destination address code, is a real column that returns an empty
        // string, so the cell is still drawn by StockExchangesItemRenderer.
        AuTableColumn col = new AuTableColumn("", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return "";
            }
        });
        addColumn(col, new StockExchangesItemRenderer());


        // Position 4 holds the destination amount total, under the item table's column with the
        // same header.
        col = new AuTableColumn(Glossary.get("glossary.outcome_value"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesTotalModel m = (StockExchangesTotalModel) obj;
                return m.getToAmount();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());


        // Position 5, under the source address code, is blank in the same way as position 3.
        col = new AuTableColumn("", new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                return "";
            }
        });
        addColumn(col, new StockExchangesItemRenderer());


        col = new AuTableColumn(Glossary.get("glossary.income_value"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesTotalModel m = (StockExchangesTotalModel) obj;
                return m.getFromAmount();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());

        // Position 7 pads the row to eight columns, under total income.
        addDummyColumn("");
    }
}
