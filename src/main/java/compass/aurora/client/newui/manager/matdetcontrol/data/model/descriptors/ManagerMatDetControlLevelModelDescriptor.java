/*
 * Describes the one editable field of the create prefilter: the level description of a
 * ManagerMatDetControlLevelModel, picked through an item-selection control whose list is built by
 * MatdetcontrolModelDescriptorsFactory.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLevelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;
import compass.aurora.client.newui.widget.AuItemSelection;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

import java.lang.reflect.InvocationTargetException;

/**
 * The permission level chosen in the create prefilter, picked from the list of levels.
 */
public class ManagerMatDetControlLevelModelDescriptor extends TableModelDescriptor {

    /**
     * The pick lists are descriptors of MatdetcontrolModelDescriptorsFactory, built here by name;
     * its reflection exceptions reach the caller.
     */
    public ManagerMatDetControlLevelModelDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(descriptorName);

        AuGridObjectPair levelDescriptionPair = new AuGridObjectPair(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The field shows getLevelDescription as stored, with no MatDetLevel
                        // mapping.
                        return ((ManagerMatDetControlLevelModel) pObject).getLevelDescription();
                    }
                });
        levelDescriptionPair.putConstraints(0, 0);
        // The control type and the metadata are set before addColumn, so the pair is complete when
        // it is registered.
        levelDescriptionPair.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
        // The list descriptor comes from the factory entry
        // MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS and both labels come from the glossary; the
        // action id "SHOW_LEVELS", the empty string and the trailing 0 are passed through
        // unchanged.
        levelDescriptionPair.setMetadata(new AuItemSelection.ResultListActionData("SHOW_LEVELS", Glossary.get("glossary.matdet.list.levels"), "",
                MatdetcontrolModelDescriptorsFactory.createTableDescriptor(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS),
                Glossary.get("glossary.matdet.list.levels.open"), 0));
        // This is the only addColumn call in these descriptors given a second argument, true.
        addColumn(levelDescriptionPair, true);
    }
}
