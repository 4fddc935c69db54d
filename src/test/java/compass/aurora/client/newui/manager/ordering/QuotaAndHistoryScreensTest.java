/*
 * Exercises the quota and history screens without Swing. Each test builds a transformer on the
 * base class's session, calls init with the criteria a form would pass, and reads the datasources
 * the form's widgets would show. Changes are checked by running init again or by reading through a
 * freshly signed-in session, so data cached in the first session cannot answer for the server. The
 * import tests follow the form's order: attach a CSV, send it, read the checked rows, then save.
 */
package compass.aurora.client.newui.manager.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import compass.aurora.business.quota.PersonalQuota;
import compass.aurora.business.quota.PersonalQuotaItem;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.impl.*;
import compass.aurora.client.newui.manager.ordering.data.model.*;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.*;

/**
 * The quotas (active, archive, import from a file) and the history of changes through their
 * transformers, against the stand-in.
 */
public class QuotaAndHistoryScreensTest extends OrderingStandIn {


	@Test
	public void activeQuotasShowWithTotalAndAQuotaIsDeleted() throws Exception {
		// Distributors are passed as one comma-separated string of ids.
		AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
		ManagerActiveQuotaFormTransformer transformer = new ManagerActiveQuotaFormTransformer(application, criteria);
		transformer.init(criteria);
		Object list = data(transformer, "PERSONALQUOTAMODEL_MODEL_DS", null);
		List<PersonalQuotaModel> quotas = rows(list, PersonalQuotaModel.class);
		assertEquals(3, quotas.size());
		assertEquals("R01-Центральный", quotas.get(0).getRegion());
		// The list holds quota rows and one total row; rows separates them by class.
		assertEquals(1, rows(list, PersonalQuotaTotal.class).size());

		// Deletes the second quota, then runs init again so the next read comes from the server
		// and not from the list already loaded.
		transformer.delete(Collections.singletonList(quotas.get(1)));
		transformer.init(criteria);
		assertEquals(2, rows(data(transformer, "PERSONALQUOTAMODEL_MODEL_DS", null), PersonalQuotaModel.class).size());
		try {
			// A new session looks up the deleted item by its id. Finding it would reach fail, so
			// only the AuException lets the test pass.
			signIn().getObjectStorage().get(PersonalQuotaItem.class.getName(), new OID(6612));
			fail("the deleted quota must be gone");
		} catch (AuException e) {
			// expected
		}
	}

	@Test
	public void archiveShowsEndedQuotas() throws Exception {
		AuCriteria criteria = new AuCriteria("DistributorIds", "101,102");
		ManagerArchiveQuotaFormTransformer transformer = new ManagerArchiveQuotaFormTransformer(application, criteria);
		transformer.init(criteria);
		List<PersonalQuotaModel> quotas = rows(data(transformer, "PERSONALARCHIVEQUOTAMODEL_MODEL_DS", null), PersonalQuotaModel.class);
		assertEquals(2, quotas.size());
		// Quantity is a string on the model; an ended quota's quantity comes back as "0".
		assertEquals("0", quotas.get(0).getQuantity());
	}

	@Test
	public void quotasAreThoseOfTheChosenDistributors() throws Exception {
		// With only distributor 102, each list narrows to one quota, told apart by SAP code. This
		// shows that both transformers keep to the same criteria.
		AuCriteria criteria = new AuCriteria("DistributorIds", "102");
		ManagerActiveQuotaFormTransformer active = new ManagerActiveQuotaFormTransformer(application, criteria);
		active.init(criteria);
		List<PersonalQuotaModel> quotas = rows(data(active, "PERSONALQUOTAMODEL_MODEL_DS", null), PersonalQuotaModel.class);
		assertEquals(1, quotas.size());
		assertEquals("100012", quotas.get(0).getSapCode());
		ManagerArchiveQuotaFormTransformer archive = new ManagerArchiveQuotaFormTransformer(application, criteria);
		archive.init(criteria);
		quotas = rows(data(archive, "PERSONALARCHIVEQUOTAMODEL_MODEL_DS", null), PersonalQuotaModel.class);
		assertEquals(1, quotas.size());
		assertEquals("200014", quotas.get(0).getSapCode());
	}

	@Test
	public void importedFileIsCheckedAndSavedOnlyWithoutErrors() throws Exception {
		ManagerQuotaImportFormTransformer transformer = new ManagerQuotaImportFormTransformer(application, null);
		transformer.init(null);
		try {
			// Saving before any file is attached is refused with an AuErrorException carrying the
			// form's message.
			transformer.save("");
			fail("nothing imported, nothing saved");
		} catch (AuErrorException e) {
			assertEquals("Отсутствуют данные", e.getMessage());
		}

		// The first line is the column heading, and the region column is left empty. The second
		// data line has no address and a product the server does not know, so only that row
		// carries an error.
		importFile(transformer, "Регион;Клиент;Адрес;Продукт;С;По;Кол-во\n"
				+ ";1000101;2000201;100011;01.01.2027;31.01.2027;120\n"
				+ ";1000101;;999999;01.01.2027;31.01.2027;50\n");
		List<ImportedQuotaItemModel> rows = rows(data(transformer, "IMPORTEDQUOTAITEMMODEL_MODEL_DS", null), ImportedQuotaItemModel.class);
		assertEquals(2, rows.size());
		assertEquals("1000101", rows.get(0).getSoldToDistributorSapCode());
		assertNull(rows.get(0).getError());
		assertEquals("Не найден продукт 999999", rows.get(1).getError());
		// One row with an error is enough to refuse the whole save.
		try {
			transformer.save("");
			fail("a file with errors is not saved");
		} catch (AuErrorException e) {
			assertEquals("Импортированные данные содержат ошибки", e.getMessage());
		}

		// A second import replaces the rows checked before; with only the valid line, the save
		// goes through.
		importFile(transformer, ";1000101;2000201;100011;01.01.2027;31.01.2027;120\n");
		transformer.save("");
		// The saved quota is in force: it is among the distributor's quotas.
		PersonalQuota quotas = (PersonalQuota) signIn().getObjectStorage().get(PersonalQuota.class.getName(), new AuCriteria("DistributorIds", "101"));
		// The newly saved item is the last of distributor 101's quotas. The file's address column
		// held 2000201, while the saved item holds ship-to id 201.
		PersonalQuotaItem quota = (PersonalQuotaItem) quotas.get(quotas.size() - 1);
		assertEquals("100011", quota.getSapCode());
		assertEquals(120, quota.getInitialQuantity().intValue());
		assertEquals(Integer.valueOf(201), quota.getShipToId());
		assertEquals("the address the ship-to names", "Москва, ул. Складская, 1", quota.getDeliveryAddressName());
	}

	@Test
	public void importedLineShowsTheQuotaInForceItReplaces() throws Exception {
		ManagerQuotaImportFormTransformer transformer = new ManagerQuotaImportFormTransformer(application, null);
		transformer.init(null);
		importFile(transformer, ";1000101;2000201;100011;15.12.2026;31.01.2027;200\n");
		ImportedQuotaItemModel row = rows(data(transformer, "IMPORTEDQUOTAITEMMODEL_MODEL_DS", null), ImportedQuotaItemModel.class).get(0);
		// The imported line overlaps quota 6611 for the same client, address and product. The row
		// reports 6611's quantity of 380 as the quota in force that it replaces.
		assertEquals("6611 in force", Integer.valueOf(380), row.getSameQuotaQuantity());
		transformer.save("");
		// 6611 goes to the archive; what was used of it counts against its replacement
		PersonalQuota quotas = (PersonalQuota) signIn().getObjectStorage().get(PersonalQuota.class.getName(), new AuCriteria("DistributorIds", "101"));
		// The replacement was imported with 200 and is left with 80, so 120 already used of the
		// replaced quota counts against it.
		assertEquals(80, ((PersonalQuotaItem) quotas.get(quotas.size() - 1)).getQuantity());
	}

	/** What the import command does with the file the user picked. */
	private void importFile(ManagerQuotaImportFormTransformer transformer, String csv) throws Exception {
		// The content goes in as UTF-8 bytes. sendBO then passes the imported-quota object to the
		// session's object storage, after which the transformer's datasource shows the checked
		// rows.
		transformer.getImportedQuota().setImportFile("quotas.csv", csv.getBytes(StandardCharsets.UTF_8), false);
		application.getObjectStorage().sendBO(transformer.getImportedQuota());
	}

	@Test
	public void historyListsVersionsAndShowsTheFieldsOfOne() throws Exception {
		// The list is keyed by an attribute name and value, and limited to the archive tables
		// given as a comma-separated string.
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("ElasticAuroraAttrValue", 6201);
		criteria.setCriterion("ElasticAuroraAttrName", "ORDERID");
		criteria.setCriterion("ElasticArchTablesName", "TORDER,TORDERITEM,TORDERSTATUS");
		ManagerHistoryDocumentListFormTransformer list = new ManagerHistoryDocumentListFormTransformer(application, criteria);
		list.init(criteria);
		List<HistoryDocumentObjectModel> versions = rows(data(list, "HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS", null), HistoryDocumentObjectModel.class);
		assertEquals(2, versions.size());
		assertEquals("TORDER", versions.get(0).getTableName());
		assertEquals(Long.valueOf(1000101), versions.get(0).getStartSCN());

		// One version is opened by its document id and index name. The filtering parameters that
		// the list's delegate adds are passed along, as the list screen would pass them.
		AuCriteria document = new AuCriteria();
		document.setCriterion("ElasticDocumentId", versions.get(0).getDocumentID());
		document.setCriterion("ElasticIndexName", versions.get(0).getIndexName());
		list.getDelegate().addFilteringParametersToCriteria(document);
		ManagerHistoryDocumentFormTransformer form = new ManagerHistoryDocumentFormTransformer(application, document);
		form.init(document);
		List<HistoryDocumentFieldModel> fields = rows(data(form, "HISTORYDOCUMENTFIELDMODEL_MODEL_DS", new EmptyFilterStub()), HistoryDocumentFieldModel.class);
		assertEquals(3, fields.size());
		assertEquals("SAPCODE", fields.get(0).getDocumentAttribute());

		// The second version is found by its own document id, not the first one again.
		AuCriteria second = new AuCriteria();
		second.setCriterion("ElasticDocumentId", versions.get(1).getDocumentID());
		second.setCriterion("ElasticIndexName", versions.get(1).getIndexName());
		ManagerHistoryDocumentFormTransformer secondForm = new ManagerHistoryDocumentFormTransformer(application, second);
		secondForm.init(second);
		assertEquals("OPERATION", rows(data(secondForm, "HISTORYDOCUMENTFIELDMODEL_MODEL_DS", new EmptyFilterStub()), HistoryDocumentFieldModel.class).get(0).getDocumentAttribute());

		// An inquiry's history holds the records of the inquiry only.
		criteria.setCriterion("ElasticAuroraAttrValue", 6101);
		// The same criteria object is changed in place and init is run again. setCriterion
		// overwrites the earlier keys, so the list now reads only the inquiry tables.
		criteria.setCriterion("ElasticAuroraAttrName", "INQUIRYID");
		criteria.setCriterion("ElasticArchTablesName", "TINQUIRY,TINQUIRYITEM");
		list.init(criteria);
		versions = rows(data(list, "HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS", null), HistoryDocumentObjectModel.class);
		assertEquals(1, versions.size());
		assertEquals("TINQUIRY", versions.get(0).getTableName());
		criteria.setCriterion("ElasticAuroraAttrValue", 6102);
		list.init(criteria);
		assertEquals(0, rows(data(list, "HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS", null), HistoryDocumentObjectModel.class).size());

		// A search narrowed by a field ("Уточнить запрос") holds the records with that field only.
		list.init(new AuCriteria("ElasticFiltersMap", Collections.singletonMap("REMARK", "Поставка к акции")));
		// Criteria holding only the field map are enough for init. "6101-1" is the document id of
		// the one matching version.
		versions = rows(data(list, "HISTORYDOCUMENTOBJECTLISTMODEL_MODEL_DS", null), HistoryDocumentObjectModel.class);
		assertEquals(1, versions.size());
		assertEquals("6101-1", versions.get(0).getDocumentID());
	}
}
