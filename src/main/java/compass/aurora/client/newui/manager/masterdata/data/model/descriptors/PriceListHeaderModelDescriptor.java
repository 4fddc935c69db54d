/*
 * Builds the PriceListHeaderModel header from four AuGridObjectPair fields whose accessors
 * override only getValue. The pairs are first collected in a Vector along with their grid
 * constraints. A single loop then gives each a title width of 100 and registers it with addColumn
 * in insertion order.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.PriceListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.util.Vector;

public class PriceListHeaderModelDescriptor  extends TableModelDescriptor{
    public PriceListHeaderModelDescriptor(String pName){
        super(pName);

        //columns
        Vector<AuGridObjectPair> columns = new Vector<AuGridObjectPair>();
        // Only getValue is overridden, and each value is returned exactly as the model gives it;
        // the date in particular is not formatted, unlike in the MatDet header descriptors.
        AuGridObjectPair priceListType = new AuGridObjectPair(Glossary.get("glossary.pricelist_type"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListHeaderModel) pObject).getPriceListType();
            }
        });
        // Here the first number stays 0 for the type and sales organization and becomes 1 for
        // currency and date, whereas the MatDet descriptors alternate it field by field.
        priceListType.putConstraints(0,0);
        columns.add(priceListType);
        AuGridObjectPair salesOrg = new AuGridObjectPair(Glossary.get("glossary.sales_organization"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListHeaderModel) pObject).getSalesOrganization();
            }
        });
        salesOrg.putConstraints(0, 1);
        columns.add(salesOrg);
        AuGridObjectPair currency = new AuGridObjectPair(Glossary.get("glossary.currency"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListHeaderModel) pObject).getCurrency();
            }
        });
        currency.putConstraints(1, 0);
        columns.add(currency);
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((PriceListHeaderModel) pObject).getDate();
            }
        });
        date.putConstraints(1,1);
        columns.add(date);
        // Width and registration happen together, so all four pairs get the same width of 100; a
        // pair added to the Vector after this loop would never reach addColumn.
        for (AuGridObjectPair p: columns) {
            p.setTitleWidth(100);
            addColumn(p);
        }
    }
}
