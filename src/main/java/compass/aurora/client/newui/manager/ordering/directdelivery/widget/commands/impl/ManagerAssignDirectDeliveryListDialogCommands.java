/*
 * Supplies the two buttons of a modal dialog used to pick one list template. Close dismisses the
 * dialog with a null result. Ok is enabled by a SINGLE_SELECTION checker on its grid. It passes
 * the selected DDTemplateModel to the director's transformer and dismisses the dialog with the
 * result the transformer prepared. Both actions cast formNode to DialogForm, so they must be
 * attached to a dialog form. Ok also casts the director and its transformer in its constructor, so
 * a mismatched director fails when the button is built, not when it is pressed.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerAssignDirectDeliveryListDialogTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Набор комманд для диалогового окна выборак списка разрешений для привязки к адресу доставки.
 */
public class ManagerAssignDirectDeliveryListDialogCommands {

    /**
     * The identifiers passed as the first super argument: CANCEL for Close and OK for Ok.
     */
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";

    /**
     * Кнопка отмена.
     */
    public static class Close extends BaseAction {

        public Close(Director director) {
            super(CANCEL,
                  Glossary.get("glossary.button.cancel"),
                  UiUtils.createDefaultIcon(FontAwesome.TIMES, 14,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Отменить",
                  null,
                  null,
                  director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The cast needs the action's form to be a DialogForm; passing null to destroyModal
            // makes null the dialog's outcome, which callers can tell apart from a chosen list.
            DialogForm dialogForm = (DialogForm)formNode;
            dialogForm.destroyModal(null);
        }
    }

    public static class Ok extends BackgroundAction {

        /**
         * Fetched once in the constructor and reused on every press; the same object first
         * receives the selection in prepareResult and then supplies getResult.
         */
        private ManagerAssignDirectDeliveryListDialogTransformer transformer;
        private GridWidget gridWidget;
        /**
         * Kept only for the duration of doIt, where it is read straight from the grid's current
         * selection.
         */
        private DDTemplateModel selectedModel;

        public Ok(Director director, GridWidget gridWidget) {
            super(OK,
                  Glossary.get("glossary.button.ok"),
                  UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Назначить список разрешений - дистрибьютору",
                  null,
                  null,
                  director);
            setActionCode(0);
            this.gridWidget = gridWidget;
            ActionCheckerImpl checker = new ActionCheckerImpl();
            // This checker ties enablement to the grid, so doIt can assume getSelectedObject
            // returns a row.
            checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                                                              gridWidget));
            setChecker(checker);
            WidgetDirector widgetDirector = (WidgetDirector)director;
            // The director must be a WidgetDirector whose transformer is a
            // ManagerAssignDirectDeliveryListDialogTransformer; otherwise the cast throws here.
            this.transformer = (ManagerAssignDirectDeliveryListDialogTransformer)widgetDirector.getTransformer();
        }

        @Override
        protected void doIt() throws Exception {
            selectedModel = (DDTemplateModel)gridWidget.getSelectedObject();
            // prepareResult must run before getResult is read on the next lines, because the
            // dialog is closed with whatever getResult returns at that moment.
            transformer.prepareResult(selectedModel);
            DialogForm dialogForm = (DialogForm)formNode;
            dialogForm.destroyModal(transformer.getResult());
        }
    }
}
