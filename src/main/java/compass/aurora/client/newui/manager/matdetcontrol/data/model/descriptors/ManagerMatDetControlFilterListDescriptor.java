/*
 * Defines the two-column pick list over ManagerMatDetControlListPrefilterModel rows: the name
 * under the sales organisation caption, then the SAP code. Each column's ObjectAccessor casts the
 * row and reads one getter, with no setter.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListPrefilterModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Pick list of sales organisations for the permissions list prefilter; the first column is the
 * value put into the form.
 */
public class ManagerMatDetControlFilterListDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlFilterListDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn nameColumn = new AuTableColumn(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlListPrefilterModel) pObject).getName();
                    }
                });
        // The name column is added first, so it becomes the first column described in the Javadoc.
        addColumn(nameColumn);

        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.matdet.code"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlListPrefilterModel) pObject).getSapCode();
                    }
                });
        // The code column only reads getSapCode; it adds no renderer or width.
        addColumn(sapCodeColumn);
    }
}
