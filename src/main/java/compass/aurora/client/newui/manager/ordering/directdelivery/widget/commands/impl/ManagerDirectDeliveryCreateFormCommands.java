/*
 * Supplies the actions of a form that builds a product list for direct delivery. Save is enabled
 * only when one row is selected in the center grid. In the background, Save looks up the header,
 * center and bottom grids by their names on the form. It then hands the selected
 * StorageLocationModel to the director's transformer through setSelectedStorage and calls save. On
 * success it shows a confirmation and resets all three grids by refreshing each with an
 * EmptyFilterStub.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.impl.ManagerDirectDeliveryCreateFormTransformer;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.StorageLocationModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryCreateForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.CheckedGroupGridWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Набор действий для формы создания списка прямых поставок.
 */
public class ManagerDirectDeliveryCreateFormCommands {

    public static final String STORAGELOCATIONHISTORY = "STORAGELOCATIONHISTORY";
    public static final String PRODUCTHISTORY = "PRODUCTHISTORY";
    public static final String SAVE = "SAVE";

    public static class StorageLocationHistory extends BaseAction {

        public StorageLocationHistory(Director director) {
            super(STORAGELOCATIONHISTORY,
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

    public static class ProductHistory extends BaseAction {

        public ProductHistory(Director director) {
            super(PRODUCTHISTORY,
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

    public static class Save extends BackgroundAction {

        /**
         * The three grid fields are filled in doIt and read in onSuccess. onSuccess therefore
         * depends on doIt having reached its lookups first.
         */
        private GridObjectWidget headerWidget;
        private GridWidget centerWidget;
        private CheckedGroupGridWidget bottomWidget;

        public Save(Director director, GridWidget centerWidget) {
            super(SAVE,
                  "Сохранить",
                  UiUtils.createDefaultIcon(FontAwesome.FLOPPY_O, 11,
                                            UIManager.getColor("Widget.headerTextColor")),
                  "Сохранить список продуктов на прямую поставку",
                  null,
                  null,
                  director);
            setActionCode(106);
            // This reference is only used to build the selection checker; doIt replaces it with
            // the grid registered under CENTER_WIDGET_NAME.
            this.centerWidget = centerWidget;
            ActionCheckerImpl checker = new ActionCheckerImpl();

            // The single-selection rule guarantees that the center grid's getSelectedObject in
            // doIt returns a storage location row to cast.
            checker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                                                              centerWidget));

            setChecker(checker);
        }

        @Override
        protected void doIt() throws Exception {
            // The three widgets are found among the form's children by the names
            // ManagerDirectDeliveryCreateForm defines; a missing or differently typed child makes
            // the lookup or cast fail.
            headerWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerDirectDeliveryCreateForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget)formNode.getChildrens().get(ManagerDirectDeliveryCreateForm.CENTER_WIDGET_NAME);
            bottomWidget = (CheckedGroupGridWidget)formNode.getChildrens().get(
                ManagerDirectDeliveryCreateForm.BOTTOM_WIDGET_NAME);
            WidgetDirector widgetDirector = (WidgetDirector)director;
            // The director must be a WidgetDirector whose transformer is a
            // ManagerDirectDeliveryCreateFormTransformer, or this cast throws.
            ManagerDirectDeliveryCreateFormTransformer transformer = (ManagerDirectDeliveryCreateFormTransformer)widgetDirector.getTransformer();
            // The storage location is set before save on the next line, so the save uses the
            // location selected at the moment of the press.
            transformer.setSelectedStorage((StorageLocationModel)centerWidget.getSelectedObject());
            transformer.save("");

        }

        @Override
        protected void onSuccess(Object result) throws Exception {
            // The base success handling runs first; this override then adds the message box and
            // the grid reset.
            super.onSuccess(result);
            MainApplet workerNode = (MainApplet)appNode;
            FormDirector formDirector = (FormDirector)workerNode.getFormDirector();
            formDirector.showMessageBox("Список сохранен успешно!",
                                        formNode,
                                        NotifyDialogForm.Type.SUCCESS);

            // Each grid is refreshed with a new EmptyFilterStub instead of a selected model. This
            // clears the form, so the next list starts without a selection and Save is disabled
            // again.
            headerWidget.refresh(new EmptyFilterStub());
            bottomWidget.refresh(new EmptyFilterStub());
            centerWidget.refresh(new EmptyFilterStub());
        }
    }
}
