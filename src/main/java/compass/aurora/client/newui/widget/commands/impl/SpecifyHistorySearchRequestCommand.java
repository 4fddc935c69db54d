/*
 * Narrows a history search to the attribute and value of the selected row in an attribute list,
 * then reopens a form with the updated filter. The owner first calls setNextFormData to say which
 * form to reopen and under which root level. doIt then adds the selected pair to the shared
 * HistoryDocumentParametersStorage. It hands that storage's criteria to a CommandSwitchForm, which
 * is run on the parent of that form.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.HistoryDocumentParametersStorage;
import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentFieldModel;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class SpecifyHistorySearchRequestCommand extends BaseAction {
    private GenericWidget attributesValuesListWidget;
    private HistoryDocumentParametersStorage parametersStorage;
    private AbstractForm lastForm;
    private String rootLevelName;

    public SpecifyHistorySearchRequestCommand(String command, Director director, GridWidget attributesValuesListWidget, HistoryDocumentParametersStorage parametersStorage) {
        super(command, "Уточнить поиск", UiUtils.createDefaultIcon(FontAwesome.SEARCH_PLUS, 11.0F, UIManager.getColor("Widget.headerTextColor")), "Уточнить поиск по выбранному атрибуту", null, null, director);
        this.attributesValuesListWidget = attributesValuesListWidget;
        this.parametersStorage = parametersStorage;
        // The checker ties this action to a single-selection rule on the attributes list, and
        // getSelectedModel reads that one selected row.
        ActionCheckerImpl actionChecker = new ActionCheckerImpl();
        actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION, attributesValuesListWidget));
        setChecker(actionChecker);
    }

    /**
     * Must be called before doIt runs, because doIt dereferences lastForm and passes rootLevelName
     * on without checks.
     */
    public void setNextFormData(AbstractForm lastForm, String rootLevelName) {
        this.lastForm = lastForm;
        this.rootLevelName = rootLevelName;
    }

    protected HistoryDocumentFieldModel getSelectedModel() {
        // Because of this cast, the list widget must hold HistoryDocumentFieldModel rows, or this
        // throws ClassCastException.
        return (HistoryDocumentFieldModel) attributesValuesListWidget.getSelectedObject();
    }

    @Override
    protected void doIt() throws Exception {
        HistoryDocumentFieldModel model = getSelectedModel();
        parametersStorage.addFilteringParameter(model.getDocumentAttribute(), model.getDocumentValue());

        // The switch runs through the parent form's widget director on lastForm's parent node, and
        // lastForm's name is passed as the form to open.
        CommandSwitchForm commandSwitchForm = new CommandSwitchForm(((AbstractForm) lastForm.getParentNode()).getWidgetDirector(), lastForm.getParentNode());
        commandSwitchForm.putParameter("param_form_name", lastForm.getNodeName());
        commandSwitchForm.putParameter("param_root_level_name", rootLevelName);
        commandSwitchForm.putParameter("param_filter", parametersStorage.getFilteringParametersCriteria());
        commandSwitchForm.invokeManually();
    }
}
