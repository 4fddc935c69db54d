/*
 * Defines the two-column table layout of the regional price list pick list, with one accessor per
 * column reading a PriceListTypeModel row.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Pick list of regional price lists; the first column (the SAP code) is the value put into the
 * form.
 */
public class PriceListTypeFilterListDescriptor extends TableModelDescriptor {

    public PriceListTypeFilterListDescriptor(String descriptorName) {
        super(descriptorName);

        // Added first because the pick list takes its form value from the first column; adding
        // another column before it would change what the form receives.
        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.matdet.code"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Rows of any type other than PriceListTypeModel make this cast throw.
                        return ((PriceListTypeModel) pObject).getSapCode();
                    }
                });
        addColumn(sapCodeColumn);

        // The name column only helps the user choose, and it keeps the default width.
        AuTableColumn nameColumn = new AuTableColumn(Glossary.get("glossary.matdet.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((PriceListTypeModel) pObject).getName();
                    }
                });
        addColumn(nameColumn);
    }
}
