/*
 * Builds a three-field header for a MatDetHeaderModel: price list type, sales organisation and
 * date, with constraint pairs (0,0), (1,0) and (0,1). Each field takes its title from Glossary and
 * uses an ObjectAccessor that casts the row object and calls its getter or setter. The price list
 * type field reads and writes the header's region name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetPriceTypeHeaderModelDescriptor extends TableModelDescriptor {

    public MatDetPriceTypeHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        //Вид прайслиста
        AuGridObjectPair customerName = new AuGridObjectPair(Glossary.get("glossary.pricelist_type"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // The variable customerName holds the price list type field, which is bound to
                // getRegionName and setRegionName on the header.
                return ((MatDetHeaderModel) obj).getRegionName();
            }
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setRegionName((String) val);
            }
        });
        // Only this first field sets a title width of 100; the sales organisation and date fields
        // do not call setTitleWidth.
        customerName.setTitleWidth(100);
        customerName.putConstraints(0, 0);
        addColumn(customerName);

        //Сбытовая организация
        AuGridObjectPair salesOrg = new AuGridObjectPair(Glossary.get("glossary.sales_organization"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetHeaderModel) obj).getSalesOrgName();
            }
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setSalesOrgName((String) val);
            }
        });
        salesOrg.putConstraints(1, 0);
        addColumn(salesOrg);

        //Дата
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                AuDate date = ((MatDetHeaderModel) obj).getDate();
                // A new SimpleDateFormat per call gives a dot-separated String with two-digit day
                // and month and a four-digit year. A null AuDate throws a NullPointerException at
                // date.getDate().
                return new SimpleDateFormat("dd.MM.yyyy").format(date.getDate());
            }

            // The setter expects an AuDate, so the formatted String from getValue would throw
            // ClassCastException here.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setDate((AuDate) val);
            }
        });
        date.putConstraints(0, 1);
        addColumn(date);

    }

}
