/*
 * Builds a two-field header for a MatDetHeaderModel: sales organisation name at constraint pair
 * (0,0) and date at (1,0). Each field takes its Glossary title and an ObjectAccessor that casts
 * the row object and calls the header's getter or setter, and neither field sets a title width.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.text.SimpleDateFormat;

public class MatDetSalesOrgHeaderModelDescriptor extends TableModelDescriptor {

    public MatDetSalesOrgHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        //Сбытовая организация
        AuGridObjectPair salesOrg = new AuGridObjectPair(Glossary.get("glossary.sales_organization"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                // The row object must be a MatDetHeaderModel, or the cast throws
                // ClassCastException from getValue.
                return ((MatDetHeaderModel) obj).getSalesOrgName();
            }

            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setSalesOrgName((String) val);
            }
        });
        salesOrg.putConstraints(0, 0);
        addColumn(salesOrg);

        //Дата
        AuGridObjectPair date = new AuGridObjectPair(Glossary.get("glossary.date"), new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) throws Exception {
                AuDate date = ((MatDetHeaderModel) obj).getDate();
                // The date is formatted by a new SimpleDateFormat as two-digit day, two-digit
                // month and four-digit year separated by dots. A null AuDate throws a
                // NullPointerException at date.getDate().
                return new SimpleDateFormat("dd.MM.yyyy").format(date.getDate());
            }

            // setValue casts to AuDate, not to the String produced by getValue.
            @Override
            public void setValue(Object obj, Object val) throws Exception {
                ((MatDetHeaderModel) obj).setDate((AuDate) val);
            }
        });
        date.putConstraints(1, 0);
        addColumn(date);

    }

}
