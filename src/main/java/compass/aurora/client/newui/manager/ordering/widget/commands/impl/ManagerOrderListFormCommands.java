/*
 * Defines the toolbar and context actions for the manager's order list, each bound to a director
 * and, for most, to the grid widget whose single selected row supplies an OrderListItemModel. The
 * navigation actions build a CommandSwitchForm with a target form name, an AuCriteria filter and a
 * root-level label, then invoke it. The delivery actions go through the form's
 * ManagerOrderListFormTransformer, and when they get back a new OrderStatusModel they run Reload,
 * which pushes that status into the center grid's data, refreshes it and then shows a success
 * message. Unconfirming is split into a public confirmation prompt and a private background action
 * that does the work.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderListFormTransformer;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerDeliveryConfirmDialog;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerHistoryDocumentListForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerInquiryForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerOrderDetailsForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerOrderForm;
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
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.OID;
import core.aurora.service.log.LoggerContainer;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Only a holder for the command-name constants and the nested action classes; it has no state of
 * its own.
 */
public class ManagerOrderListFormCommands {

    /**
     * Command names passed as the first argument of each action's super constructor;
     * UnconfirmDelivery reuses UNCONFIRMDELIVERY, so the prompt and the background step share one
     * name.
     */
    public final static String REFRESHLIST = "REFRESHLIST";
    public final static String GET_ORDER_DETAIL = "get_order_detail";
    public final static String OPENORDER = "OPENORDER";
    public final static String OPENINQUIRY = "OPENINQUIRY";
    public final static String CONFIRMDELIVERY = "CONFIRMDELIVERY";
    public final static String UNCONFIRMDELIVERY = "UNCONFIRMDELIVERY";
    public final static String RELOAD = "RELOAD";
    public static String GETHISTORY = "GETHISTORY";


    /**
     * Reloads the whole list with no filter, as a BackgroundAction, so it has no selection checker
     * and is available even when nothing is selected.
     */
    public static class RefreshList extends BackgroundAction {

        private GenericWidget widget;

        public RefreshList(Director director, GenericWidget widget) {
            super(REFRESHLIST,
                    "Обновить",
                    UiUtils.createDefaultIcon(FontAwesome.UNDO, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Обновить список",
                    null,
                    null,
                    director);
            setActionCode(0);
            this.widget = widget;

        }

        @Override
        protected void doIt() throws Exception {
            // The datasource must be reloaded before the widget is refreshed, otherwise the
            // refresh would redraw the previously loaded rows.
            widget.getDatasource().reload(new EmptyFilterStub());
            widget.refresh(new EmptyFilterStub());
        }
    }

    /**
     * Opens the details form for the selected order; action code 6 distinguishes it from the other
     * actions here, which mostly use 0 or 7.
     */
    public static class GetOrderDetail extends BaseAction {

        private GenericWidget widget;

        public GetOrderDetail(Director director, GenericWidget widget) {
            super(GET_ORDER_DETAIL,
                    Glossary.get("glossary.button.order_details"),
                    UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Детали заказа",
                    null, null, director);
            setActionCode(6);
            this.widget = widget;
            // The single-selection checker is what makes the unchecked cast of getSelectedObject
            // in doIt reasonable: the action is meant to be enabled only when exactly one row is
            // selected.
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            // Every navigation action follows the same protocol: form name as
            // "fully.qualified.ClassName#localized title", then a filter, then the breadcrumb root
            // name, and only then invokeManually.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter(
                    "param_form_name", ManagerOrderDetailsForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_order_list_form_commands.manager_order_details_form"));
            OrderListItemModel selectedModel = (OrderListItemModel) widget.getSelectedObject();
            // The filter is keyed by the order's OID built from the row id.
            AuCriteria criteria = new AuCriteria(new OID(selectedModel.getId()));
            // Unlike OpenOrder, this filter also asks for the "Status" criterion with
            // "OrderStatusList".
            criteria.setCriterion("Status", "OrderStatusList");
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Заказ");
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Opens the selected order itself in ManagerOrderForm, filtered only by the order's OID.
     */
    public static class OpenOrder extends BaseAction {

        private GenericWidget widget;

        public OpenOrder(Director director, GenericWidget widget) {
            super(OPENORDER,
                    "Просмотр заказа",
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Отркыть заказ для просмотра",
                    null,
                    null,
                    director);

            setActionCode(0);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter(
                    "param_form_name", ManagerOrderForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_order_list_form_commands.manager_order_form"));
            OrderListItemModel selectedModel = (OrderListItemModel) widget.getSelectedObject();
            AuCriteria criteria = new AuCriteria(new OID(selectedModel.getId()));
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Заказ");
            commandSwitchForm.invokeManually();

        }

    }

    /**
     * Opens the inquiry the order was created from; it is enabled only for one selected row that
     * actually has an inquiry id.
     */
    public static class OpenInquiry extends BaseAction {

        private GenericWidget widget;

        public OpenInquiry(Director director, GenericWidget widget) {
            super(OPENINQUIRY,
                    "Просмотр заявки",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть для просмотра заявку, по которой создан заказ",
                    null,
                    null,
                    director);

            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                public boolean check() throws Exception {
                    // The && short-circuits, so the cast and getInquiryId are reached only after
                    // the base selection check passes; a selected order with a null inquiry id
                    // keeps the action disabled.
                    return super.check() && ((OrderListItemModel) getData()).getInquiryId() != null;
                }
            });
            setChecker(actionChecker);
            setActionCode(7);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter(
                    "param_form_name", ManagerInquiryForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_order_list_form_commands.manager_inquiry_form") + " ");
            OrderListItemModel selectedModel = (OrderListItemModel) widget.getSelectedObject();
            Integer inquiryId = selectedModel.getInquiryId();
            // Here the OID comes from the inquiry id, not the order id, so the target form is
            // filtered to the inquiry; intValue is unboxed without a null check because the
            // checker already ruled out null.
            AuCriteria criteria = new AuCriteria(new OID(selectedModel.getInquiryId().intValue()));
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Список заказов");
            commandSwitchForm.invokeManually();

        }

    }

    /**
     * Confirms delivery of the selected order through a modal dialog; whether it is enabled
     * depends both on a single selection and on the transformer's confirmDeliveryIsAllowed for
     * that row.
     */
    public static class ConfirmDelivery extends BaseAction {

        private GenericWidget widget;

        public ConfirmDelivery(Director director, GenericWidget widget) {
            super(CONFIRMDELIVERY,
                    "Подтвердить доставку",
                    UiUtils.createDefaultIcon(FontAwesome.CHECK, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Подтвердить доставку",
                    null,
                    null,
                    director);

            setActionCode(0);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                public boolean check() throws Exception {
                    // The director is cast to WidgetDirector and its transformer to
                    // ManagerOrderListFormTransformer, so this action only works when built with
                    // the order list form's director.
                    return super.check() && ((ManagerOrderListFormTransformer) ((WidgetDirector) director).getTransformer()).confirmDeliveryIsAllowed(getData());
                }
            });
            setChecker(actionChecker);

        }

        @Override
        protected void doIt() throws Exception {
            OrderListItemModel model = (OrderListItemModel) widget.getSelectedObject();
            // createUi and initialize must run before showModal, which blocks until the dialog
            // closes and returns its result.
            ManagerDeliveryConfirmDialog dialog = new ManagerDeliveryConfirmDialog("Дополнительная информация", formNode, model.getId(), "");
            dialog.createUi();
            dialog.initialize();
            Object result = dialog.showModal();
            LoggerContainer.error("RESULT=" + result);
            // A null result means the dialog was closed without confirming, so nothing is reloaded
            // or shown; otherwise the result is the order's new OrderStatusModel.
            if (result != null) {
                // Reload runs before the success message so the grid already shows the new status
                // when the user sees the confirmation.
                new Reload(director, (OrderStatusModel) result).invokeManually();
                ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Доставка заказа подтверждена",
                        formNode,
                        NotifyDialogForm.Type.SUCCESS,
                        NotifyDialogForm.DialogActions.RESULT_OK);

            }
        }
    }

    /**
     * First step of unconfirming: asks a yes/no question naming the selected order's number, and
     * only the OK handler starts the actual UnconfirmDelivery work.
     */
    public static class AskUnconfirmDelivery extends BaseAction {

        private GenericWidget widget;

        public AskUnconfirmDelivery(Director director, GenericWidget widget) {
            super(UNCONFIRMDELIVERY,
                    "Отменить подтверждение",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Отменить подтверждение доставки",
                    null,
                    null,
                    director);

            setActionCode(0);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                public boolean check() throws Exception {
                    // Mirrors ConfirmDelivery's checker but uses unconfirmDeliveryIsAllowed, so
                    // for one row the two actions are gated by separate transformer rules.
                    return super.check() && ((ManagerOrderListFormTransformer) ((WidgetDirector) director).getTransformer()).unconfirmDeliveryIsAllowed(getData());
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Отменить подтверждение доставки заказа " + ((OrderListItemModel) widget.getSelectedObject()).getOrderNumber() + "?",
                    formNode,
                    NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Нет", null),
                    new NotifyDialogForm.OnOkAction("Да", null) {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // Qualified names such as AskUnconfirmDelivery.this.director are
                            // needed inside the anonymous OnOkAction to reach the outer action's
                            // fields; the form passed here is the one UnconfirmDelivery closes
                            // before calling the transformer.
                            UnconfirmDelivery action = new UnconfirmDelivery(AskUnconfirmDelivery.this.director, AskUnconfirmDelivery.this.widget, form);
                            action.invokeManually();
                            // A null status means the transformer returned no new status, in which
                            // case the grid is not reloaded and no success message appears.
                            if (action.getStatus() != null) {
                                new Reload(AskUnconfirmDelivery.this.director, action.getStatus()).invokeManually();
                                ((FormDirector) ((MainApplet) AskUnconfirmDelivery.this.appNode).getFormDirector()).showMessageBox("Подтверждение доставки отменено",
                                        AskUnconfirmDelivery.this.formNode,
                                        NotifyDialogForm.Type.SUCCESS,
                                        NotifyDialogForm.DialogActions.RESULT_OK);

                            }
                        }
                    });

        }
    }

    /**
     * Does the actual unconfirm; it is private and created only by AskUnconfirmDelivery, which
     * reads its result through getStatus.
     */
    private static class UnconfirmDelivery extends BackgroundAction {

        private GenericWidget widget;
        private DialogForm form;
        private OrderStatusModel status;

        public UnconfirmDelivery(Director director, GenericWidget widget, DialogForm form) {
            super(UNCONFIRMDELIVERY,
                    "Отменить подтверждение",
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Отменить подтверждение доставки",
                    null,
                    null,
                    director);

            setActionCode(0);
            this.widget = widget;
            this.form = form;
        }

        @Override
        protected void doIt() throws Exception {
            // The modal is dismissed with RESULT_OK before the transformer call, so the question
            // dialog is gone even if unconfirmDelivery throws.
            form.destroyModal(NotifyDialogForm.DialogActions.RESULT_OK);
            // The transformer is reached through formNode cast to ManagerOrderListForm rather than
            // through director, so formNode must be that form.
            status = ((ManagerOrderListFormTransformer) ((ManagerOrderListForm) formNode).getWidgetDirector().getTransformer()).unconfirmDelivery(widget.getSelectedObject());
        }

        /**
         * Returns null until doIt has completed successfully.
         */
        public OrderStatusModel getStatus() {
            return status;
        }
    }

    /**
     * Applies a changed OrderStatusModel to the list without a full reload: the transformer
     * updates the center grid's datasource, identified by name, and the grid is redrawn.
     */
    public static class Reload extends BackgroundAction {

        private OrderStatusModel statusModel;

        public Reload(Director director, OrderStatusModel statusModel) {
            super(RELOAD, director);

            setActionCode(0);
            this.statusModel = statusModel;
        }

        /**
         * Looked up fresh on each doIt from the form's children map under CENTER_WIDGET_NAME; it
         * must be a GridWidget or the cast fails.
         */
        private GridWidget centerWidget;

        @Override
        protected void doIt() throws Exception {
            ManagerOrderListForm managerOrderListForm = (ManagerOrderListForm) formNode;
            centerWidget = (GridWidget) managerOrderListForm.getChildrens().get(ManagerOrderListForm.CENTER_WIDGET_NAME);
            ((WidgetDirector) director).getTransformer().reload(centerWidget.getDatasource().getName(),statusModel);
            centerWidget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }
    }

    /**
     * Opens the change history of the selected order in ManagerHistoryDocumentListForm.
     */
    public static class GetHistory extends BaseAction {

        private GenericWidget widget;

        public GetHistory(Director director, GenericWidget widget) {
            super(GETHISTORY,
                    "История изменений",
                    UiUtils.createDefaultIcon(FontAwesome.HISTORY, 11, UIManager.getColor("Widget.headerTextColor")),
                    "История изменений",
                    null,
                    null,
                    director);
            setActionCode(0);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget));
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            commandSwitchForm.putParameter(
                    "param_form_name", ManagerHistoryDocumentListForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_order_list_form_commands.manager_history_document_list_form"));
            OrderListItemModel selectedModel = (OrderListItemModel) widget.getSelectedObject();
            // The filter here has no OID; instead it names the attribute value (the order id), the
            // attribute name ORDERID and a comma-separated list of the tables whose history is
            // wanted.
            AuCriteria criteria = new AuCriteria();
            criteria.setCriterion("ElasticAuroraAttrValue", selectedModel.getId());
            criteria.setCriterion("ElasticAuroraAttrName", "ORDERID");
            criteria.setCriterion("ElasticArchTablesName", "TORDER,TORDERITEM,TORDERSTATUS");
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Заказ");
            // Unlike the other navigation actions, this one triggers the switch through
            // actionPerformed with a null event rather than invokeManually.
            commandSwitchForm.actionPerformed(null);
        }
    }
}
