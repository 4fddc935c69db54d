/*
 * Builds a three-field header for a MatDetHeaderModel: plant name, sales organisation name and
 * date. Each field takes its title from Glossary and uses an ObjectAccessor that casts the row
 * object and calls the matching getter or setter. The constraint pairs are (0,0), (1,0) and (0,1).
 * None of the fields calls setTitleWidth.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetPlantHeaderModelDescriptor extends TableModelDescriptor {

    public MatDetPlantHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        //Завод
        AuGridObjectPair plantName = new AuGridObjectPair(Glossary.get("glossary.plant"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // The row object must be a MatDetHeaderModel; any other type makes the cast throw
                // ClassCastException through the accessor's throws Exception clause.
                return ((MatDetHeaderModel) obj).getPlantName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setPlantName((String) val);
            }
        });
        plantName.putConstraints(0, 0);
        addColumn(plantName);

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
                // A new SimpleDateFormat is created for every value read, giving a two-digit day,
                // a two-digit month and a four-digit year separated by dots. A null AuDate throws
                // a NullPointerException at date.getDate().
                return new SimpleDateFormat("dd.MM.yyyy").format(date.getDate());
            }

            // The setter needs an AuDate; the formatted String from getValue would fail this cast.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setDate((AuDate) val);
            }
        });
        date.putConstraints(0, 1);
        addColumn(date);

    }
}
