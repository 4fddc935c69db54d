/*
 * Each action is built with a Director and the list widget, and the row actions are gated by a
 * checker that needs exactly one selected row. The viewing actions read that row as an
 * InquiryListItemModel and switch forms through CommandSwitchForm with a criterion built from its
 * id. Deleting takes two steps: a confirming action whose OK handler starts a second action, which
 * makes the server call, redraws and re-checks action rights. One static rule decides deletability
 * both when enabling the menu item and again before the call.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerInquiryListFormTransformer;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerHistoryDocumentListForm;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerInquiryForm;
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
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Grid-menu actions of the manager's inquiry list: the history of changes of an inquiry, a fresh
 * read of the list, the inquiry form, and deleting an inquiry that was not sent yet.
 */
public class ManagerInquiryListFormCommands {

    /**
     * Command names of the actions; DELETE is shared by DeleteInquiry and Delete.
     */
    public final static String REFRESHLIST = "REFRESHLIST";
    public final static String OPENINQUIRY = "OPENINQUIRY";
    public final static String DELETE = "DELETE";
    public static String GETHISTORY = "GETHISTORY";

    /**
     * No checker is set for this action, unlike the row actions.
     */
    public static class RefreshList extends BackgroundAction {

        private GenericWidget widget;

        /**
         * The widget is kept so doIt can reach its datasource and redraw it.
         */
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
            // The list is read again with the criteria it was opened with, then drawn.
            widget.getDatasource().reload(new EmptyFilterStub());
            widget.refresh(new EmptyFilterStub());
        }
    }

    public static class OpenInquiry extends BaseAction {

        private GenericWidget widget;

        /**
         * Enabled only through the single-selection checker, so doIt expects exactly one selected
         * row to read.
         */
        public OpenInquiry(Director director, GenericWidget widget) {
            super(OPENINQUIRY,
                    "Просмотр заявки",
                    UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Открыть заявку для просмотра",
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
            // formNode and director come from BaseAction; the switch receives three parameters:
            // the target form, its filter and a root level name.
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // The form parameter joins the form's class name and its glossary title with '#'; this
            // title ends with a space.
            commandSwitchForm.putParameter(
                    "param_form_name", ManagerInquiryForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_order_list_form_commands.manager_inquiry_form") + " ");
            InquiryListItemModel selectedModel = (InquiryListItemModel) widget.getSelectedObject();
            // The inquiry form reads the inquiry by the integer "OID" criterion.
            commandSwitchForm.putParameter("param_filter", new AuCriteria(new OID(selectedModel.getId())));
            // The root level name is a fixed string, not read from the selected row.
            commandSwitchForm.putParameter("param_root_level_name", "Список заявок");
            commandSwitchForm.invokeManually();
        }
    }

    /**
     * Asks before deleting the selected inquiry. Only an inquiry that may still be changed (not
     * sent) can be deleted; the list drops it once the server has deleted it.
     */
    public static class DeleteInquiry extends BaseAction {

        private GenericWidget widget;

        /**
         * The checker is an anonymous subclass that adds isDeletable to the single-selection test,
         * so the item is disabled for a sent or read-only inquiry as well as for no or several
         * selected rows.
         */
        public DeleteInquiry(Director director, GenericWidget widget) {
            super(DELETE,
                    "Удалить",
                    UiUtils.createDefaultIcon(FontAwesome.TRASH, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Удалить заявку",
                    null,
                    null,
                    director);
            setActionCode(0);
            this.widget = widget;
            ActionCheckerImpl actionChecker = new ActionCheckerImpl();
            actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, widget) {
                @Override
                public boolean check() throws Exception {
                    // super.check() runs first, and && stops there when the selection test fails,
                    // so getData is cast only after it passes.
                    return super.check() && isDeletable((InquiryListItemModel) getData());
                }
            });
            setChecker(actionChecker);
        }

        @Override
        protected void doIt() throws Exception {
            // Declared final so the anonymous OK handler can capture it; the captured row is what
            // gets deleted, whatever is selected after the question appears.
            final InquiryListItemModel model = (InquiryListItemModel) widget.getSelectedObject();
            ((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox("Удалить заявку " + model.getNumber() + "?",
                    formNode,
                    NotifyDialogForm.Type.QUESTION,
                    new NotifyDialogForm.OnCancelAction("Нет", null),
                    new NotifyDialogForm.OnOkAction("Да", null) {
                        // The handler closes the modal dialog with RESULT_OK before starting
                        // Delete, so the question is gone while the deletion runs.
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            ((DialogForm) form).destroyModal(NotifyDialogForm.DialogActions.RESULT_OK);
                            // DeleteInquiry.this reaches the outer action's director and widget
                            // from inside the anonymous handler.
                            new Delete(DeleteInquiry.this.director, DeleteInquiry.this.widget, model).invokeManually();
                        }
                    });
        }
    }

    /**
     * Deletes the inquiry of the model and redraws the list; created by DeleteInquiry's OK handler.
     */
    public static class Delete extends BaseAction {

        private GenericWidget widget;
        private InquiryListItemModel model;

        /**
         * Built per confirmation with the model to delete; it has no label or icon of its own.
         */
        public Delete(Director director, GenericWidget widget, InquiryListItemModel model) {
            super(DELETE, director);
            setActionCode(0);
            this.widget = widget;
            this.model = model;
        }

        @Override
        protected void doIt() throws Exception {
            // The rule is checked again here, so Delete refuses a sent or read-only inquiry
            // however it is invoked; the AuErrorException names the inquiry's number and no delete
            // is sent.
            if (!isDeletable(model)) {
                throw new AuErrorException("Заявка " + model.getNumber() + " отправлена, удалить её нельзя");
            }
            ((ManagerInquiryListFormTransformer) ((WidgetDirector) director).getTransformer()).delete(model);
            // Redraws only after the server call returns; if delete throws, the list is not
            // redrawn and rights are not re-checked. The re-check that follows updates actions
            // whose checkers depend on the now-changed rows.
            widget.refresh(new EmptyFilterStub());
            ((WidgetDirector) director).checkActionRights();
        }
    }

    /**
     * An inquiry may be deleted while it may still be changed, i.e. before it is sent.
     */
    public static boolean isDeletable(InquiryListItemModel model) {
        // Boolean.TRUE.equals keeps a null editable flag from throwing and counts it as not
        // editable. For example, editable TRUE with no send date gives true; editable TRUE with a
        // send date, editable null, or a null model gives false.
        return model != null && Boolean.TRUE.equals(model.getEditable()) && model.getSendDate() == null;
    }

    public static class GetHistory extends BaseAction {

        private GenericWidget widget;

        /**
         * Same single-selection gate as OpenInquiry.
         */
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
            InquiryListItemModel selectedModel = (InquiryListItemModel) widget.getSelectedObject();
            // The inquiry's versions are found by its id in attribute INQUIRYID of its two tables.
            AuCriteria criteria = new AuCriteria();
            // Three criteria are set by name on one AuCriteria: the value to match, the attribute
            // holding it, and the tables to search.
            criteria.setCriterion("ElasticAuroraAttrValue", selectedModel.getId());
            criteria.setCriterion("ElasticAuroraAttrName", "INQUIRYID");
            criteria.setCriterion("ElasticArchTablesName", "TINQUIRY,TINQUIRYITEM");
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Заявка");
            // The switch is started by calling actionPerformed directly with a null event.
            commandSwitchForm.actionPerformed(null);
        }
    }
}
