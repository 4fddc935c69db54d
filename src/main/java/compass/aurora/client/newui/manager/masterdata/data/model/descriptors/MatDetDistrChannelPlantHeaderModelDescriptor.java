/*
 * Builds a four-field header for a MatDetHeaderModel: plant, distribution channel, sales
 * organisation and date. Each field pairs a Glossary title with an ObjectAccessor that casts the
 * row object and delegates to its getter or setter, then receives a constraint pair and is added
 * with addColumn. The pairs are (0,0), (1,0), (0,1) and (1,1), so all four are distinct.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetDistrChannelPlantHeaderModelDescriptor extends TableModelDescriptor {

    public MatDetDistrChannelPlantHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        //Завод
        AuGridObjectPair costomerNameColumn = new AuGridObjectPair(Glossary.get("glossary.plant"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // The variable costomerNameColumn holds the plant field, which reads and writes
                // the plant name; a row that is not a MatDetHeaderModel fails the cast.
                return ((MatDetHeaderModel) obj).getPlantName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setPlantName((String) val);
            }
        });
        costomerNameColumn.putConstraints(0, 0);
        addColumn(costomerNameColumn);


        //Название канала сбыта
        AuGridObjectPair distChannel = new AuGridObjectPair(Glossary.get("glossary.distributionchannel"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetHeaderModel) obj).getChannelName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setChannelName((String) val);
            }
        });

        // The channel and sales organisation fields get a title width of 100, while the plant and
        // date fields keep the AuGridObjectPair setting.
        distChannel.setTitleWidth(100);
        distChannel.putConstraints(1, 0);
        addColumn(distChannel);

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
        // For this field putConstraints runs before setTitleWidth, which is the reverse of the
        // channel field's order.
        salesOrg.putConstraints(0, 1);
        salesOrg.setTitleWidth(100);
        addColumn(salesOrg);

        //Дата
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                AuDate date = ((MatDetHeaderModel) obj).getDate();
                // getValue returns a dot-separated String with a two-digit day and month and a
                // four-digit year, built by a new SimpleDateFormat on each call. A null AuDate
                // throws a NullPointerException at date.getDate().
                return new SimpleDateFormat("dd.MM.yyyy").format(date.getDate());
            }

            // setValue casts its argument to AuDate, so the String produced by getValue cannot be
            // passed back unchanged without a ClassCastException.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setDate((AuDate) val);
            }
        });
        date.putConstraints(1, 1);
        addColumn(date);

    }

}
