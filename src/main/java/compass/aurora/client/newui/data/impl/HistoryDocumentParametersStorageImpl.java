/*
 * Splits the "ElasticFiltersMap" entry out of incoming criteria and keeps it as a map of string
 * filters, returning the other entries as new criteria; the map is reset on construction and on
 * each receive, can grow one entry at a time, and is handed back wrapped under the same key.
 */
package compass.aurora.client.newui.data.impl;

import compass.aurora.client.newui.data.HistoryDocumentParametersStorage;

import core.aurora.service.AuCriteria;

import java.util.HashMap;
import java.util.Map;

public class HistoryDocumentParametersStorageImpl implements
		HistoryDocumentParametersStorage {

	private Map<String, String> filteringParameters;

	public HistoryDocumentParametersStorageImpl() {
		this.clear();
	}

	@Override
	public AuCriteria receiveAndFilterParameters(Object param) {
		AuCriteria criteria = (AuCriteria) param;
		AuCriteria auCriteria = new AuCriteria();
		// Clearing first means input without an ElasticFiltersMap entry leaves an empty map, not
		// the previous call's filters.
		this.clear();
		for (Map.Entry<String, Object> elem : criteria.getCriteria()
				.entrySet()) {
			if (elem.getKey().equalsIgnoreCase("ElasticFiltersMap")) {
				// The caller's map object itself is kept, so later added parameters are written
				// into it.
				this.filteringParameters = (Map<String, String>) elem
						.getValue();
			} else {
				auCriteria.setCriterion(elem.getKey(), elem.getValue());
			}
		}
		return auCriteria;
	}

	private void clear() {
		this.filteringParameters = new HashMap<String, String>();
	}

	@Override
	public AuCriteria getFilteringParametersCriteria() {
		return new AuCriteria("ElasticFiltersMap", this.filteringParameters);
	}

	@Override
	public void addFilteringParameter(String attribute, String value) {
		this.filteringParameters.put(attribute, value);
	}

}
