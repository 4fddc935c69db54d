/*
 * Holds the criteria the list was opened with and an insertion-ordered map of filters. Setup
 * replaces both; clear empties the map and removes the criterion. Every returned AuCriteria is a
 * new object built from the stored one, not the stored object itself.
 */
package compass.aurora.client.newui.data.impl;

import compass.aurora.client.newui.data.HistoryDocumentListParametersStorage;
import compass.aurora.client.newui.data.HistoryDocumentParametersStorage;

import core.aurora.service.AuCriteria;

import java.util.LinkedHashMap;
import java.util.Map;

public class HistoryDocumentListParametersStorageImpl implements HistoryDocumentListParametersStorage {

	/**
	 * Starts empty, so clearFilteringParameters works even before any setup.
	 */
	private AuCriteria receivedCriteria = new AuCriteria();
	/**
	 * A LinkedHashMap keeps the filters in the order they were added, and that order carries into
	 * the copies put into criteria.
	 */
	private Map<String, String> filteringParameters = new LinkedHashMap<String, String>();

	@Override
	@SuppressWarnings("unchecked")
	public AuCriteria setupReceivedTransformerParameters(Object param) {
		// Null opens the list without criteria; anything other than an AuCriteria throws
		// ClassCastException here.
		receivedCriteria = param == null ? new AuCriteria() : new AuCriteria((AuCriteria) param, false);
		filteringParameters = new LinkedHashMap<String, String>();
		Object filters = receivedCriteria.getObjectCriterion(HistoryDocumentParametersStorage.FILTERS_CRITERION);
		// A missing criterion or one that is not a map leaves the filters empty; the map's entries
		// are taken as strings without being checked.
		if (filters instanceof Map) {
			filteringParameters.putAll((Map<String, String>) filters);
		}
		return new AuCriteria(receivedCriteria, false);
	}

	@Override
	public void addFilteringParametersToCriteria(AuCriteria criteria) {
		// A copy, so that the document form adding a pair does not change this list's search.
		criteria.setCriterion(HistoryDocumentParametersStorage.FILTERS_CRITERION,
				new LinkedHashMap<String, String>(filteringParameters));
	}

	@Override
	public AuCriteria clearFilteringParameters() {
		filteringParameters = new LinkedHashMap<String, String>();
		// The criterion is cleared as well as the map, so the criteria returned here and later
		// carry no old filters.
		receivedCriteria.setCriterion(HistoryDocumentParametersStorage.FILTERS_CRITERION, null);
		return new AuCriteria(receivedCriteria, false);
	}
}
