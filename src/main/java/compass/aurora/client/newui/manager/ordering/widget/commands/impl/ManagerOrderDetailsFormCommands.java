/*
 * Builds the toolbar actions of the manager's order-details form: confirm delivery, cancel the
 * confirmation, and delete the delivery note. Each visible action enables itself only when one row
 * is selected and the form's ManagerOrderDetailsFormTransformer allows the step. Before acting, it
 * asks the user through a modal dialog. The real work runs in a private BackgroundAction that
 * closes the dialog and calls the transformer. The caller reads that action's outcome through
 * getters right after invokeManually. A successful confirm or cancel hands the returned
 * OrderStatusModel to Reload, which refreshes the header and grid and rechecks action rights. A
 * successful delete switches to the order list form instead.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderDetailsFormTransformer;
import compass.aurora.client.newui.manager.ordering.data.model.OrderDetailsHeaderModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerDeliveryConfirmDialog;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerOrderDetailsForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerOrderListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuDbException;
import core.aurora.service.log.LoggerContainer;

import java.awt.event.ActionEvent;
import java.util.concurrent.ExecutionException;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerOrderDetailsFormCommands {

    public static final String CONFIRMDELIVERY = "CONFIRMDELIVERY";
    public static final String ASK_UNCONFIRM_DELIVERY = "ASK_UNCONFIRM_DELIVERY";
    public static final String UNCONFIRM_DELIVERY = "UNCONFIRM_DELIVERY";
    public static final String ASK_DELETE_DELIVERY_NOTE = "ASK_DELETE_DELIVERY_NOTE";
    public static final String DELETE_DELIVERY_NOTE = "DELETE_DELIVERY_NOTE";
    public static final String RELOAD = "RELOAD";

    /**
     * Opens the delivery-confirmation dialog for the selected header row and reloads the form with
     * the status the dialog returns.
     */
    public static class ConfirmDelivery extends BaseAction {

        private GenericWidget widget;

        public ConfirmDelivery(final Director director, final GenericWidget widget) {
            super(CONFIRMDELIVERY, "Подтвердить доставку",
                    UiUtils.createDefaultIcon(FontAwesome.CHECK, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Подтвердить доставку", null, null,
                    director);
            setActionCode(8);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // The action is enabled only when exactly one row is selected and the transformer
            // reports that confirming is allowed for the current order state.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                @Override
                public boolean check() throws Exception {
                    return super.check()
                            && ((ManagerOrderDetailsFormTransformer) ((WidgetDirector) director).getTransformer()).confirmDeliveryIsAllowed();
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            OrderDetailsHeaderModel model = (OrderDetailsHeaderModel) widget.getSelectedObject();

            // The dialog is keyed by the selected header model's id, so the selection must be an
            // OrderDetailsHeaderModel when the action runs.
            ManagerDeliveryConfirmDialog dialog = new ManagerDeliveryConfirmDialog("Дополнительная информация", formNode, model.getId(), "");
            dialog.createUi();
            dialog.initialize();

            Object result = dialog.showModal();
            LoggerContainer.error("RESULT=" + result);
            // A null result means the dialog was closed without confirming, so nothing is reloaded
            // and no message appears. Any other result must be an OrderStatusModel, because it is
            // cast to one for Reload.
            if (result != null) {
                new Reload(director, (OrderStatusModel) result).invokeManually();
                ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Доставка заказа подтверждена",
                        formNode, NotifyDialogForm.Type.SUCCESS, NotifyDialogForm.DialogActions.RESULT_OK);
            }
        }
    }

    /**
     * Asks whether to cancel the delivery confirmation of the selected order, naming it by its SAP
     * code. On "Да" it runs UnconfirmDelivery and reloads the form with the new status.
     */
    public static class AskUnconfirmDelivery extends BaseAction {

        private GenericWidget widget;

        public AskUnconfirmDelivery(Director director, GenericWidget widget) {
            super(ASK_UNCONFIRM_DELIVERY, "Отменить подтверждение",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Отменить подтверждение доставки", null, null,
                    director);
            setActionCode(0);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            // Same single-selection rule as ConfirmDelivery, but gated by
            // unconfirmDeliveryIsAllowed.
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                @Override
                public boolean check() throws Exception {
                    return super.check()
                            && ((ManagerOrderDetailsFormTransformer) ((WidgetDirector) director).getTransformer()).unconfirmDeliveryIsAllowed();
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Отменить подтверждение доставки заказа "
                            + ((OrderDetailsHeaderModel) widget.getSelectedObject()).getSapCode() + "?",
                    formNode, NotifyDialogForm.Type.QUESTION, new NotifyDialogForm.OnCancelAction("Нет", null),
                    new NotifyDialogForm.OnOkAction("Да", null) {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // The question dialog is passed in so that UnconfirmDelivery can close
                            // it before calling the transformer.
                            UnconfirmDelivery action = new UnconfirmDelivery(AskUnconfirmDelivery.this.director, form);
                            action.invokeManually();
                            // A null status means no new state came back, so the form is left as
                            // it is and no success message is shown.
                            if (action.getStatus() != null) {
                                new Reload(AskUnconfirmDelivery.this.director, action.getStatus()).invokeManually();
                                ((FormDirector) ((MainApplet) AskUnconfirmDelivery.this.appNode).getFormDirector()).showMessageBox("Подтверждение доставки отменено",
                                        AskUnconfirmDelivery.this.formNode, NotifyDialogForm.Type.SUCCESS, NotifyDialogForm.DialogActions.RESULT_OK);
                            }
                        }
                    });
        }
    }

    /**
     * Performs the cancellation for AskUnconfirmDelivery and keeps the resulting status for the
     * caller to read with getStatus.
     */
    private static class UnconfirmDelivery extends BackgroundAction {

        private DialogForm form;
        private OrderStatusModel status;

        public UnconfirmDelivery(Director director, DialogForm form) {
            super(UNCONFIRM_DELIVERY, "Отменить подтверждение",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Отменить подтверждение доставки", null, null, director);
            setActionCode(0);
            this.form = form;
        }

        @Override
        protected void doIt() throws Exception {
            // Closes the question dialog first, so it is gone before the transformer call runs.
            form.destroyModal(NotifyDialogForm.DialogActions.RESULT_OK);
            // Reaches the transformer through the form's widget director, not through the director
            // passed to the constructor.
            status = ((ManagerOrderDetailsFormTransformer) ((ManagerOrderDetailsForm) formNode).getWidgetDirector().getTransformer()).unconfirmDelivery();
        }

        public OrderStatusModel getStatus() {
            return status;
        }
    }

    /**
     * Asks for confirmation and deletes the delivery note of the selected row. It then reports a
     * general failure, a database error code or success.
     */
    public static class AskDeleteDeliveryNote extends BaseAction {

        private GenericWidget widget;

        public AskDeleteDeliveryNote(Director director, GenericWidget widget) {
            super(ASK_DELETE_DELIVERY_NOTE, "Удалить товарную накладную",
                    UiUtils.createDefaultIcon(FontAwesome.STICKY_NOTE_O, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Удалить товарную накладную", null, null,
                    director);
            setActionCode(400);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                @Override
                public boolean check() throws Exception {
                    // Unlike the other checks, this one passes the widget's data to the
                    // transformer, so the permission can depend on the rows shown.
                    return super.check()
                            && ((ManagerOrderDetailsFormTransformer) ((WidgetDirector) director).getTransformer()).deleteDeliveryNoteIsAllowed(getData());
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            // The selection is read once, before the question is shown. The OK handler deletes
            // exactly this row even if the selection changes while the dialog is open. Here the
            // row is an OrderStatusModel, not a header model.
            OrderStatusModel selectedModel = (OrderStatusModel) widget.getSelectedObject();

            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Вы уверены, что хотите удалить товарную накладную "
                            + selectedModel.getDeliveryNoteSapCode() + "?",
                    formNode, NotifyDialogForm.Type.QUESTION, new NotifyDialogForm.OnCancelAction("Нет", null),
                    new NotifyDialogForm.OnOkAction("Да", null) {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            DeleteDeliveryNote action = new DeleteDeliveryNote(AskDeleteDeliveryNote.this.director,
                                    AskDeleteDeliveryNote.this.widget, form);
                            // Must be set before invokeManually; otherwise deleteDeliveryNote
                            // receives null.
                            action.setSelectedModel(selectedModel);
                            action.invokeManually();
                            Integer result = action.getResult();
                            // The outcome is checked in a fixed order. A failure flagged by
                            // onError comes first, then a database error code, then success. For
                            // example, a caught error code of 20650 gives the confirmed-note
                            // message. A code of 7 falls to the default message, which shows the
                            // number.
                            if (action.isFailed()) {
                                ((FormDirector) ((MainApplet) AskDeleteDeliveryNote.this.appNode).getFormDirector()).showMessageBox("При удалении возникла ошибка.",
                                        AskDeleteDeliveryNote.this.formNode, NotifyDialogForm.Type.ERROR, NotifyDialogForm.DialogActions.RESULT_OK);
                            } else if (result != null) {
                                String errorMsg;
                                switch (result) {
                                    case 1403:
                                        errorMsg = "При удалении возникла ошибка. Отсутствует товарная накладная.";
                                        break;
                                    case 20650:
                                        errorMsg = "Невозможно удалить подтвержденную товарную накладную";
                                        break;
                                    default:
                                        errorMsg = "При удалении возникла ошибка. Код ошибки: \n" + result;
                                }
                                ((FormDirector) ((MainApplet) AskDeleteDeliveryNote.this.appNode).getFormDirector()).showMessageBox(errorMsg,
                                        AskDeleteDeliveryNote.this.formNode, NotifyDialogForm.Type.ERROR, NotifyDialogForm.DialogActions.RESULT_OK);
                            } else {
                                ((FormDirector) ((MainApplet) AskDeleteDeliveryNote.this.appNode).getFormDirector()).showMessageBox("Товарная накладная успешно удалена",
                                        AskDeleteDeliveryNote.this.formNode, NotifyDialogForm.Type.SUCCESS, NotifyDialogForm.DialogActions.RESULT_OK);
                                // After a successful delete, the form switches to the order list.
                                // The form name is the class name joined by "#" to a glossary
                                // title.
                                CommandSwitchForm commandSwitchForm = new CommandSwitchForm(AskDeleteDeliveryNote.this.director,
                                        AskDeleteDeliveryNote.this.formNode);
                                commandSwitchForm.putParameter("param_form_name", ManagerOrderListForm.class.getName() +
                                        "#" + Glossary.get("glossary.forms.manager_order_details_form_commands.manager_order_list_form"));
                                commandSwitchForm.putParameter("param_root_level_name", "Заявки и заказы");
                                commandSwitchForm.actionPerformed(null);
                            }
                        }
                    });
        }
    }

    /**
     * Runs the delete for AskDeleteDeliveryNote. It records either a database error code in result
     * or a failure flag, and leaves result null on success.
     */
    private static class DeleteDeliveryNote extends BackgroundAction {

        private DialogForm form;
        private OrderStatusModel selectedModel;
        private Integer result;
        private boolean failed;

        public DeleteDeliveryNote(Director director, GenericWidget widget, DialogForm form) {
            super(DELETE_DELIVERY_NOTE, "Удалить товарную накладную",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11.0F, UIManager.getColor("Widget.headerTextColor")),
                    "Удалить товарную накладную", null, null, director);
            setActionCode(0);
            this.form = form;
        }

        @Override
        protected void doIt() throws Exception {
            // Closes the question dialog before the delete runs, as UnconfirmDelivery does.
            form.destroyModal(NotifyDialogForm.DialogActions.RESULT_OK);
            try {
                ((ManagerOrderDetailsFormTransformer) ((ManagerOrderDetailsForm) formNode).getWidgetDirector().getTransformer()).deleteDeliveryNote(selectedModel);
            } catch (ExecutionException ee) {
                // The error code is read whether the AuDbException arrives wrapped in an
                // ExecutionException or is thrown directly. An ExecutionException with another
                // cause goes on to onError, which marks the action as failed.
                if (ee.getCause() instanceof AuDbException) {
                    // Only the error code is kept; the exception itself is not rethrown, so
                    // onError is not called for this case.
                    result = ((AuDbException) ee.getCause()).getErrorCode();
                } else {
                    throw ee;
                }
            } catch (AuDbException dbe) {
                result = dbe.getErrorCode();
            }
        }

        public void setSelectedModel(OrderStatusModel selectedModel) {
            this.selectedModel = selectedModel;
        }

        public Integer getResult() {
            return result;
        }

        public boolean isFailed() {
            return failed;
        }

        /**
         * Any other error of the delete marks the action as failed too; the caller tells the user.
         */
        @Override
        protected void onError(Exception e) {
            failed = true;
            LoggerContainer.error("Delivery note delete failed: " + e);
        }
    }

    /**
     * Refreshes the details form for a new order status. The header datasource is reloaded with
     * the status, and the item grid is refreshed without a filter.
     */
    public static class Reload extends BackgroundAction {

        private OrderStatusModel statusModel;
        private GridWidget centerWidget;

        public Reload(Director director, OrderStatusModel statusModel) {
            super(RELOAD, director);
            setActionCode(0);
            this.statusModel = statusModel;
        }

        @Override
        protected void doIt() throws Exception {
            ManagerOrderDetailsForm detailsForm = (ManagerOrderDetailsForm) formNode;
            // Both widgets are looked up by their registered names among the form's children, so
            // formNode must be a ManagerOrderDetailsForm that holds them.
            GridObjectWidget headerWidget = (GridObjectWidget) detailsForm.getChildrens().get(ManagerOrderDetailsForm.HEADER_WIDGET_NAME);
            centerWidget = (GridWidget) detailsForm.getChildrens().get(ManagerOrderDetailsForm.CENTER_WIDGET_NAME);
            ((WidgetDirector) director).getTransformer().reload(headerWidget.getDatasource().getName(), statusModel);
            // An EmptyFilterStub refresh reloads the grid with no filtering applied.
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }
    }
}
