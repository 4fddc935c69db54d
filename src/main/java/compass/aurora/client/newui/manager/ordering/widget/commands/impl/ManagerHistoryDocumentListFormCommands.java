/*
 * Commands of the history document list form: one opens the detail form for the selected history
 * record, and one clears the search parameters. GetHistoryDocumentDetail reads the document id and
 * index name from the selected HistoryDocumentObjectModel and adds the filtering parameters kept
 * in the shared parameters storage. It then passes the resulting criteria, the target form name
 * and a root-level title to CommandSwitchForm. ClearSearchParameters passes its identifier,
 * director and storage to ClearHistorySearchRequestCommand.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.HistoryDocumentListParametersStorage;
import compass.aurora.client.newui.manager.ordering.data.model.HistoryDocumentObjectModel;
import compass.aurora.client.newui.manager.ordering.widget.impl.ManagerHistoryDocumentForm;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.HistoryDocumentListAbstractDirector;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.ClearHistorySearchRequestCommand;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Команды Формы просмотра "цепи" истории заявки
 */
public class ManagerHistoryDocumentListFormCommands {
    public final static String GETHISTORYDOCUMENTDETAIL = "GETHISTORYDOCUMENTDETAIL";
    public final static String CLEAR_SEARCH_PARAMETERS = "CLEAR_SEARCH_PARAMETERS";
    

    public static class GetHistoryDocumentDetail extends BaseAction {
        private GenericWidget widget;
        /**
         * This storage holds the list's filtering parameters, which are copied into every detail
         * request.
         */
        private HistoryDocumentListParametersStorage parametersStorage;

        public GetHistoryDocumentDetail(Director aDirector, GenericWidget aGrid,
                                        HistoryDocumentListParametersStorage parametersStorage) {
            super(GETHISTORYDOCUMENTDETAIL, "Детали", UiUtils.createDefaultIcon(FontAwesome.CHECK, 11.0F,
                    UIManager.getColor("Widget.headerTextColor")),
                    "Детали",
                    null, null, aDirector);

            setActionCode(KeyEvent.VK_UNDEFINED);
            widget = aGrid;
            this.parametersStorage = parametersStorage;

            // создаем условие доступности команды
            ActionCheckerImpl ch = new ActionCheckerImpl();
            ch.addChecker(
                    new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
                            aGrid));
            setChecker(ch);
        }

        @Override
        protected void doIt() throws Exception {
            CommandSwitchForm cmd = new CommandSwitchForm(director, formNode);
            cmd.putParameter("param_form_name", ManagerHistoryDocumentForm.class.getName() + "#" +
                    Glossary.get("glossary.forms.manager_history_document_list_form_commands.manager_history_document_form"));

            // The selected object is cast to HistoryDocumentObjectModel, so any other type fails
            // here with a ClassCastException.
            HistoryDocumentObjectModel hdo = (HistoryDocumentObjectModel) widget.getSelectedObject();
            AuCriteria crit = new AuCriteria();
            // The document id and index name together identify the record the detail form shows.
            crit.setCriterion("ElasticDocumentId", hdo.getDocumentID());
            crit.setCriterion("ElasticIndexName", hdo.getIndexName());

            // добавляем параметры фильтрации
            parametersStorage.addFilteringParametersToCriteria(crit);

            cmd.putParameter("param_filter", crit);
            cmd.putParameter("param_root_level_name", "Просмотр истории изменений");

            // делаем переход
            cmd.actionPerformed(null);
        }
    }

    public static class ClearSearchParameters extends ClearHistorySearchRequestCommand {

        public ClearSearchParameters(HistoryDocumentListAbstractDirector director,
                                     HistoryDocumentListParametersStorage parametersStorage) {
            // Adds only the CLEAR_SEARCH_PARAMETERS identifier; the clearing is done by
            // ClearHistorySearchRequestCommand.
            super(CLEAR_SEARCH_PARAMETERS, director, parametersStorage);
        }
    }

}
