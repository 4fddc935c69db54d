/*
 * Builds a four-field header for a MatDetHeaderModel: plant, price list type, sales organisation
 * and date. Each field pairs a Glossary title with an ObjectAccessor over the header's getters and
 * setters, then gets a constraint pair and is added with addColumn. The pairs are (0,0), (1,0),
 * (0,1) and (1,1). The price list type field is bound to the header's region name property.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetPricePlantHeaderModelDescriptor extends TableModelDescriptor {

    public MatDetPricePlantHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        //Завод
        AuGridObjectPair plantName = new AuGridObjectPair(Glossary.get("glossary.plant"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                return ((MatDetHeaderModel) obj).getPlantName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setPlantName((String) val);
            }
        });
        plantName.putConstraints(0, 0);
        addColumn(plantName);

        //Вид прайслиста
        AuGridObjectPair pricetypeName = new AuGridObjectPair(Glossary.get("glossary.pricelist_type"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // Under the glossary.pricelist_type title, the accessor reads getRegionName and
                // writes setRegionName, so this field shows and edits the region name value.
                return ((MatDetHeaderModel) obj).getRegionName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setRegionName((String) val);
            }
        });
        // The price list type and sales organisation fields get a title width of 100; the plant
        // and date fields do not call setTitleWidth.
        pricetypeName.setTitleWidth(100);
        pricetypeName.putConstraints(1, 0);
        addColumn(pricetypeName);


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
        // The sales organisation field shares the second coordinate 1 with the date field, and the
        // two differ only in the first coordinate.
        salesOrg.putConstraints(0, 1);
        salesOrg.setTitleWidth(100);
        addColumn(salesOrg);

        //Дата
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                AuDate date = ((MatDetHeaderModel) obj).getDate();
                // Each read builds a new SimpleDateFormat and yields a dot-separated String with
                // two-digit day and month and a four-digit year. A null AuDate throws a
                // NullPointerException at date.getDate().
                return new SimpleDateFormat("dd.MM.yyyy").format(date.getDate());
            }

            // The AuDate cast means the String shown by getValue cannot be written back unchanged.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setDate((AuDate) val);
            }
        });
        date.putConstraints(1, 1);
        addColumn(date);

    }

}
