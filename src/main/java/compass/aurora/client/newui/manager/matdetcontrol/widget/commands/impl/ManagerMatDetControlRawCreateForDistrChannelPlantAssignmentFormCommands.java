/*
 * Defines the confirm and cancel actions for a modal dialog that creates a distribution-channel
 * and plant permission entry. Before confirming, Ok.beforeDoing gets the dialog's transformer from
 * the WidgetDirector and checks for an entry already present at this level; if one is found, a
 * warning box asks the user whether to replace it, and the answer is stored with setDoAnyway.
 * Ok.doIt then runs prepareResult, save and reloadMD in that order and closes the dialog, handing
 * back getResult. Close closes the dialog and hands back null, doing no save.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer;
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

public class ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormCommands {
    /**
     * OK and CANCEL are the command identifiers passed as the first argument to each action's
     * superclass constructor.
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
            // Uses the inherited appNode just after the superclass constructor has run; it must be
            // a MainApplet by then, otherwise a ClassCastException is thrown.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer =
                    (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer) widgetDirector.getTransformer();
            // getResult is read when the dialog closes, so the result has to be prepared here
            // first.
            managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer.prepareResult();
            managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer.save(null);
            // Reload happens after the save; if save throws, reloadMD and the close below are
            // skipped and the dialog stays open.
            managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer.reloadMD();
            ((DialogForm) formNode).destroyModal(managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer.getResult());

        }

        protected void beforeDoing() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer =
                    (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer) widgetDirector.getTransformer();
            // checkMDItems gives back the name of the existing item when there is a conflict and
            // null when there is none; the same call is repeated to build the message.
            if (managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer.checkMDItems() != null) {
                // The warning says a permission for this item already exists at this level and
                // asks whether to replace it on activation; true only when the user picks OK.
                setDoAnyway(formDirector.showMessageBox("Разрешение для  " + managerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
            } else {
                // No existing item was reported, so the action goes ahead without a prompt.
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
         * A null result sets cancelling apart from Ok, which closes with the transformer's result.
         */
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }

    }
}
