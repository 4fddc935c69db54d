/*
 * Declares the filter storage of the history document form, made through makeInstance, and the
 * criterion name that the list storage also reads and writes. The form calls
 * receiveAndFilterParameters when it opens and addFilteringParameter when the user narrows the
 * search. It calls getFilteringParametersCriteria to build the criteria that reopen the list.
 */
package compass.aurora.client.newui.data;

import compass.aurora.client.newui.data.impl.HistoryDocumentParametersStorageImpl;

import core.aurora.service.AuCriteria;

/**
 * Keeps the search filters (attribute - value pairs) of the history document form. The form's
 * criteria bring the filters of the list search under "ElasticFiltersMap"; the user may narrow the
 * search with one more pair and go back to the list with all the filters.
 */
public interface HistoryDocumentParametersStorage {

	/** Name of the criterion carrying the filters map. */
	String FILTERS_CRITERION = "ElasticFiltersMap";

	static HistoryDocumentParametersStorage makeInstance() {
		return new HistoryDocumentParametersStorageImpl();
	}

	/**
	 * Takes the filters out of the form criteria (param must be an AuCriteria) and returns the
	 * other criteria.
	 */
	AuCriteria receiveAndFilterParameters(Object param);

	/** Criteria with only the filters map. */
	AuCriteria getFilteringParametersCriteria();

	void addFilteringParameter(String attribute, String value);
}
