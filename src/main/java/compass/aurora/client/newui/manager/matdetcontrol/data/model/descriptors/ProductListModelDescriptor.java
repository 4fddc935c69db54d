/*
 * Defines the two-column table layout of the material pick list, with one accessor per column over
 * ProductListModel rows.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Pick list of the materials with the chosen rep code; the first column (the GRD code) is the
 * value put into the form.
 */
public class ProductListModelDescriptor extends TableModelDescriptor {

    public ProductListModelDescriptor(String descriptorName) {
        super(descriptorName);

        // The column shown under the GRD code heading reads getSapCode, and because it is the
        // first column it supplies the form value.
        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.matdet.grdcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Any row that is not a ProductListModel makes this cast throw.
                        return ((ProductListModel) pObject).getSapCode();
                    }
                });
        addColumn(sapCodeColumn);

        AuTableColumn nameColumn = new AuTableColumn(Glossary.get("glossary.matdet.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ProductListModel) pObject).getName();
                    }
                });
        // Only the name column gets a preferred width, 250, so that long material names have room;
        // the code column keeps the default.
        nameColumn.setPreferredWidth(250);
        addColumn(nameColumn);
    }
}
