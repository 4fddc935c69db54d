/*
 * Tests how HistoryDocumentListParametersStorageImpl keeps the search criteria it receives.
 * setupReceivedTransformerParameters takes criteria with an index name and a filter map and
 * returns the criteria to use. addFilteringParametersToCriteria later puts the kept filters into a
 * document's criteria. clearFilteringParameters drops the filters but keeps the index. Every test
 * calls setupReceivedTransformerParameters first, because the other two methods work on what it
 * kept.
 */
package compass.aurora.client.newui.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import core.aurora.service.AuCriteria;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class HistoryDocumentListParametersStorageImplTest {

	/**
	 * A search on index "orders" with a single filter, Status "400", stored as a map under
	 * "ElasticFiltersMap".
	 */
	private static AuCriteria search() {
		Map<String, String> filters = new LinkedHashMap<String, String>();
		filters.put("Status", "400");
		AuCriteria criteria = new AuCriteria("ElasticIndexName", "orders");
		criteria.setCriterion("ElasticFiltersMap", filters);
		return criteria;
	}

	@Test
	public void receivedSearchIsUsedWithItsFilters() {
		HistoryDocumentListParametersStorageImpl storage = new HistoryDocumentListParametersStorageImpl();
		AuCriteria criteria = storage.setupReceivedTransformerParameters(search());
		assertEquals("orders", criteria.getCriterion("ElasticIndexName"));
		assertTrue(criteria.containsKey("ElasticFiltersMap"));
	}

	@Test
	public void filtersGoToTheDocumentAsACopy() {
		HistoryDocumentListParametersStorageImpl storage = new HistoryDocumentListParametersStorageImpl();
		AuCriteria received = search();
		storage.setupReceivedTransformerParameters(received);
		// A document's criteria start with only its id; the filters are added to them afterwards.
		AuCriteria document = new AuCriteria("ElasticDocumentId", "15");
		storage.addFilteringParametersToCriteria(document);
		Map<?, ?> filters = (Map<?, ?>) document.getObjectCriterion("ElasticFiltersMap");
		assertEquals("400", filters.get("Status"));
		// The document's map has the same content but is a different instance, so changing it
		// leaves the received search as it was.
		assertNotSame(received.getObjectCriterion("ElasticFiltersMap"), filters);
	}

	@Test
	public void clearingDropsTheFiltersAndKeepsTheSearch() {
		HistoryDocumentListParametersStorageImpl storage = new HistoryDocumentListParametersStorageImpl();
		storage.setupReceivedTransformerParameters(search());
		AuCriteria cleared = storage.clearFilteringParameters();
		assertEquals("orders", cleared.getCriterion("ElasticIndexName"));
		assertFalse(cleared.containsKey("ElasticFiltersMap"));
		// After clearing, a document still gets a filters entry, but it is an empty map rather
		// than a missing one.
		AuCriteria document = new AuCriteria();
		storage.addFilteringParametersToCriteria(document);
		assertTrue(((Map<?, ?>) document.getObjectCriterion("ElasticFiltersMap")).isEmpty());
	}
}
