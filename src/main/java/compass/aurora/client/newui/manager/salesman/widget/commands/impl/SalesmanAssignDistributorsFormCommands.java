/*
 * Provides the actions for a dialog that moves distributors between an available tree and a
 * salesman's assigned grid. There is an action to link all distributors, one to link the selected
 * ones, one to unlink all, one to unlink the selected ones, one to save, and one to close. Each
 * move action asks the form director's transformer to change the links, then refreshes the tree,
 * the grid and the director in that order, so both lists show the new state. Ok saves and closes
 * the modal with the salesman id, and Close closes it with null. Progress lets the linking calls
 * post info messages over the form.
 */
package compass.aurora.client.newui.manager.salesman.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.salesman.data.impl.SalesmanAssignDistributorsFormTransformer;
import compass.aurora.client.newui.manager.salesman.widget.impl.SalesmanAssignDistributorsForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.newui.widget.impl.TreeWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class SalesmanAssignDistributorsFormCommands {

    /**
     * Action codes, passed as the first argument of each action's constructor; a director that
     * looks actions up by code must use these same strings.
     */
    public static final String ALL_AVAILABLE_DOWN = "ALL_AVAILABLE_DOWN";
    public static final String SELECTED_AVAILABLE_DOWN = "SELECTED_AVAILABLE_DOWN";
    public static final String ALL_ASSIGNED_UP = "ALL_ASSIGNED_UP";
    public static final String SELECTED_ASSIGNED_UP = "SELECTED_ASSIGNED_UP";
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";

    /**
     * Нанизываем все доступные
     */
    public static class AllAvailableDown extends BackgroundAction {

        /**
         * Looked up once in the constructor by the name the form published, so the form's child
         * widgets must exist before this action is built.
         */
        private GridWidget assignedDistributorsGrid;
        private TreeWidget distributorTypesTree;

        public AllAvailableDown(Director director) {
            super(
                ALL_AVAILABLE_DOWN,
                "Добавить всех вниз",
                UiUtils.createDefaultIcon(FontAwesome.ANGLE_DOUBLE_DOWN, 11f, UIManager.getColor("Widget.headerTextColor")),
                "Добавить всех вниз",
                null,
                null,
                director);
            setActionCode(0);
            // Both lookups cast whatever the form's child map returns under these names; a missing
            // child leaves the field null and fails only later in doIt.
            assignedDistributorsGrid = (GridWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.ASSIGNED_DISTRIBUTORS_GRID_NAME);
            distributorTypesTree = (TreeWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.DISTRIBUTOR_TYPES_TREE_NAME);
        }

        @Override
        protected void doIt() throws Exception {
            // The transformer belongs to the director and holds both lists, so the cast requires
            // the director to be a WidgetDirector built with a
            // SalesmanAssignDistributorsFormTransformer.
            SalesmanAssignDistributorsFormTransformer transformer = (SalesmanAssignDistributorsFormTransformer) ((WidgetDirector) director).getTransformer();
            
            // Only the linking calls get a Progress, which lets the transformer show info messages
            // over this form while it works.
            transformer.linkAll(new Progress(appNode, (UiNode.Form) formNode));
            // The tree is refreshed before the grid and before the director, so every view reloads
            // from the state the transformer just changed.
            distributorTypesTree.refresh(new EmptyFilterStub());
            assignedDistributorsGrid.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).refresh();
        }
    }

    /**
     * Нанизываем выделенные
     */
    public static class SelectedAvailableDown extends BackgroundAction {

        private GridWidget assignedDistributorsGrid;
        private TreeWidget distributorTypesTree;

        public SelectedAvailableDown(Director director) {
            super(
                SELECTED_AVAILABLE_DOWN,
                "Добавить выделеных вниз",
                UiUtils.createDefaultIcon(FontAwesome.ANGLE_DOWN, 11f, UIManager.getColor("Widget.headerTextColor")),
                "Добавить выделеных вниз",
                null,
                null,
                director
            );
            setActionCode(0);
            // Same lookup as the other move actions; each action keeps its own references rather
            // than sharing them.
            assignedDistributorsGrid = (GridWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.ASSIGNED_DISTRIBUTORS_GRID_NAME);
            distributorTypesTree = (TreeWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.DISTRIBUTOR_TYPES_TREE_NAME);
        }

        @Override
        protected void doIt() throws Exception {
            SalesmanAssignDistributorsFormTransformer transformer = (SalesmanAssignDistributorsFormTransformer) ((WidgetDirector) director).getTransformer();
            // Unlike linkAll, this acts on the current selection, so the user must select items in
            // the available tree first.
            transformer.linkSelected(new Progress(appNode, (UiNode.Form) formNode));
            distributorTypesTree.refresh(new EmptyFilterStub());
            assignedDistributorsGrid.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).refresh();
        }
    }

    /**
     * Отнанизываем все входящие
     */
    public static class AllAssignedUp extends BackgroundAction {

        private GridWidget assignedDistributorsGrid;
        private TreeWidget distributorTypesTree;

        public AllAssignedUp(Director director) {
            super(
                ALL_ASSIGNED_UP,
                "Добавить всех вверх",
                UiUtils.createDefaultIcon(FontAwesome.ANGLE_DOUBLE_UP, 11f, UIManager.getColor("Widget.headerTextColor")),
                "Добавить всех вверх",
                null,
                null,
                director
            );
            setActionCode(0);
            assignedDistributorsGrid = (GridWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.ASSIGNED_DISTRIBUTORS_GRID_NAME);
            distributorTypesTree = (TreeWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.DISTRIBUTOR_TYPES_TREE_NAME);
        }

        @Override
        protected void doIt() throws Exception {
            SalesmanAssignDistributorsFormTransformer transformer = (SalesmanAssignDistributorsFormTransformer) ((WidgetDirector) director).getTransformer();
            // Takes no Progress, so no messages are posted over the form while unlinking.
            transformer.unlinkAll();
            distributorTypesTree.refresh(new EmptyFilterStub());
            assignedDistributorsGrid.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).refresh();
        }
    }

    /**
     * Отнанизываем выделенные входящие
     */
    public static class SelectedAssignedUp extends BackgroundAction {

        private GridWidget assignedDistributorsGrid;
        private TreeWidget distributorTypesTree;

        public SelectedAssignedUp(Director director) {
            super(
                SELECTED_ASSIGNED_UP,
                "Добавить выделеных вверх",
                UiUtils.createDefaultIcon(FontAwesome.ANGLE_UP, 11f, UIManager.getColor("Widget.headerTextColor")),
                "Добавить выделеных вверх",
                null,
                null,
                director
            );
            setActionCode(0);
            assignedDistributorsGrid = (GridWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.ASSIGNED_DISTRIBUTORS_GRID_NAME);
            distributorTypesTree = (TreeWidget) formNode.getChildrens().get(SalesmanAssignDistributorsForm.DISTRIBUTOR_TYPES_TREE_NAME);
        }

        @Override
        protected void doIt() throws Exception {
            SalesmanAssignDistributorsFormTransformer transformer = (SalesmanAssignDistributorsFormTransformer) ((WidgetDirector) director).getTransformer();
            // Acts only on the rows currently selected in the assigned grid; the refreshes below
            // run whether or not anything was selected.
            transformer.unlinkSelected();
            distributorTypesTree.refresh(new EmptyFilterStub());
            assignedDistributorsGrid.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).refresh();
        }
    }

    /**
     * Сохранить
     */
    public static class Ok extends BackgroundAction {

        /**
         * Carries the salesman id from doIt to onSuccess, because onSuccess receives only the
         * generic result object.
         */
        int id;

        public Ok(Director director) {
            super(
                OK,
                Glossary.get("glossary.button.save"),
                UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11f, UIManager.getColor("Widget.headerTextColor")),
                Glossary.get("glossary.button.save"),
                null,
                null,
                director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            SalesmanAssignDistributorsFormTransformer transformer = (SalesmanAssignDistributorsFormTransformer) ((WidgetDirector) director).getTransformer();
            // The id is read only after save returns, so it reflects the salesman the transformer
            // just stored.
            transformer.save("");
            id = transformer.getSalesmanId();
        }

        /**
         * Closing the modal with the id hands the saved salesman back to whoever opened the
         * dialog.
         */
        @Override
        protected void onSuccess(Object result) throws Exception {
            ((DialogForm) formNode).destroyModal(id);
        }
    }

    /**
     * Closes the dialog without saving, passing null where Ok passes the salesman id, so the
     * opener can tell a cancel from a save.
     */
    public static class Close extends BaseAction {

        public Close(Director director) {
            super(
                CANCEL,
                Glossary.get("glossary.button.cancel"),
                UiUtils.createDefaultIcon(FontAwesome.TIMES, 14f, UIManager.getColor("Widget.headerTextColor")),
                Glossary.get("glossary.button.cancel"),
                null,
                null,
                director
            );
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

    /**
     * Holds the app and form nodes so that a transformer can report progress without knowing about
     * the UI tree.
     */
    public static class Progress {

        private UiNode.App appNode;
        private UiNode.Form formNode;

        public Progress(UiNode.App appNode, UiNode.Form formNode) {
            this.appNode = appNode;
            this.formNode = formNode;
        }

        /**
         * Shows the message as an info box owned by this form, through the applet's form director;
         * the app node must therefore be a MainApplet.
         */
        public void post(String message) {
            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(
                message,
                formNode,
                NotifyDialogForm.Type.INFO);
        }
    }
}
