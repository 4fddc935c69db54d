/*
 * Describes a three-column, read-only table over DistributionChannelModel rows. Each column pairs
 * a glossary caption with an ObjectAccessor that casts the row and returns one getter's value.
 * Columns appear in the order they are added, so the SAP code column must stay the first addColumn
 * call.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Pick list of distribution channels; the first column (the SAP code) is the value put into the
 * form.
 */
public class DistrChannelFilterListDesriptor extends TableModelDescriptor {

    public DistrChannelFilterListDesriptor(String descriptorName) {
        super(descriptorName);

        // Every accessor here casts its row without a check, so the table must be fed only
        // DistributionChannelModel objects; any other row makes getValue throw ClassCastException.
        // No accessor defines setValue, so the table cannot write values back.
        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.matdet.code"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((DistributionChannelModel) pObject).getSapCode();
                    }
                });
        addColumn(sapCodeColumn);

        // The short name and full name come second and third. Reordering them leaves the value
        // taken from the first column unchanged.
        AuTableColumn shortNameColumn = new AuTableColumn(Glossary.get("glossary.matdet.shortname"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((DistributionChannelModel) pObject).getShortName();
                    }
                });
        addColumn(shortNameColumn);

        AuTableColumn nameColumn = new AuTableColumn(Glossary.get("glossary.matdet.name"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((DistributionChannelModel) pObject).getName();
                    }
                });
        addColumn(nameColumn);
    }
}
