/*
 * Defines the two columns of the level pick list, both reading a ManagerMatDetControlLevelModel:
 * the stored level description first, then the level mapped through MatDetLevel.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLevelModel;
import compass.aurora.client.service.Glossary;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Pick list of permission levels; the first column (the description) is the value put into the
 * form.
 */
public class ManagerMatDetControlLevelFilterListDescriptor extends TableModelDescriptor {

    /**
     * Only two columns are added, with no renderer argument, unlike the grouped grids.
     */
    public ManagerMatDetControlLevelFilterListDescriptor(String descriptorName) {
        super(descriptorName);

        // Per the class rule this column supplies the value put into the form, so it has to stay
        // the first addColumn call.
        AuTableColumn levelDescriptionColumn = new AuTableColumn(Glossary.get("glossary.matdet.level"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((ManagerMatDetControlLevelModel) pObject).getLevelDescription();
                    }
                });
        addColumn(levelDescriptionColumn);

        AuTableColumn levelColumn = new AuTableColumn(Glossary.get("glossary.matdet.levelcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        // The level is kept as a MatDetLevel name ("PLANT") or already as its description;
                        // a name is shown as its description ("Завод"), anything else as it is.
                        String level = ((ManagerMatDetControlLevelModel) pObject).getLevel();
                        MatDetLevel matDetLevel = MatDetLevel.getEnum(level);
                        // For a level stored as a MatDetLevel name, this column also ends on the
                        // description, so both columns can show the same text; a value getEnum
                        // does not resolve is shown as stored.
                        return matDetLevel != null ? matDetLevel.getDescription() : level;
                    }
                });
        addColumn(levelColumn);
    }
}
