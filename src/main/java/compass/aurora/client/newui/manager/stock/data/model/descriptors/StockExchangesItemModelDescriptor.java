/*
 * Defines the eight columns of a stock exchanges item table: product code, name, total outcome,
 * destination address code and amount, source address code and amount, and total income. Every
 * column reads its value from a StockExchangesItemModel and is drawn by
 * StockExchangesItemRenderer. setComparator is keyed by position, so each call refers to the
 * column added just before it. The three code columns get an AlphanumComparator, while the name
 * and amount columns keep the default ordering.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AlphanumComparator;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesItemModel;
import compass.aurora.client.newui.widget.renderers.StockExchangesItemRenderer;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class StockExchangesItemModelDescriptor extends TableModelDescriptor {
    public StockExchangesItemModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn col = new AuTableColumn(Glossary.get("glossary.product.sapcode"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                // Each accessor casts the row, so a row of any other type throws
                // ClassCastException.
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getSapCode();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());
        // Position 0 is the product code column just added.
        setComparator(0, new AlphanumComparator());


        col = new AuTableColumn(Glossary.get("glossary.product.name"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getName();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());


        col = new AuTableColumn(Glossary.get("glossary.total_outcome"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getOutcome();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());

        col = new AuTableColumn(Glossary.get("glossary.to_address"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getToAddressSapCode();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());
        // The index is 3 because code, name and total outcome come first; inserting a column above
        // this point means renumbering this call and the one for position 5.
        setComparator(3, new AlphanumComparator());

        col = new AuTableColumn(Glossary.get("glossary.outcome_value"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getToAmount();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());

        col = new AuTableColumn(Glossary.get("glossary.from_address"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getFromAddressSapCode();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());
        // Position 5 is the source address code, which follows the destination amount at position
        // 4.
        setComparator(5, new AlphanumComparator());


        col = new AuTableColumn(Glossary.get("glossary.income_value"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getFromAmount();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());


        col = new AuTableColumn(Glossary.get("glossary.total_income"), new ObjectAccessor() {
            public Object getValue(Object obj) throws Exception {
                StockExchangesItemModel m = (StockExchangesItemModel) obj;
                return m.getIncome();
            }
        });
        addColumn(col, new StockExchangesItemRenderer());
    }
}
