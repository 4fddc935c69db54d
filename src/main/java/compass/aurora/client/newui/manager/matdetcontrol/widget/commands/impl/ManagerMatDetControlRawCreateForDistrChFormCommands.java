/*
 * Supplies the OK and Cancel buttons of a modal dialog that creates a permission entry through its
 * form transformer. Ok.beforeDoing asks the transformer whether an entry already exists at the
 * current level and, if it does, lets the user decide through a warning box whether to carry on;
 * the answer goes to setDoAnyway. Ok.doIt has the transformer prepare its result, save, reload,
 * and then closes the dialog with that result. Close shuts the dialog with a null result. Both
 * rely on inherited fields that the casts require to be a WidgetDirector, a DialogForm and a
 * MainApplet.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawCreateForDistrChFormTransformer;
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

public class ManagerMatDetControlRawCreateForDistrChFormCommands {
    /**
     * Action command names handed to the base constructors, one for each nested action.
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
            // Fetched once per action instance; appNode is read right after super returns, so it
            // must already hold a MainApplet or the cast throws.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForDistrChFormTransformer managerMatDetControlRawCreateForDistrChFormTransformer =
                    (ManagerMatDetControlRawCreateForDistrChFormTransformer) widgetDirector.getTransformer();
            // prepareResult has to run before getResult is read at close time.
            managerMatDetControlRawCreateForDistrChFormTransformer.prepareResult();
            managerMatDetControlRawCreateForDistrChFormTransformer.save(null);
            // The dialog is closed only after save and reloadMD return, so an exception from
            // either propagates out of doIt and leaves the dialog open.
            managerMatDetControlRawCreateForDistrChFormTransformer.reloadMD();
            ((DialogForm) formNode).destroyModal(managerMatDetControlRawCreateForDistrChFormTransformer.getResult());

        }

        protected void beforeDoing() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForDistrChFormTransformer managerMatDetControlRawCreateForDistrChFormTransformer =
                    (ManagerMatDetControlRawCreateForDistrChFormTransformer) widgetDirector.getTransformer();
            // A non-null return names the clashing item and is inserted into the warning text;
            // null means there is no clash.
            if (managerMatDetControlRawCreateForDistrChFormTransformer.checkMDItems() != null) {
                // Asks whether to replace the existing permission for the named item on
                // activation; only an explicit OK gives true, and Cancel gives false.
                setDoAnyway(formDirector.showMessageBox("Разрешение для  " + managerMatDetControlRawCreateForDistrChFormTransformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
            } else {
                // Nothing clashes, so proceed without asking the user.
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
         * Closes with null instead of a transformer result, and nothing is saved.
         */
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }

    }
}
