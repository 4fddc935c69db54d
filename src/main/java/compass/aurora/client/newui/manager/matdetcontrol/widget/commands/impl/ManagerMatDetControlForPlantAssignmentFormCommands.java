/*
 * Binds the shared level-form actions of ManagerMatDetControlLevelFormCommands to the plant level
 * through one Level value. Every nested action gives the same LEVEL to its base constructor, so
 * the captions, the two literal strings, the form constructors and the row accessors are defined
 * once. The accessors cast rows to ManagerMatDetControlForPlantAssignmentMatDetModel, and any
 * other row type makes them throw.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlForPlantAssignmentMatDetModel;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlEditForPlantForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlLockRepForPlantForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlRawCreateForPlantForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlRawEditForPlantForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.service.Glossary;

/**
 * Each nested class is one toolbar action for the Plant level form. The string constants
 * are their command keys, passed as the first constructor argument. The actions themselves are
 * shared with the other levels in {@link ManagerMatDetControlLevelFormCommands}; this class only
 * names the level's captions, dialogs and row model.
 */
public class ManagerMatDetControlForPlantAssignmentFormCommands extends ManagerMatDetControlLevelFormCommands {

    /**
     * Also given to LEVEL as its first argument, so the activation action's key and LEVEL's key
     * are one constant.
     */
    public static final String ACTIVATECHANGES = "ACTIVATECHANGES";

    /**
     * The arguments, in order: the command key; seven Glossary captions for activate, lock,
     * create, edit new, edit active, delete and show errors; two literal strings; constructors for
     * the lock, raw create, raw edit and edit forms; the row model class; and accessors for rep
     * code, SAP code and material name. Unlike the other levels shown, this level passes its own
     * ManagerMatDetControlEditForPlantForm as the edit form.
     */
    private static final Level LEVEL = new Level(
            ACTIVATECHANGES,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_ADDALLCHANGESTOPROCESSING,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_HEADERWIDGET_LOCKREP,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_ADDNEW,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDITNEW,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_EDIT,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_DELETENEW,
            Glossary.BUTTON_MANAGERMATDETCONTROLFORPLANTASSIGNMENTFORM_CENTERWIDGET_SHOWMATDETERRORS,
            "Блокировка репкода для завода",
            "Создать разрешение для завода",
            ManagerMatDetControlLockRepForPlantForm::new,
            ManagerMatDetControlRawCreateForPlantForm::new,
            ManagerMatDetControlRawEditForPlantForm::new,
            ManagerMatDetControlEditForPlantForm::new,
            ManagerMatDetControlForPlantAssignmentMatDetModel.class,
            row -> ((ManagerMatDetControlForPlantAssignmentMatDetModel) row).getRepCode(),
            row -> ((ManagerMatDetControlForPlantAssignmentMatDetModel) row).getSapCode(),
            row -> ((ManagerMatDetControlForPlantAssignmentMatDetModel) row).getMaterialName());

    /**
     * Activates all pending changes for the transformer's rep item code after a confirmation. The
     * work runs through BackgroundAction, with the result reported in onSuccess or onError.
     */
    public static class ActivateChanges extends ManagerMatDetControlLevelFormCommands.ActivateChanges {

        /**
         * Supplies only LEVEL; the confirmation and the result reporting come from the base
         * ActivateChanges.
         */
        public ActivateChanges(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

    /**
     * Opens the lock dialog for the selected row, using the sales organization context
     * from the transformer.
     */
    public static class LockRep extends ManagerMatDetControlLevelFormCommands.LockRep {

        /**
         * LEVEL holds ManagerMatDetControlLockRepForPlantForm::new as the lock form constructor of
         * this level.
         */
        public LockRep(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

    /**
     * Opens the create dialog for a new permission for the current level. No selection
     * is needed.
     */
    public static class CreateMatDet extends ManagerMatDetControlLevelFormCommands.CreateMatDet {

        /**
         * LEVEL holds ManagerMatDetControlRawCreateForPlantForm::new as the raw create form
         * constructor of this level.
         */
        public CreateMatDet(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

    /**
     * Opens the raw-permission edit dialog for the single selected row.
     */
    public static class EditMatDet extends ManagerMatDetControlLevelFormCommands.EditMatDet {

        /**
         * LEVEL holds ManagerMatDetControlRawEditForPlantForm::new as the raw edit form
         * constructor of this level.
         */
        public EditMatDet(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

    /**
     * Opens the edit dialog for an already active permission in the selected row.
     */
    public static class EditActiveMatDet extends ManagerMatDetControlLevelFormCommands.EditActiveMatDet {

        /**
         * The edit form passed in LEVEL is ManagerMatDetControlEditForPlantForm, not the common
         * edit form.
         */
        public EditActiveMatDet(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

    /**
     * Deletes the selected inactive permission after a confirmation, then reports a result based
     * on the transformer's delete count.
     */
    public static class RemoveMatDet extends ManagerMatDetControlLevelFormCommands.RemoveMatDet {

        /**
         * The confirmation and the delete-count check are done by the base RemoveMatDet; only
         * LEVEL is added.
         */
        public RemoveMatDet(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

    /**
     * Shows the conflict errors that the transformer holds for the selected row.
     */
    public static class ShowMatDetErrors extends ManagerMatDetControlLevelFormCommands.ShowMatDetErrors {

        /**
         * Passes the grid and LEVEL on; the base ShowMatDetErrors shows the errors.
         */
        public ShowMatDetErrors(Director director, AbstractWidget mDItemGrid) {
            super(director, mDItemGrid, LEVEL);
        }
    }

}
