/*
 * Builds the header fields for a MatDetHeaderModel: distribution channel name, sales organisation
 * name and date. Each field pairs a Glossary title with an ObjectAccessor that casts the row
 * object to MatDetHeaderModel and calls the matching getter or setter. Each field gets a
 * constraint pair through putConstraints before addColumn registers it with the inherited
 * TableModelDescriptor.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetDistrChannelHeaderModelDescriptor extends TableModelDescriptor {



    public MatDetDistrChannelHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        //Название канала сбыта
        AuGridObjectPair costomerNameColumn = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // The row object must be a MatDetHeaderModel, or the cast throws
                // ClassCastException out of getValue through its throws Exception clause.
                return ((MatDetHeaderModel) obj).getChannelName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setChannelName((String) val);
            }
        });
        // Only the channel field gets a title width of 100 here; the sales organisation and date
        // fields never call setTitleWidth.
        costomerNameColumn.setTitleWidth(100);
        costomerNameColumn.putConstraints(0, 0);
        addColumn(costomerNameColumn);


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

        // The constraint pairs in this descriptor are (0,0), (1,0) and (0,1), so no two fields
        // share a pair.
        salesOrg.putConstraints(1, 0);
        addColumn(salesOrg);

        //Дата
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                AuDate date = ((MatDetHeaderModel) obj).getDate();
                // A fresh SimpleDateFormat is built on each call, so no formatter instance is
                // shared between calls. The pattern pads day and month to two digits and prints a
                // four-digit year, joined by dots. A null AuDate makes date.getDate() throw a
                // NullPointerException.
                return new SimpleDateFormat("dd.MM.yyyy").format(date.getDate());
            }

            // The setter expects an AuDate, not the formatted String that getValue returns;
            // passing that String back fails the cast with ClassCastException.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setDate((AuDate) val);
            }
        });
        date.putConstraints(0, 1);
        addColumn(date);

    }

}
