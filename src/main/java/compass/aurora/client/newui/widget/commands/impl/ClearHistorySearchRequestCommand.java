/*
 * Resets the history list's search to unfiltered criteria and reloads the list through its
 * director.
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.HistoryDocumentListParametersStorage;
import compass.aurora.client.newui.widget.HistoryDocumentListAbstractDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Drops the attribute filters the history search was narrowed by and loads the history list
 * again with the search it was opened with.
 */
public class ClearHistorySearchRequestCommand extends BaseAction {

	private static final long serialVersionUID = 1L;

	private final HistoryDocumentListParametersStorage parametersStorage;

	public ClearHistorySearchRequestCommand(String command, HistoryDocumentListAbstractDirector director,
			HistoryDocumentListParametersStorage parametersStorage) {
		super(command, "Очистить поиск",
				UiUtils.createDefaultIcon(FontAwesome.SEARCH_MINUS, 11.0F, UIManager.getColor("Widget.headerTextColor")),
				"Очистить уточнения поиска", null, null, director);
		this.parametersStorage = parametersStorage;
	}

	@Override
	protected void doIt() throws Exception {
		AuCriteria criteria = parametersStorage.clearFilteringParameters();
		// The constructor accepts only a HistoryDocumentListAbstractDirector, so this cast matches
		// the director given.
		HistoryDocumentListAbstractDirector listDirector = (HistoryDocumentListAbstractDirector) director;
		// The list is loaded with the search without filters from now on, refreshes included.
		if (listDirector.beforeLoading(criteria)) {
			// refresh reloads with the parameter beforeLoading just accepted, without calling
			// beforeLoading again.
			listDirector.refresh();
		}
	}
}
