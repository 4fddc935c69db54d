/*
 * Builds the two-field prefilter descriptor over ManagerMatDetControlListPrefilterModel. The sales
 * organisation field only reads the name through its accessor, but it is given an item-selection
 * control whose pick list comes from a descriptor the factory builds during construction. The date
 * field both reads and writes the model through a date control. Both fields go through the
 * addColumn overload with the true flag, and their glossary labels are fetched once, when the
 * descriptor is constructed.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListPrefilterModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.lang.reflect.InvocationTargetException;

/**
 * The permissions list prefilter: the sales organisation, picked from its list, and the date.
 */
public class ManagerMatDetControlListPrefilterModelDescriptor extends TableModelDescriptor {

    /**
     * The pick lists are descriptors of MatdetcontrolModelDescriptorsFactory, built here by name;
     * its reflection exceptions reach the caller.
     */
    public ManagerMatDetControlListPrefilterModelDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(descriptorName);

        AuGridObjectPair namePair = new AuGridObjectPair(Glossary.get("glossary.sales_organization"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // Only the date accessor below overrides setValue; this accessor only
                        // returns the stored name.
                        return ((ManagerMatDetControlListPrefilterModel) pObject).getName();
                    }
                });
        namePair.putConstraints(0, 0);
        namePair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // The pick list descriptor is created again for every descriptor instance, so a reflective
        // failure in the factory ends this constructor before the name column has been added.
        namePair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_SALES_ORGANIZATIONS", Glossary.get("glossary.matdet.list.salesorgs"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_LIST_DS),
                Glossary.get("glossary.matdet.list.salesorgs.open"), 0));
        addColumn(namePair, true);

        AuGridObjectPair datePair = new AuGridObjectPair(Glossary.get("glossary.matdet.date"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlListPrefilterModel) pObject).getDate();
                    }

                    // The cast passes null through to setDate unchanged, and any value that is not
                    // an AuDate throws ClassCastException.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        ((ManagerMatDetControlListPrefilterModel) pObject).setDate((AuDate) pValue);
                    }
                });
        datePair.putConstraints(0, 1);
        datePair.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
        // The date field carries the pattern of a two-digit day, a two-digit month and a
        // four-digit year, separated by dots, as its metadata.
        datePair.setMetadata("dd.MM.yyyy");
        addColumn(datePair, true);
    }
}
