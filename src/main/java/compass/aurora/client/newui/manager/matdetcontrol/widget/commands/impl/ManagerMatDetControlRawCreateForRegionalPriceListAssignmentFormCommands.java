/*
 * Implements OK and Cancel for a modal dialog that creates a regional price-list permission entry,
 * working through the transformer that the WidgetDirector holds. Ok.beforeDoing checks whether an
 * entry already exists at this level; if one does, it shows a warning asking whether to replace it
 * and passes the answer to setDoAnyway, and otherwise passes true. Ok.doIt prepares the
 * transformer's result, saves it, reloads, and closes the dialog with that result. Close only
 * closes the dialog, returning null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer;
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

public class ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormCommands {
    /**
     * Names of the two actions, passed to their superclass constructors.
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
            // Needs appNode, set by the time super returns, to be a MainApplet; the director
            // obtained here later shows the replace prompt.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer =
                    (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer) widgetDirector.getTransformer();
            // Prepared before save so that getResult has a value when the dialog closes.
            managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer.prepareResult();
            managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer.save(null);
            // After the save; an exception from save or reloadMD exits doIt and the dialog is not
            // closed.
            managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer.reloadMD();
            ((DialogForm) formNode).destroyModal(managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer.getResult());

        }

        protected void beforeDoing() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer =
                    (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer) widgetDirector.getTransformer();
            // Returns the name of an item already defined at this level, or null if none exists;
            // the name becomes part of the warning.
            if (managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer.checkMDItems() != null) {
                // Asks whether to replace the existing permission for the named item on
                // activation; true only if the user presses OK, false on Cancel.
                setDoAnyway(formDirector.showMessageBox("Разрешение для  " + managerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
            } else {
                // Nothing exists yet, so the action continues without asking.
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
         * Ends the dialog with null as its result, without preparing or saving anything.
         */
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }

    }

}
