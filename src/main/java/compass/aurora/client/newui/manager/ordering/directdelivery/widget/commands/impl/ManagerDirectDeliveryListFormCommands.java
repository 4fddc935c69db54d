/*
 * Defines the three buttons of the direct-delivery list dialog as BaseAction subclasses, each
 * named by one of the string constants below. Every doIt here casts its form to DialogForm and
 * calls destroyModal, so all three actions assume they belong to a DialogForm. In onSuccess, Ok
 * and Create each build a CommandSwitchForm on the form's parent node that opens
 * ManagerDirectDeliveryCreateForm. Ok hands over the template selected in the list grid, while
 * Create hands over a new DDTemplateModel built with NEW_MODEL. Close does nothing beyond
 * destroying the dialog.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.DDTemplateModel;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryCreateForm;
import compass.aurora.client.newui.manager.ordering.directdelivery.widget.impl.ManagerDirectDeliveryListForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Команды формы списка прямых поставок
 */
public class ManagerDirectDeliveryListFormCommands
{
    /**
     * Action names, passed as the first argument of the matching BaseAction constructors below.
     */
    public static final String CANCEL = "CANCEL";
    public static final String OK = "OK";
    public static final String CREATE = "CREATE";

    /**
     * Edit action. It is guarded by a checker set for single selection on the list grid, and it
     * forwards that selection to the opened form.
     */
    public static class Ok extends BaseAction
    {
        // используется для передачи выбранного шаблона
        private GridWidget gridWidget;

        public Ok(Director director)
        {
            super(OK, "Редактировать", UiUtils.createDefaultIcon(FontAwesome.PENCIL_SQUARE, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Редактировать прямую поставку", null, null, director);

            // Same action code as Create; Close uses 0.
            setActionCode(106);

            // The grid is looked up by the name the list form publishes in its static
            // GRID_WIDGET_NAME. That field must already hold the grid's node name when this action
            // is constructed, or the lookup will not find the grid.
            gridWidget = (GridWidget) formNode.getChildrens().get(ManagerDirectDeliveryListForm.GRID_WIDGET_NAME);

            ActionCheckerImpl checker = new ActionCheckerImpl();

            // The single-selection checker is bound to the same grid that onSuccess later reads.
            // It is wrapped in an ActionCheckerImpl, which takes checkers through addChecker.
            WidgetDataSelectionChecker Gridchecker = new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, gridWidget);
            checker.addChecker(Gridchecker);

            setChecker(checker);
        }

        @Override
        protected void doIt() throws Exception
        {
            ((DialogForm) formNode).destroyModal(null);
        }

        @Override
        protected void onSuccess(Object obj)
        {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode.getParentNode());

            // The form name is the target class name and a localized title joined by '#'. Create
            // builds the same string with the create-form glossary title, so both actions open the
            // same form class under different titles.
            commandSwitchForm.putParameter("param_form_name", ManagerDirectDeliveryCreateForm.class.getName() + "#" +
                                                                                Glossary.get("glossary.forms.manager_direct_delivery_list_form_commands.manager_direct_delivery_edit_form"));
            commandSwitchForm.putParameter("param_ask_when_closing", true);

            // The grid's selected object fills the filter parameter; this is how the chosen
            // template is handed to the opened form.
            commandSwitchForm.putParameter("param_filter", gridWidget.getSelectedObject());
            commandSwitchForm.putParameter("param_root_level_name", "Прямые поставки");

            // Runs the switch directly from code with the parameters set above.
            commandSwitchForm.invokeManually();
        }

    }

    /**
     * Cancel action. This class has no onSuccess override, so its only step here is destroying the
     * modal dialog.
     */
    public static class Close extends BaseAction
    {
        public Close(Director director)
        {
            super(CANCEL, Glossary.get("glossary.button.cancel"), UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
                    "Отмена", null, null, director);

            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception
        {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

    /**
     * Same flow as Ok, but it has no selection checker, so it does not depend on what is selected
     * in the grid.
     */
    public static class Create extends BaseAction
    {
        public Create(Director director)
        {
            super(CREATE, "Создать", UiUtils.createDefaultIcon(FontAwesome.FILE_TEXT, 14, UIManager.getColor("Widget.headerTextColor")),
                    "Создать прямую поставку", null, null, director);

            setActionCode(106);
        }

        @Override
        protected void doIt() throws Exception
        {
            ((DialogForm) formNode).destroyModal(null);
        }

        @Override
        protected void onSuccess(Object obj)
        {
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode.getParentNode());

            commandSwitchForm.putParameter("param_form_name",
                                           ManagerDirectDeliveryCreateForm.class.getName() + "#" + Glossary.get("glossary.forms.manager_direct_delivery_list_form_commands.manager_direct_delivery_create_form"));
            commandSwitchForm.putParameter("param_ask_when_closing", true);

            // Fills the filter slot that Ok fills with the selected template. The same form class
            // therefore receives a new model built with NEW_MODEL instead of an existing one.
            commandSwitchForm.putParameter("param_filter", new DDTemplateModel(DDTemplateModel.NEW_MODEL));
            commandSwitchForm.putParameter("param_root_level_name", "Прямые поставки");

            commandSwitchForm.invokeManually();
        }
    }
}
