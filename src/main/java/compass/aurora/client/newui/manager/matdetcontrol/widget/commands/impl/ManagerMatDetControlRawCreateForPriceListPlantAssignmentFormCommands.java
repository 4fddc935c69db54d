/*
 * Provides the two button actions of a modal dialog that creates a price-list and plant permission
 * entry. Ok.beforeDoing consults the transformer held by the WidgetDirector for an entry already
 * present at this level; if it finds one, a warning asks whether to replace it on activation, and
 * the outcome is passed to setDoAnyway. Ok.doIt calls prepareResult, save and reloadMD on the same
 * transformer in sequence and then closes the dialog with getResult. Close closes the dialog with
 * a null result and skips all transformer calls.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer;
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

public class ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormCommands {
    /**
     * Command identifiers given to the base action constructors.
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
            // Taken from the inherited appNode right after super returns; that field must hold a
            // MainApplet at this point for the cast to work.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer =
                    (ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer) widgetDirector.getTransformer();
            // The result is prepared first because getResult is what the dialog returns when it is
            // closed below.
            managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer.prepareResult();
            managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer.save(null);
            // Only reached if save succeeds; the close call comes last, so a failure in either
            // step propagates and leaves the dialog open.
            managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer.reloadMD();
            ((DialogForm) formNode).destroyModal(managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer.getResult());

        }

        protected void beforeDoing() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer =
                    (ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer) widgetDirector.getTransformer();
            // Null means nothing conflicts; otherwise the returned item is named in the warning,
            // and the method is called a second time to build it.
            if (managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer.checkMDItems() != null) {
                // Shows a warning that a permission for the item already exists at this level and
                // asks whether to replace it on activation; only the OK answer yields true.
                setDoAnyway(formDirector.showMessageBox("Разрешение для  " + managerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?", formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK, NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
            } else {
                // No conflicting item, so proceed without a dialog.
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
         * Returns null rather than a prepared result, and the transformer is never touched.
         */
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }

    }
}
