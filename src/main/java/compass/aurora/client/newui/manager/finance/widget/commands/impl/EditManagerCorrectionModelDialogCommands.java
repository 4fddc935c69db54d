/*
 * Supplies the two buttons of the correction edit dialog as actions bound to the dialog's
 * director. Ok reads the row selected in the dialog's object grid, asks the dialog's transformer
 * to save, and closes the modal with that row's id. Close closes the modal with null and calls
 * nothing else. The list form's create and edit commands cast showModal's result to Integer and
 * pass it to transformer.update.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.finance.data.impl.EditManagerCorrectionModelDialogTransformer;
import compass.aurora.client.newui.manager.finance.widget.impl.EditManagerCorrectionModelDialog;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class EditManagerCorrectionModelDialogCommands {
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";

    public static class Ok extends BaseAction {
        /**
         * Reassigned on every doIt from formNode's children, not set in the constructor.
         */
        private GridObjectWidget gridObjectWidget;

        public Ok(Director director) {
            super(OK, Glossary.get("glossary.button.ok"), UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    Glossary.get("glossary.button.ok"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The grid is found by the dialog's OBJECT_WIDGET_NAME, so the dialog must register a
            // GridObjectWidget under that name or this field ends up null.
            gridObjectWidget = (GridObjectWidget) formNode.getChildrens().get(EditManagerCorrectionModelDialog.OBJECT_WIDGET_NAME);
            WidgetDirector widgetDirector = (WidgetDirector) director;
            EditManagerCorrectionModelDialogTransformer transformer = (EditManagerCorrectionModelDialogTransformer) widgetDirector.getTransformer();

            // The selected row is captured before save runs, and its id becomes the modal result;
            // save's own outcome is not what is handed back.
            DataModel model = (DataModel) gridObjectWidget.getSelectedObject();

            transformer.save("");
            Object result = model.getId();
            ((DialogForm) formNode).destroyModal(result);
        }
    }

    public static class Close extends BaseAction {
        public Close(Director director) {
            super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget" + ".headerTextColor")),
                    Glossary.get("glossary.button.cancel"), null, null, director);
            setActionCode(0);
        }

        /**
         * Closes without touching the transformer, so nothing is saved and null is passed to
         * destroyModal.
         */
        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

}
