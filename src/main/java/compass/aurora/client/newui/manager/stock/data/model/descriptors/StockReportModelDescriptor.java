/*
 * Lays out a report header of six titled fields read from a StockReportModel: distributor code,
 * current date, report date, distributor name, price list currency and storage. Each
 * AuGridObjectPair is placed by putConstraints rather than by the order of the add calls. So the
 * current date, added second, sits at (2, 0), while the report date, added third, sits at (1, 0).
 * The longer putConstraints calls pass three more layout values after the two slot indices.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.stock.data.model.StockReportModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class StockReportModelDescriptor extends TableModelDescriptor {
    public StockReportModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair objectPair = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                // Each accessor casts the row to StockReportModel, so any other type throws
                // ClassCastException.
                StockReportModel m = (StockReportModel) obj;
                return m.getDistributorCode();
            }
        });
        objectPair.putConstraints(0, 0);
        addColumn(objectPair);

        objectPair = new AuGridObjectPair(Glossary.get("glossary.current_date"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportModel m = (StockReportModel) obj;
                return m.getCurrentDate();
            }
        });
        objectPair.putConstraints(2, 0);
        addColumn(objectPair);


        objectPair = new AuGridObjectPair(Glossary.get("glossary.report_date"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportModel m = (StockReportModel) obj;
                return m.getDate();
            }
        });
        objectPair.putConstraints(1, 0);
        addColumn(objectPair);


        objectPair = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportModel m = (StockReportModel) obj;
                return m.getClient();
            }
        });
        // This field starts at (0, 1) with a third value of 2, while the currency field beside it
        // at (2, 1) passes 1.
        objectPair.putConstraints(0, 1, 2, 0, 0);
        addColumn(objectPair);


        objectPair = new AuGridObjectPair(Glossary.get("glossary.pricelist_currency"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportModel m = (StockReportModel) obj;
                return m.getPriceListCurrencyName();
            }
        });
        objectPair.putConstraints(2, 1, 1, 20, 0);
        addColumn(objectPair);


        objectPair = new AuGridObjectPair(Glossary.get("glossary.storage"), new ObjectAccessor() {
            public Object getValue(Object obj) {
                StockReportModel m = (StockReportModel) obj;
                return m.getStock();
            }
        });
        // Storage gets the slot (0, 2) and a third value of 3, the largest of the calls here.
        objectPair.putConstraints(0, 2, 3, 0, 0);
        addColumn(objectPair);
    }

}
