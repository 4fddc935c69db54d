/*
 * Each nested class is an action of the salesman list form: its constructor sets the name, label,
 * icon and hint, the actions that need one row add a checker tied to the grid, and doIt does the
 * work. Create, Edit and ChangeList open a modal form and rebuild the list only when that form
 * returns a result, while Refresh and Delete always rebuild it. Every rebuild goes through
 * reloadList, which reinitialises the director's transformer, refreshes both grids and recomputes
 * which actions are allowed.
 */
package compass.aurora.client.newui.manager.salesman.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.salesman.data.impl.CreateOrEditSalesmanFormTransformer;
import compass.aurora.client.newui.manager.salesman.widget.impl.CreateOrEditSalesmanForm;
import compass.aurora.client.newui.manager.salesman.widget.impl.ManagerEditSalesmanPrefilterForm;
import compass.aurora.client.newui.manager.salesman.widget.impl.SalesmanAssignDistributorsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Actions of the list of sales representatives: refresh, create, edit, delete and change the
 * distributors of the selected one. Each constant is the name its action registers under.
 */
public class CreateOrEditSalesmanFormCommands {

    public static final String REFRESH = "REFRESH";
    public static final String CREATE = "CREATE";
    public static final String EDIT = "EDIT";
    public static final String DELETE = "DELETE";
    public static final String CHANGELIST = "CHANGELIST";

    /**
     * Reads the list again and shows it; the distributor grid follows the selection.
     */
    public static class Refresh extends BaseAction {

        public Refresh(Director director) {
            super(REFRESH, Glossary.get("glossary.button.refresh"),
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11f, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.refresh"), null, null, director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            reloadList(director, formNode);
        }
    }

    /**
     * Opens the dialog for a new representative; after saving, the list is read again.
     */
    public static class Create extends BaseAction {

        public Create(Director director) {
            super(CREATE, Glossary.get("glossary.button.create"),
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Создать пользователя ASM", null, null, director);
            setActionCode(53);
        }

        @Override
        protected void doIt() throws Exception {
            // Null criteria open the dialog with no representative loaded, for creating a new one.
            if (showEditDialog(formNode, "Новый пользователь ASM", null) != null) {
                reloadList(director, formNode);
            }
        }
    }

    /**
     * Opens the dialog for the representative selected in the list.
     */
    public static class Edit extends BaseAction {

        private final GridWidget grid;

        public Edit(Director director, GridWidget grid) {
            super(EDIT, Glossary.get("glossary.button.edit"),
                    UiUtils.createDefaultIcon(FontAwesome.PENCIL, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Редактировать пользователя ASM", null, null, director);
            this.grid = grid;
            setActionCode(53);
            // The single-selection checker gates the action on one selected row, which doIt relies
            // on when it reads getSelectedObject.
            setChecker(singleSelection(grid));
        }

        @Override
        protected void doIt() throws Exception {
            DataModel selected = (DataModel) grid.getSelectedObject();
            // The row id becomes the "OID" criterion from which the dialog loads the
            // representative.
            if (showEditDialog(formNode, "Пользователь ASM", new AuCriteria("OID", new OID(selected.getId()))) != null) {
                reloadList(director, formNode);
            }
        }
    }

    /**
     * Deletes the selected representative after the user confirms.
     */
    public static class Delete extends BaseAction {

        private final GridWidget grid;

        public Delete(Director director, GridWidget grid) {
            super(DELETE, Glossary.get("glossary.button.delete"),
                    UiUtils.createDefaultIcon(FontAwesome.MINUS, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Удалить пользователя ASM", null, null, director);
            this.grid = grid;
            setActionCode(53);
            setChecker(singleSelection(grid));
        }

        @Override
        public void beforeDoing() {
            // Only RESULT_OK sets doAnyway to true; any other answer passes false, so doIt does
            // not delete.
            setDoAnyway(((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(
                    "Удалить пользователя ASM?", formNode, NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction(Glossary.get("glossary.button.no"), null),
                    new NotifyDialogForm.OnOkAction(Glossary.get("glossary.button.yes"), NotifyDialogForm.BUTTON_OK_ICON))
                    .equals(NotifyDialogForm.DialogActions.RESULT_OK));
        }

        @Override
        protected void doIt() throws Exception {
            // The director's transformer must be a CreateOrEditSalesmanFormTransformer or the cast
            // fails; the list is rebuilt after the removal so the deleted row disappears.
            CreateOrEditSalesmanFormTransformer transformer = (CreateOrEditSalesmanFormTransformer) ((WidgetDirector) director).getTransformer();
            transformer.removeSalesman(((DataModel) grid.getSelectedObject()).getId());
            reloadList(director, formNode);
        }
    }

    /**
     * Opens the dialog that gives the selected representative his distributors.
     */
    public static class ChangeList extends BaseAction {

        private final GridWidget grid;

        public ChangeList(Director director, GridWidget grid) {
            super(CHANGELIST, Glossary.get("glossary.button.change"),
                    UiUtils.createDefaultIcon(FontAwesome.LIST_ALT, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Изменить список дистрибьюторов", null, null, director);
            this.grid = grid;
            setActionCode(53);
            setChecker(singleSelection(grid));
        }

        @Override
        protected void doIt() throws Exception {
            DataModel selected = (DataModel) grid.getSelectedObject();
            // The criterion uses the same "OID" key that
            // SalesmanAssignDistributorsFormTransformer.init reads to load the salesman.
            SalesmanAssignDistributorsForm form = new SalesmanAssignDistributorsForm("Дистрибьюторы пользователя ASM",
                    formNode, new AuCriteria("OID", new OID(selected.getId())), "");
            form.createUi();
            // showModal runs only after initialize succeeds, and a null result skips the rebuild.
            if (form.initialize() && form.showModal() != null) {
                reloadList(director, formNode);
            }
        }
    }

    /**
     * A new checker per action, each bound to the grid it was given.
     */
    private static ActionCheckerImpl singleSelection(GridWidget grid) {
        ActionCheckerImpl checker = new ActionCheckerImpl();
        checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, grid));
        return checker;
    }

    /**
     * The edit dialog's result: the saved representative's id, or null when cancelled.
     */
    private static Object showEditDialog(UiNode formNode, String title, AuCriteria criteria) throws Exception {
        ManagerEditSalesmanPrefilterForm form = new ManagerEditSalesmanPrefilterForm(title, formNode, criteria, "");
        form.createUi();
        // A failed initialize returns null without showing anything, so callers treat it the same
        // as a cancel.
        return form.initialize() ? form.showModal() : null;
    }

    /**
     * Reads the list again and shows it with an empty distributor grid until a row is selected.
     */
    private static void reloadList(Director director, UiNode formNode) throws Exception {
        WidgetDirector widgetDirector = (WidgetDirector) director;
        // The transformer is reinitialised with a null param before either grid refreshes, and
        // checkActionRights comes last so the actions are judged against the refreshed, unselected
        // grids.
        widgetDirector.getTransformer().init(null);
        ((GridWidget) formNode.getChildrens().get(CreateOrEditSalesmanForm.HEADER_WIDGET_NAME)).refresh(new EmptyFilterStub());
        ((GridWidget) formNode.getChildrens().get(CreateOrEditSalesmanForm.CENTER_WIDGET_NAME)).refresh(null);
        widgetDirector.checkActionRights();
    }
}
