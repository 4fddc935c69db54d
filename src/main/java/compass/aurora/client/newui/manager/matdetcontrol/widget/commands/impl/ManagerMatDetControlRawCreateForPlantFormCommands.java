/*
 * Holds the OK and Cancel button actions for a modal dialog that creates a plant permission entry.
 * The dialog's transformer is reached through the WidgetDirector. In beforeDoing, Ok checks for an
 * entry already defined at this level and, on a hit, asks the user in a warning whether to replace
 * it, passing the choice to setDoAnyway. doIt prepares the result, saves, reloads, then closes the
 * dialog with the prepared result. Close ends the dialog with null and saves nothing.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawCreateForPlantFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerMatDetControlRawCreateForPlantFormCommands {
    /**
     * Action command names used by the two nested actions.
     */
    public final static String OK = "OK";
    public final static String CANCEL = "CANCEL";

    public static class Ok extends BackgroundAction {
        private FormDirector formDirector;

        public Ok(Director director) {
            super(OK, Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
            // The form director is kept for showing the confirmation box in beforeDoing; the cast
            // needs appNode to be a MainApplet once super has returned.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForPlantFormTransformer managerMatDetControlRawCreateForPlantFormTransformer =
                    (ManagerMatDetControlRawCreateForPlantFormTransformer) widgetDirector.getTransformer();
            // Must come before getResult, which supplies the dialog's return value at close.
            managerMatDetControlRawCreateForPlantFormTransformer.prepareResult();
            managerMatDetControlRawCreateForPlantFormTransformer.save(null);
            // Runs after save; any exception from save or reloadMD leaves doIt before the dialog
            // is closed.
            managerMatDetControlRawCreateForPlantFormTransformer.reloadMD();
            ((DialogForm) formNode).destroyModal(managerMatDetControlRawCreateForPlantFormTransformer.getResult());

        }

        protected void beforeDoing() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForPlantFormTransformer managerMatDetControlRawCreateForPlantFormTransformer =
                    (ManagerMatDetControlRawCreateForPlantFormTransformer) widgetDirector.getTransformer();
            // A non-null value identifies the clashing item and is shown in the warning; null
            // means no clash.
            if (managerMatDetControlRawCreateForPlantFormTransformer.checkMDItems() != null) {
                // The user is asked whether the existing permission for this item at this level
                // should be replaced on activation; choosing OK gives true, and Cancel gives
                // false.
                setDoAnyway(formDirector.showMessageBox("Разрешение для  " + managerMatDetControlRawCreateForPlantFormTransformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
            } else {
                // With no clash, continue without prompting.
                setDoAnyway(true);
            }
        }
    }

    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        /**
         * Closes without saving and returns null as the dialog result.
         */
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }

    }
}
