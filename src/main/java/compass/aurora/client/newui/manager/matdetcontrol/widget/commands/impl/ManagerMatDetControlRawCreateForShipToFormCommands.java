/*
 * Holds the two button actions of a modal dialog backed by a
 * ManagerMatDetControlRawCreateForShipToFormTransformer, which is fetched from the widget director
 * each time it is needed. Ok's beforeDoing asks checkMDItems whether an entry already exists; if
 * one does, it shows a warning with OK/Cancel and sets doAnyway from the reply. Ok's doIt runs
 * prepareResult, save and reloadMD on the transformer, then closes the dialog and returns
 * getResult(). Close just closes the dialog and returns null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlRawCreateForShipToFormTransformer;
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

public class ManagerMatDetControlRawCreateForShipToFormCommands {
    /**
     * The action identifier given to Ok's constructor; CANCEL plays the same role for Close.
     */
    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";

    public static class Ok extends BackgroundAction {
        private FormDirector formDirector;
        public Ok(Director widgetDirector) {
            super(OK,
                    Glossary.get("glossary.button.ok"),
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11,  UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.ok"),null, null, widgetDirector);
            setActionCode(0);
            // Needs appNode to be a non-null MainApplet once the super constructor has finished,
            // otherwise the getFormDirector call throws. The FormDirector kept here shows the
            // replace warning.
            formDirector = (FormDirector) ((MainApplet) appNode).getFormDirector();
        }

        /**
         * The transformer is cast to the ShipTo type, so a director with another transformer fails
         * with ClassCastException. The result is built, saved and reloaded before destroyModal,
         * and any exception on the way leaves the dialog open.
         */
        @Override
        protected void doIt() throws Exception {
            WidgetDirector dir = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForShipToFormTransformer mgmd =(ManagerMatDetControlRawCreateForShipToFormTransformer) dir.getTransformer();
            mgmd.prepareResult();
            mgmd.save(null);
            mgmd.reloadMD();
            DialogForm dialog = (DialogForm) formNode;
            dialog.destroyModal(mgmd.getResult());
        }
        //если уже есть такая матвью то надо ему об этом сказать
        @Override
        protected void beforeDoing() throws Exception {
            // doAnyway ends up true in two cases: checkMDItems() returns null, or the user answers
            // RESULT_OK to "Permission for X at this level already exists. Replace it on
            // activation?". Choosing Cancel sets it false.
            WidgetDirector dir = (WidgetDirector) director;
            ManagerMatDetControlRawCreateForShipToFormTransformer mgmd =(ManagerMatDetControlRawCreateForShipToFormTransformer) dir.getTransformer();
            if(mgmd.checkMDItems()!=null){
                // The message text calls checkMDItems() again rather than reusing the value from
                // the null check.
                setDoAnyway(formDirector.showMessageBox(
                        ("Разрешение для  " + mgmd.checkMDItems() + " на данном уровне уже существует. \nЗаменить его при активации?"),
                        formNode, NotifyDialogForm.Type.WARNING, NotifyDialogForm.DialogActions.RESULT_OK,
                        NotifyDialogForm.DialogActions.RESULT_CANCEL).equals(NotifyDialogForm.DialogActions.RESULT_OK));
            }
            else {
                setDoAnyway(true);
            }
        }
    }

    /**
     * A plain BaseAction with no beforeDoing override, so closing needs no confirmation.
     */
    public static class Close extends BaseAction {
        public Close(Director widgetDirector) {
            super(CANCEL,
                    Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES,14,  UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"),null, null, widgetDirector);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            DialogForm dialog = (DialogForm) formNode;
            // Null as the modal result tells the opener nothing was produced, whereas Ok returns
            // the transformer's result.
            dialog.destroyModal(null);
        }
    }
}
