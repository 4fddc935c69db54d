/*
 * Defines the toolbar actions of the manager correction list form, which holds a header grid and a
 * center grid and keeps its mode and data in a ManagerCorrectionListFormTransformer reached
 * through the director. The switch actions set the transformer's bill-to flag, reload both grids
 * and recheck action rights, Export fills the inherited bo and period properties before delegating
 * to CommandExport, and Refresh hands the form to the director's back method. Create and Edit open
 * EditManagerCorrectionModelDialog modally and pass the Integer it yields to transformer.update,
 * while Delete asks for confirmation and calls transformer.delete. All three row actions reload
 * both grids in onSuccess using widgets resolved during doIt.
 */
package compass.aurora.client.newui.manager.finance.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCorrectionListFormTransformer;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCorrectionModel;
import compass.aurora.client.newui.manager.finance.widget.commands.ManagerCorrectionModelChecker;
import compass.aurora.client.newui.manager.finance.widget.impl.EditManagerCorrectionModelDialog;
import compass.aurora.client.newui.manager.finance.widget.impl.ManagerCorrectionListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerCorrectionListFormCommands {
    /**
     * The report form's commands use these same four string values for its switch, export and
     * refresh actions.
     */
    public static final String SWITCHTOBILLTO = "SWITCHTOBILLTO";
    public static final String SWITCHTOSOLDTO = "SWITCHTOSOLDTO";
    public static final String EXPORT = "EXPORT";

    public static final String REFRESH = "REFRESH";

    /**
     * Identifiers of the three actions that work on rows of the center grid.
     */
    public static final String CENTER_WIDGET_CREATE = "CENTER_WIDGET_CREATE";
    public static final String CENTER_WIDGET_EDIT = "CENTER_WIDGET_EDIT";
    public static final String CENTER_WIDGET_DELETE = "CENTER_WIDGET_DELETE";


    /**
     * Переключает в режим "Плательщик"
     */
    public static class SwitchToBillTo extends BackgroundAction {
        /**
         * Resolved by name from formNode's children on each doIt, using the widget names defined
         * by ManagerCorrectionListForm.
         */
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public SwitchToBillTo(Director director) {
            super(SWITCHTOBILLTO, "Плательщик", UiUtils.createDefaultIcon(FontAwesome.ADDRESS_CARD, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    "Плательщик", null, null, director);
            // Code 26 is shared with SwitchToSoldTo and Refresh, while the three row actions use
            // 27.
            setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListForm.CENTER_WIDGET_NAME);

            ManagerCorrectionListFormTransformer transformer = (ManagerCorrectionListFormTransformer) ((WidgetDirector) director).getTransformer();
            // The flag is set before both refreshes, so the reloads run after the transformer is
            // already in bill-to mode.
            transformer.setFilterByBillTo(true);

            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());

            ((WidgetDirector) director).checkActionRights();
        }
    }


    /**
     * Переключает в режим "Клиент"
     */
    public static class SwitchToSoldTo extends BackgroundAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public SwitchToSoldTo(Director director) {
            super(SWITCHTOSOLDTO, "Клиент", UiUtils.createDefaultIcon(FontAwesome.USER, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    "Клиент", null, null, director);
            setActionCode(26);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListForm.CENTER_WIDGET_NAME);

            ManagerCorrectionListFormTransformer transformer = (ManagerCorrectionListFormTransformer) ((WidgetDirector) director).getTransformer();
            // Same sequence as SwitchToBillTo with the flag cleared; the two actions differ only
            // in this value, the identifier, the caption and the icon.
            transformer.setFilterByBillTo(false);

            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());

            ((WidgetDirector) director).checkActionRights();
        }
    }


    /**
     * The exported data comes from transformer.getCorrectionList() rather than from either grid
     * widget.
     */
    public static class Export extends CommandExport {
        public Export(Director director) {
            super(ManagerCorrectionListFormCommands.EXPORT, "Экспорт в Excel",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11, UIManager.getColor("Widget" + ".headerTextColor")), "Экспорт в Excel", null,
                    null, director);
        }

        @Override
        protected void doIt() throws Exception {
            // bo and the list's period must be assigned before super.doIt, which exports whatever bo
            // holds under the DateFrom and DateTo properties.
            ManagerCorrectionListFormTransformer transformer = (ManagerCorrectionListFormTransformer) ((WidgetDirector) director).getTransformer();
            // getParam must return an AuCriteria for the two casts below to succeed.
            bo = transformer.getCorrectionList();
            ((MainApplet) appNode).getApplication().putProperty("DateFrom", ((AuCriteria) transformer.getParam()).getCriterion("DateFrom"));
            ((MainApplet) appNode).getApplication().putProperty("DateTo", ((AuCriteria) transformer.getParam()).getCriterion("DateTo"));

            super.doIt();
        }
    }

    /**
     * Обновляет данные формы
     */
    public static class Refresh extends BaseAction {
        public Refresh(Director director) {
            super(REFRESH, Glossary.get("glossary.button.refresh"),
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    Glossary.get("glossary.button.refresh"), null, null, director);
            setActionCode(26);
        }

        /**
         * Refresh reloads no grid itself; it passes formNode to the director's back method and
         * leaves the rest to it.
         */
        @Override
        protected void doIt() throws Exception {
            ((WidgetDirector) director).back(formNode);
        }
    }


    /**
     * Create keeps the grids it resolves in doIt so that onSuccess can refresh them, which means
     * onSuccess relies on doIt having assigned headerWidget and centerWidget.
     */
    public static class CenterWidgetCreate extends BaseAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        public CenterWidgetCreate(Director director) {
            super(CENTER_WIDGET_CREATE, Glossary.get("glossary.button.create"),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    Glossary.get("glossary.button.create"), null, null, director);
            setActionCode(27);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCorrectionListForm.CENTER_WIDGET_NAME);

            ManagerCorrectionListFormTransformer transformer = (ManagerCorrectionListFormTransformer) ((WidgetDirector) director).getTransformer();

            // Passing null where Edit passes the selected model's id is, apart from the title, the
            // only difference between the dialogs built by Create and Edit.
            EditManagerCorrectionModelDialog dialogForm = new EditManagerCorrectionModelDialog("Создание", formNode, null, "");
            // The dialog's UI is built and initialized before showModal; the result is cast to
            // Integer, matching the id that the dialog's Ok action passes to destroyModal.
            dialogForm.createUi();
            dialogForm.initialize();

            // If the dialog is closed with Cancel, its Close action passes null to destroyModal.
            Integer id = (Integer) dialogForm.showModal();

            transformer.update(centerWidget.getDatasource().getName(), id);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // Both grids are reloaded, not only the center one, so the header grid is refreshed
            // after every create, edit or delete.
            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
        }
    }


    public static class CenterWidgetEdit extends BaseAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        /**
         * Unlike Create, Edit receives the center grid in its constructor, because the checker
         * built there needs the grid before any doIt runs; only headerWidget is resolved in doIt.
         */
        public CenterWidgetEdit(Director director, GridWidget centerWidget) {
            super(CENTER_WIDGET_EDIT, Glossary.get("glossary.button.edit"),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    Glossary.get("glossary.button.edit"), null, null, director);
            this.centerWidget = centerWidget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // A ManagerCorrectionModelChecker over the center grid decides when Edit is enabled;
            // Delete installs an equal checker over the same grid.
            actionChecker.addChecker(new ManagerCorrectionModelChecker(centerWidget));
            setChecker(actionChecker);
            setActionCode(27);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListForm.HEADER_WIDGET_NAME);

            ManagerCorrectionListFormTransformer transformer = (ManagerCorrectionListFormTransformer) ((WidgetDirector) director).getTransformer();

            // The selected row's id becomes the dialog's third argument, where Create passes null.
            DataModel model = (DataModel) centerWidget.getSelectedObject();

            EditManagerCorrectionModelDialog dialogForm = new EditManagerCorrectionModelDialog("Редактирование", formNode, model.getId(), "");
            dialogForm.createUi();
            dialogForm.initialize();

            Integer id = (Integer) dialogForm.showModal();

            // The id read back from the dialog, not the one the dialog was opened with, is what
            // update receives.
            transformer.update(centerWidget.getDatasource().getName(), id);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
        }
    }


    public static class CenterWidgetDelete extends BaseAction {
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;

        /**
         * Like Edit, Delete takes the center grid up front so its checker can inspect that grid
         * before the action runs.
         */
        public CenterWidgetDelete(Director director, GridWidget centerWidget) {
            super(CENTER_WIDGET_DELETE, Glossary.get("glossary.button.delete"),
                    UiUtils.createDefaultIcon(FontAwesome.MINUS, 11, UIManager.getColor("Widget" + ".headerTextColor")),
                    Glossary.get("glossary.button.delete"), null, null, director);
            this.centerWidget = centerWidget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new ManagerCorrectionModelChecker(centerWidget));
            setChecker(actionChecker);
            setActionCode(27);
        }

        @Override
        protected void doIt() throws Exception {
            headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCorrectionListForm.HEADER_WIDGET_NAME);

            ManagerCorrectionListFormTransformer transformer = (ManagerCorrectionListFormTransformer) ((WidgetDirector) director).getTransformer();

            // The same selected row is later cast to ManagerCorrectionModel for the confirmation
            // text and passed whole to transformer.delete, whereas update takes only an id.
            DataModel model = (DataModel) centerWidget.getSelectedObject();

            FormDirector formDirectior = (FormDirector) ((MainApplet) appNode).getFormDirector();
            // The question is built from the row's date toString, its total amount and its
            // currency code followed by " ?"; for an amount that prints as 1500 and code EUR, the
            // message ends with "1500 EUR ?".
            if (formDirectior.showMessageBox("Удалить корректировку от " + ((ManagerCorrectionModel) model).getDate().toString() + " на сумму " +
                    ((ManagerCorrectionModel) model).getTotalAmount() + " " +
                    ((ManagerCorrectionModel) model).getCurrencySapCode() + " ?", formNode, NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Нет", null),
                    new NotifyDialogForm.OnOkAction("Да", null)) == NotifyDialogForm.DialogActions.RESULT_CANCEL) {
                // Returning on RESULT_CANCEL skips transformer.delete; any other dialog result
                // goes on to the delete.
                return;
            }

            transformer.delete(centerWidget.getDatasource().getName(), model);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // headerWidget was assigned in doIt before the confirmation was shown, so it is
            // already set even when the user declined.
            headerWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
        }
    }

}
