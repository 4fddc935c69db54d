/*
 * Builds the one-column table descriptor for the permissions list header: a sales organisation
 * label paired with an accessor that reads the name from each ManagerMatDetControlListHeaderModel
 * row, with no setter and no editable control.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the permissions list: the sales organisation.
 */
public class ManagerMatDetControlListHeaderModelDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlListHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair namePair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // A row of any other class fails here with a ClassCastException when the
                        // table reads the cell.
                        return ((ManagerMatDetControlListHeaderModel) pObject).getName();
                    }
                });
        namePair.putConstraints(0, 0);
        addColumn(namePair);
    }
}
