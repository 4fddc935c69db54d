/*
 * Defines the single-column table layout of the plant pick list, reading each row's SAP code
 * through an accessor.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Pick list of plants; the value put into the form is the SAP code.
 */
public class PlantFilterListDesriptor extends TableModelDescriptor {

    public PlantFilterListDesriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn sapCodeColumn = new AuTableColumn(Glossary.get("glossary.plant"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Every row object must be a PlantModel; a row of any other type makes
                        // this cast throw inside the accessor.
                        return ((PlantModel) pObject).getSapCode();
                    }
                });
        // Being the only column, it is also the column whose value goes into the form.
        addColumn(sapCodeColumn);
    }
}
