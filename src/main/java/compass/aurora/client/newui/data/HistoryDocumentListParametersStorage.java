/*
 * Declares the storage a history document list keeps between searches; makeInstance returns the
 * one implementation. The list calls setupReceivedTransformerParameters when it opens and
 * addFilteringParametersToCriteria when it opens a document form. It calls
 * clearFilteringParameters to search again without filters. Each returned AuCriteria is a new
 * object built from the stored one.
 */
package compass.aurora.client.newui.data;

import compass.aurora.client.newui.data.impl.HistoryDocumentListParametersStorageImpl;

import core.aurora.service.AuCriteria;

/**
 * Keeps the search of the history document list: the criteria the list was opened with and the
 * filters (attribute - value pairs, criterion "ElasticFiltersMap") that narrow it. The filters go
 * on to the document form, which may add more and reopen the list with them.
 */
public interface HistoryDocumentListParametersStorage {

	/**
	 * Each call returns a new storage with empty criteria and no filters.
	 */
	static HistoryDocumentListParametersStorage makeInstance() {
		return new HistoryDocumentListParametersStorageImpl();
	}

	/**
	 * Remembers the criteria the list is opened with (param must be an AuCriteria or null) and
	 * their filters, and returns the criteria to search with: the received ones, filters included.
	 */
	AuCriteria setupReceivedTransformerParameters(Object param);

	/** Puts a copy of the current filters into the criteria, under "ElasticFiltersMap". */
	void addFilteringParametersToCriteria(AuCriteria criteria);

	/** Drops the filters and returns the criteria of the search without them. */
	AuCriteria clearFilteringParameters();
}
