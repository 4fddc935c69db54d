/*
 * Runs the monitoring screens' transformers end to end against a StubServer that serves the
 * stubs/data folder, with an Application signed in as the manager before each test and the server
 * stopped after it. Every screen's rows are fetched the same way: build a transformer, call init,
 * then read a datasource found or made from a table descriptor by name. The prefilter's criteria
 * feed the IDoc list, the list's rows feed reprocess and getDocumentText, and the price
 * transformer's edited rows feed update and save. Refusals are checked by catching
 * AuErrorException and comparing its exact message.
 */
package compass.aurora.client.newui.manager.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.Transformer;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.ModelDescriptorsFactory;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringFormTransformer;
import compass.aurora.client.newui.manager.monitoring.data.impl.IDOCMonitoringPrefilterFormTransformer;
import compass.aurora.client.newui.manager.monitoring.data.impl.PriceReprocessingFormTransformer;
import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModel;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.manager.monitoring.data.model.PriceReprocessingModel;
import compass.aurora.client.newui.manager.monitoring.data.model.TreeFilterIdocTypeModel;
import compass.aurora.client.ui.Application;
import compass.aurora.stub.DataFile;
import compass.aurora.stub.StubServer;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.datatypes.AuDate;

import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the "Мониторинг" screens through their transformers against the stand-in (the
 * stubs/data folder on a free port, signed in as the manager): the IDoc list as the prefilter
 * asks for it, viewing and reprocessing an IDoc, marking prices for reprocessing; with the
 * refusals.
 */
public class MonitoringScreensTest {

	/**
	 * A new server is built in start before every test and stopped in stop after it.
	 */
	private StubServer server;
	private Application application;

	@Before
	public void start() throws Exception {
		// Port 0 lets the server pick a free port, which is why the URL below asks getPort instead
		// of naming a number.
		server = new StubServer(0, DataFile.read(Paths.get("stubs/data")), null);
		server.start();
		application = new Application(new URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/"));
		application.getObjectStorage().setTimeout(10);
		// Login comes last, after the storage is set up; every helper below works through this
		// signed-in application.
		application.login("manager", "manager");
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Reuses a datasource the transformer already holds under the descriptor's name and makes one
	 * from the descriptor only when none exists, so repeated calls on one transformer share one
	 * datasource. A null parameter becomes an EmptyFilterStub, so callers pass null for
	 * datasources that take no filter.
	 */
	static Object data(Transformer transformer, TableModelDescriptor descriptor, Object param) throws Exception {
		Datasource datasource = transformer.getDatasource(descriptor.getDescriptorName());
		if (datasource == null) {
			datasource = transformer.makeDatasource(descriptor);
		}
		return datasource.getData(param == null ? new EmptyFilterStub() : param);
	}

	/**
	 * Same as data, with a monitoring table descriptor chosen by name and no filter.
	 */
	private static Object ds(Transformer transformer, String name) throws Exception {
		return data(transformer, MonitoringModelDescriptorsFactory.createTableDescriptor(name), null);
	}

	/**
	 * Copies any iterable into a typed list through unchecked casts, so a wrong element type is
	 * not caught here; it surfaces as a ClassCastException where the caller first uses an element
	 * as T.
	 */
	@SuppressWarnings("unchecked")
	private static <T> List<T> rows(Object list, Class<T> type) {
		List<T> rows = new ArrayList<T>();
		for (Object row : (Iterable<Object>) list) {
			rows.add((T) row);
		}
		return rows;
	}

	/**
	 * Built with null, initialised with null, and its own prefilter model datasource read once
	 * before it is handed to the test, so the model is there for setDateFrom and the rest.
	 */
	private IDOCMonitoringPrefilterFormTransformer prefilter() throws Exception {
		IDOCMonitoringPrefilterFormTransformer prefilter = new IDOCMonitoringPrefilterFormTransformer(application, null);
		prefilter.init(null);
		ds(prefilter, "IDOCSLIST_PREFILTER_MODEL_MODEL_DS");
		return prefilter;
	}

	/**
	 * Reads the IDoc type tree through the generic single filter descriptor. With no codes the
	 * tree comes back as loaded; otherwise each type is checked exactly when its code is listed,
	 * so a code that matches no type, such as "NONE", unchecks them all.
	 */
	private static FiltersGroupModel types(IDOCMonitoringPrefilterFormTransformer prefilter, String... checked) throws Exception {
		FiltersGroupModel tree = (FiltersGroupModel) data(prefilter, ModelDescriptorsFactory.createTableDescriptor("SINGLE_FILTER_MODEL_DS"), null);
		if (checked.length > 0) {
			for (SingleFilterModel model : tree.getData()) {
				model.setValue(Arrays.asList(checked).contains(((TreeFilterIdocTypeModel) model).getCode()));
			}
		}
		return tree;
	}

	/**
	 * A null criteria is also accepted; the reprocessing tests use it and still find their IDocs.
	 */
	private IDOCMonitoringFormTransformer list(AuCriteria criteria) throws Exception {
		IDOCMonitoringFormTransformer list = new IDOCMonitoringFormTransformer(application, null);
		list.init(criteria);
		return list;
	}

	/**
	 * Keeps only what follows the first 12 characters: "0000000004711202" gives "1202". A number
	 * shorter than 12 characters would throw StringIndexOutOfBoundsException here.
	 */
	private static List<String> numbers(IDOCMonitoringFormTransformer list) throws Exception {
		List<String> numbers = new ArrayList<String>();
		for (IDOCTrackModel row : rows(ds(list, "IDOCTRACKMODEL_MODEL_DS"), IDOCTrackModel.class)) {
			numbers.add(row.getIdocNumber().substring(12));
		}
		return numbers;
	}

	/**
	 * Matches by suffix and returns the first hit; no match raises AssertionError naming the
	 * number, so the test fails with a readable reason.
	 */
	private static IDOCTrackModel row(IDOCMonitoringFormTransformer list, String number) throws Exception {
		for (IDOCTrackModel row : rows(ds(list, "IDOCTRACKMODEL_MODEL_DS"), IDOCTrackModel.class)) {
			if (row.getIdocNumber().endsWith(number)) {
				return row;
			}
		}
		throw new AssertionError("no IDoc " + number);
	}

	@Test
	public void idocListIsReadWithThePrefiltersChoiceNewestFirst() throws Exception {
		IDOCMonitoringPrefilterFormTransformer prefilter = prefilter();
		// from a fixed day, so that the stand-in's IDocs are in the period whatever day it is
		prefilter.getPrefilterModel().setDateFrom(new AuDate("01.12.2026"));
		// With no type unchecked every type goes into the criteria, and the unset DateTo is filled
		// with today's date in its formatted form.
		AuCriteria all = prefilter.makeCriteria(types(prefilter));
		assertEquals(AuDate.getCurrentDate().format(), all.getCriterion("DateTo"));
		IDOCMonitoringFormTransformer list = list(all);
		// The expected order is descending by number, which the test name calls newest first.
		assertEquals(Arrays.asList("1207", "1206", "1205", "1204", "1203", "1202", "1201"), numbers(list));
		IDOCTrackModel invoice = row(list, "1202");
		assertTrue(invoice.getError());
		assertEquals("Счета-фактуры", invoice.getIdocTypeName());
		assertEquals("Восток-Трейд", invoice.getDistributorName());
		assertEquals("Ошибка обработки", invoice.getStatusText());
		assertFalse(row(list, "1201").getError());

		// Checking only the INVOIC type narrows the same period to two IDocs, 1207 and 1202.
		assertEquals(Arrays.asList("1207", "1202"), numbers(list(prefilter.makeCriteria(types(prefilter, "INVOIC")))));
		prefilter.getPrefilterModel().setOnlyErrors(true);
		// The only-errors switch keeps the three error IDocs; the mark must be cleared before the
		// next step or it would narrow that too.
		assertEquals(Arrays.asList("1206", "1204", "1202"), numbers(list(prefilter.makeCriteria(types(prefilter)))));
		prefilter.getPrefilterModel().setOnlyErrors(false);
		// The surrounding spaces do not stop the match, as 1204 is still found.
		prefilter.getPrefilterModel().setDocumentNumber(" З-6203 ");
		assertEquals(Arrays.asList("1204"), numbers(list(prefilter.makeCriteria(types(prefilter)))));
		// 1204 was made on 11.12
		prefilter.getPrefilterModel().setDateFrom(new AuDate("10.12.2026"));
		prefilter.getPrefilterModel().setDateTo(new AuDate("10.12.2026"));
		// Number and period apply together: 1204 matches the number but not this one-day period,
		// so the list is empty.
		assertEquals(Arrays.asList(), numbers(list(prefilter.makeCriteria(types(prefilter)))));
	}

	@Test
	public void prefilterRefusesAWrongPeriodOrNoType() throws Exception {
		IDOCMonitoringPrefilterFormTransformer prefilter = prefilter();
		// Every type is unchecked here, so the refusal is the one for no document type.
		assertRefused(prefilter, types(prefilter, "NONE"), "Выберите хотя бы один тип документа");
		prefilter.getPrefilterModel().setDateFrom(new AuDate("10.12.2026"));
		prefilter.getPrefilterModel().setDateTo(new AuDate("09.12.2026"));
		assertRefused(prefilter, types(prefilter), "Дата начала периода позже даты окончания");
		// A missing end date is refused even with the start date set.
		prefilter.getPrefilterModel().setDateTo(null);
		assertRefused(prefilter, types(prefilter), "Укажите период");
		// a one-day period is a period
		prefilter.getPrefilterModel().setDateTo(new AuDate("10.12.2026"));
		// The start date reaches the criteria as its formatted string.
		assertEquals("10.12.2026", prefilter.makeCriteria(types(prefilter)).getCriterion("DateFrom"));
	}

	/**
	 * fail throws AssertionError, which is not an AuErrorException, so an accepted prefilter
	 * escapes the catch and fails the test.
	 */
	private static void assertRefused(IDOCMonitoringPrefilterFormTransformer prefilter, FiltersGroupModel types, String message) {
		try {
			prefilter.makeCriteria(types);
			fail("accepted: " + message);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void idocFromSapWithErrorIsReprocessedAndOthersAreRefused() throws Exception {
		IDOCMonitoringFormTransformer list = list(null);
		list.reprocess(row(list, "1202"));
		// A newly built list reads 1202 back, showing the reprocess reached the server: the status
		// text changed and the error flag is cleared.
		IDOCTrackModel again = row(list(null), "1202");
		assertEquals("Ожидает повторной обработки", again.getStatusText());
		assertFalse(again.getError());

		// With its error flag cleared, 1202 now gets the same refusal as 1201, which never had an
		// error; the message carries the full 16-digit number.
		assertReprocessRefused(list, "1202", "Документ IDOC № 0000000004711202 обработан без ошибок: повторная обработка не нужна");
		assertReprocessRefused(list, "1201", "Документ IDOC № 0000000004711201 обработан без ошибок: повторная обработка не нужна");
		// 1204 has an error but is refused for another reason, and the message names the document
		// number to send again.
		assertReprocessRefused(list, "1204", "Документ IDOC № 0000000004711204 отправлен в SAP: отправьте повторно документ № З-6203");
		try {
			// No row selected is a refusal with its own message, not a NullPointerException.
			list.reprocess(null);
			fail("no row");
		} catch (AuErrorException e) {
			assertEquals("Выберите документ", e.getMessage());
		}
	}

	/**
	 * Rereads the list first so the row carries the state left by earlier reprocessing.
	 */
	private static void assertReprocessRefused(IDOCMonitoringFormTransformer list, String number, String message) throws Exception {
		try {
			list.reprocess(row(reread(list), number));
			fail("reprocessed " + number);
		} catch (AuErrorException e) {
			assertEquals(message, e.getMessage());
		}
	}

	/**
	 * Reloads in place and returns the same transformer so it can be passed straight to row.
	 */
	private static IDOCMonitoringFormTransformer reread(IDOCMonitoringFormTransformer list) throws Exception {
		list.reloadList();
		return list;
	}

	@Test
	public void documentTextIsShownOrRefusedWhenThereIsNone() throws Exception {
		IDOCMonitoringFormTransformer list = list(null);
		// The text of 1201 holds its document number field; 1207 has none and is refused.
		assertTrue(list.getDocumentText(row(list, "1201")).contains("BELNR=З-6201"));
		try {
			list.getDocumentText(row(list, "1207"));
			fail("no text");
		} catch (AuErrorException e) {
			assertEquals("Текст документа IDOC № 0000000004711207 недоступен", e.getMessage());
		}
	}

	/**
	 * Each call gives a fresh transformer, so a second one reads only what the first saved to the
	 * server.
	 */
	private PriceReprocessingFormTransformer prices() throws Exception {
		PriceReprocessingFormTransformer prices = new PriceReprocessingFormTransformer(application, null);
		prices.init(null);
		return prices;
	}

	private static List<PriceReprocessingModel> priceRows(PriceReprocessingFormTransformer prices) throws Exception {
		return rows(ds(prices, "PRICEREPROCESSINGMODEL_MODEL_DS"), PriceReprocessingModel.class);
	}

	@Test
	public void markedPricesAreSavedAndNoMarkIsRefused() throws Exception {
		PriceReprocessingFormTransformer prices = prices();
		List<PriceReprocessingModel> rows = priceRows(prices);
		// Three price rows, only the third marked at the start.
		assertEquals(3, rows.size());
		assertEquals(Arrays.asList(false, false, true), Arrays.asList(rows.get(0).getReprocess(), rows.get(1).getReprocess(), rows.get(2).getReprocess()));
		rows.get(0).setReprocess(true);
		// update registers the changed row, which is what makes isDataChanged true; save then
		// clears it.
		prices.update("PRICEREPROCESSINGMODEL_MODEL_DS", rows.get(0));
		assertTrue(prices.isDataChanged());
		prices.save("PRICEREPROCESSINGMODEL_MODEL_DS");
		assertFalse(prices.isDataChanged());
		// A newly built transformer reads the first row's mark back, so the save reached the
		// server.
		assertTrue(priceRows(prices()).get(0).getReprocess());

		prices = prices();
		for (PriceReprocessingModel row : priceRows(prices)) {
			// unmarked in the grid only: save takes every row's mark
			row.setReprocess(false);
		}
		try {
			// No row is marked, even the third, which started marked, so save refuses although
			// update was never called.
			prices.save("PRICEREPROCESSINGMODEL_MODEL_DS");
			fail("saved nothing marked");
		} catch (AuErrorException e) {
			assertEquals("Не отмечено ни одной цены для повторной обработки", e.getMessage());
		}
	}
}
