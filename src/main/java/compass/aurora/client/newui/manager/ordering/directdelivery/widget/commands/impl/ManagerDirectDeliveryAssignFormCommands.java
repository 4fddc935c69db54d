/*
 * Holds the actions of a form that assigns direct-delivery lists to delivery addresses through
 * three grids. AssignList takes the distributor selected in a header grid and opens a list-picking
 * dialog. If the dialog returns a DirectDeliveryFilterList, AssignList assigns it through the
 * transformer and reloads the center grid. RemoveAssignment removes the DirectDeliveryFilterModel
 * selected in a south grid, then reloads that grid from the center grid's current selection. Save
 * asks the transformer to persist and reports success in a message box. Each data change goes
 * through the director's transformer. AssignList and RemoveAssignment call checkActionRights after
 * reloading a grid, so button state follows the new rows.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl;

import compass.aurora.business.orders.DirectDeliveryFilterList;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryAssignFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryDistributorModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DirectDeliveryFilterModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerAssignDirectDeliveryListDialog;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryAssignForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionChecker;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Набор действий для формы распределения списков прямых поставок по адресам доставки.
 */
public class ManagerDirectDeliveryAssignFormCommands {

    /**
     * Command identifiers passed as the first super argument of the matching action classes.
     */
    public static final String DISTRIBUTORSHISTORY = "DISTRIBUTORSHISTORY";
    public static final String SAVE = "SAVE";
    public static final String SELECT_DIRECT_DELIVERIES = "SELECT_DIRECT_DELIVERIES";
    public static final String ASSIGNLIST = "ASSIGNLIST";
    public static final String DIRECTDELIVERYFILTERHISTORY = "DIRECTDELIVERYFILTERHISTORY";
    public static final String REMOVEASSIGNMENT = "REMOVEASSIGNMENT";

    public static class Save extends BackgroundAction {

        public Save(Director director) {
            super(SAVE,
                  "Сохранить",
                  UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Сохранить",
                  null,
                  null,
                  director);
            // Save and AssignList both use action code 107; the other actions in this set use 0.
            setActionCode(107);
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector)director;
            Transformer transformer = widgetDirector.getTransformer();
            // Save reads no widget and passes null, so what is saved is whatever state the
            // director's transformer already holds from earlier actions on this form.
            transformer.save(null);
        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // appNode must be the MainApplet, because the message box is shown through its form
            // director, anchored to this form.
            MainApplet app = (MainApplet)appNode;
            FormDirector formDirector = (FormDirector)app.getFormDirector();
            formDirector.showMessageBox("Назначения сохранены",
                                        formNode,
                                        NotifyDialogForm.Type.SUCCESS);
        }
    }

    public static class DistributorsHistory extends BaseAction {

        public DistributorsHistory(Director director) {
            super(DISTRIBUTORSHISTORY,
                  "История",
                  UiUtils.createDefaultIcon(FontAwesome.HISTORY, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "История",
                  null,
                  null,
                  director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
        }
    }

    public static class SelectDirectDeliveries extends BackgroundAction {
        public SelectDirectDeliveries(Director director) {
            super(SELECT_DIRECT_DELIVERIES,
                  director);
            setActionCode(0);
        }
        @Override
        protected void doIt() throws Exception {
            // The grid is found among the form's children by CENTER_WIDGET_NAME, so the form must
            // register its center grid under that name.
            GridWidget gridWidget = (GridWidget)formNode.getChildrens().get(ManagerDirectDeliveryAssignForm.CENTER_WIDGET_NAME);
            gridWidget.getSelectedRows();
        }
    }

    /**
     * Removes the assignment selected in the south grid, then reloads that grid for the address
     * still selected in the center grid.
     */
    public static class RemoveAssignment extends BackgroundAction {

        /**
         * Looked up from formNode when the action is constructed; used in onSuccess to supply the
         * address whose assignments are reloaded into the south grid.
         */
        private GridWidget centerWidget;
        private GridWidget southWidget;

        public RemoveAssignment(Director director, GridWidget southWidget) {
            super(REMOVEASSIGNMENT,
                  "Удалить назначение",
                  UiUtils.createDefaultIcon(FontAwesome.TRASH, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Удалить назначение",
                  null,
                  null,
                  director);
            setActionCode(0);
            this.southWidget = southWidget;
            ActionCheckerImpl checker = new ActionCheckerImpl();
            // Enables the action only when an assignment is selected in the south grid.
            checker.addChecker(new ActionChecker() {
                @Override
                public boolean check() throws Exception {

                    Object objectData = southWidget.getSelectedObject();

                    // instanceof is also false for null, so the button stays disabled when nothing
                    // is selected or when the selected row is of another type.
                    if (objectData instanceof DirectDeliveryFilterModel) {
                        return true;
                    }
                    return false;
                }
            });
            setChecker(checker);

            // This runs in the constructor, so formNode must already be set and hold the center
            // grid when the action is created, or this line throws.
            centerWidget = (GridWidget)formNode.getChildrens().get(ManagerDirectDeliveryAssignForm.CENTER_WIDGET_NAME);
        }

        @Override
        protected void doIt() throws Exception {
            // the selected assignment is the one removed
            Object deleted = southWidget.getSelectedObject();
            WidgetDirector widgetDirector = (WidgetDirector)director;
            Transformer transformer = widgetDirector.getTransformer();
            ((ManagerDirectDeliveryAssignFormTransformer)transformer).removeAssignment((DirectDeliveryFilterModel)deleted);

        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // The south grid is rebuilt from the center grid's current selection, so the removed
            // row disappears while the same address stays in view.
            Object selectedModel = centerWidget.getSelectedObject();
            southWidget.refresh(selectedModel);
            ((WidgetDirector)director).checkActionRights();
        }
    }

    public static class AssignList extends BaseAction {

        /**
         * The distributor grid; its single selection enables the action and is passed to the
         * dialog.
         */
        private GridWidget headerWidget;
        /**
         * The grid of lists already assigned to the current address; beforeDoing reads its size,
         * and doIt refreshes it.
         */
        private GridWidget centerWidget;


        public AssignList(Director director, GridWidget headerWidget, GridWidget centerWidget) {
            super(ASSIGNLIST,
                  "Назначить список",
                  UiUtils.createDefaultIcon(FontAwesome.LIST, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Назначить список",
                  null,
                  null,
                  director);
            setActionCode(107);
            this.headerWidget = headerWidget;
            this.centerWidget = centerWidget;
            ActionCheckerImpl checker = new ActionCheckerImpl();
            checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                                                              headerWidget));
            setChecker(checker);
        }

        @Override
        protected void beforeDoing() {

            List list = (List)centerWidget.getData();
            // At most one list per address: with one row already in the center grid, 1 >= 1
            // triggers the error message and setDoAnyway(false); with an empty grid, size 0 leads
            // to setDoAnyway(true).
            if (list.size() >= 1) {
                MainApplet workerNode = (MainApplet)appNode;
                FormDirector formDirector = (FormDirector)workerNode.getFormDirector();
                formDirector.showMessageBox("Нельзя назначать больше одного списка для одного адреса доставки",
                                            formNode,
                                            NotifyDialogForm.Type.ERROR);
                setDoAnyway(false);
            }
            else {
                setDoAnyway(true);
            }
        }

        @Override
        protected void doIt() throws Exception {
            WidgetDirector widgetDirector = (WidgetDirector)director;
            ManagerDirectDeliveryAssignFormTransformer transformer = (ManagerDirectDeliveryAssignFormTransformer)widgetDirector.getTransformer();

            // The checker on headerWidget guarantees a single selected row; it must be a
            // DirectDeliveryDistributorModel for this cast to succeed.
            DirectDeliveryDistributorModel distributorModel = (DirectDeliveryDistributorModel)headerWidget.getSelectedObject();
            ManagerAssignDirectDeliveryListDialog prefilterForm = new ManagerAssignDirectDeliveryListDialog("Списки",
                                                                                                            formNode,
                                                                                                            distributorModel, "");
            // The dialog is built and initialized before showModal, whose return value decides
            // whether anything is assigned.
            prefilterForm.createUi();
            prefilterForm.initialize();
            Object result = prefilterForm.showModal();
            // A null result, such as the one Close passes to destroyModal, fails this test, so
            // dismissing the dialog changes nothing.
            if (result instanceof DirectDeliveryFilterList) {
                transformer.assignListToAddress((DirectDeliveryFilterList)result);
                Object selected = headerWidget.getSelectedObject();
                // The center grid is reloaded for the same header selection; it now holds the new
                // row, so a second AssignList press is stopped in beforeDoing.
                centerWidget.refresh(selected);
                widgetDirector.checkActionRights();
            }
        }
    }

    public static class DirectDeliveryFilterHistory extends BaseAction {

        public DirectDeliveryFilterHistory(Director director) {
            super(DIRECTDELIVERYFILTERHISTORY,
                  "История",
                  UiUtils.createDefaultIcon(FontAwesome.HISTORY, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "История",
                  null,
                  null,
                  director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
        }
    }
}
