/*
 * Exercises the transformers behind the finance screens without any UI. Each test signs in through
 * FinanceStandIn, builds a transformer and calls init with the criteria selection() gives. It then
 * reads datasources with data(), which creates them the way a widget would. The checks cover
 * filtering, header totals, invoice grouping, a correction's save and delete, and printing. All
 * expected numbers come from the data files the server reads. start() builds a new server from
 * those files for every test, so a correction saved in one test is not served by the next test's
 * server.
 */
package compass.aurora.client.newui.manager.finance;

import static compass.aurora.client.newui.manager.finance.FinanceStandIn.data;
import static compass.aurora.client.newui.manager.finance.FinanceStandIn.rows;
import static compass.aurora.client.newui.manager.finance.FinanceStandIn.selection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.Distributor;
import compass.aurora.business.FinanceReport;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.finance.data.impl.*;
import compass.aurora.client.newui.manager.finance.data.model.*;
import compass.aurora.client.newui.print.impl.InvoiceDelegate;
import compass.aurora.client.newui.print.impl.InvoicePrintableForm;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The "Расчеты" screens through their transformers against the stand-in: their rules and saves.
 */
public class FinanceScreensTest {

	private FinanceStandIn standIn;
	private Application application;

	@Before
	public void start() throws Exception {
		standIn = new FinanceStandIn();
		application = standIn.signIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * Collects row ids in list order, keeping duplicates.
	 */
	private static List<Integer> ids(List<? extends DataModel> rows) {
		List<Integer> ids = new ArrayList<Integer>();
		for (DataModel row : rows) {
			ids.add(row.getId());
		}
		return ids;
	}

	@Test
	public void selectionShowsActiveDistributorsAndFiltersThemByType() throws Exception {
		DistributorsSelectionCalculationsTransformer transformer = new DistributorsSelectionCalculationsTransformer(application);
		// init gets null, so the transformer starts with no criteria. The filter tree is read
		// first and passed as the parameter of the distributor datasource, so the list is built
		// under the filters' current values.
		transformer.init(null);
		FiltersGroupModel tree = data(transformer, "SINGLE_FILTER_MODEL_DS", null);
		List<Integer> shown = ids(rows(data(transformer, "DISTRIBUTOR_MODEL_DS", tree), DistributorModel.class));
		assertTrue(shown.contains(101) && shown.contains(102));
		assertFalse("the inactive one starts filtered out", shown.contains(103));

		// Switches off the filter named "Кредитный" on the same tree object, then reads the list
		// again. Distributor 101 drops out and 102 stays.
		for (SingleFilterModel filter : tree.getData()) {
			if (filter.getName().equals("Кредитный")) {
				filter.setValue(false);
			}
		}
		shown = ids(rows(data(transformer, "DISTRIBUTOR_MODEL_DS", tree), DistributorModel.class));
		assertFalse(shown.contains(101));
		assertTrue(shown.contains(102));
		// The transformer's own distributor list must hold exactly the rows the datasource
		// returned.
		assertEquals(shown.size(), transformer.getDistributorList().size());
	}

	@Test
	public void financeReportShowsTheOperationsOfTheDistributorInThePeriod() throws Exception {
		ManagerGetFinanceReportFormTransformer transformer = new ManagerGetFinanceReportFormTransformer(application, null);
		transformer.init(selection(101, 2));
		ManagerGetFinanceReportHeaderModel header = data(transformer, "MANAGERGETFINANCEREPORTHEADERMODEL_MODEL_DS", null);
		assertEquals("VT01", header.getDistributorCode());
		// selection() ends its period in the middle of the month, yet the header shows the whole
		// month, so the report period is not simply a copy of the criteria.
		assertEquals("01.12.2026 - 31.12.2026", header.getReportPeriod());
		ManagerFinanceOperationsModel operations = data(transformer, "MANAGERFINANCEBALANCE_MODEL_DS", null);
		assertEquals(new AuMoney("350000.00"), operations.getCurrentSales());
		assertEquals(new AuMoney("120000.00"), operations.getAuroraIncomingBalance());
		assertEquals(new AuMoney("290000.00"), operations.getReceivedPayments());
		// the report kept in the local storage for the screens it opens names its distributor
		FinanceReport kept = (FinanceReport) application.getObjectStorage().get(FinanceReport.class.getName());
		assertEquals(101, kept.getDistributor().getOidAsInt());

		// another period chosen, its own report
		AuCriteria november = selection(101, 2);
		november.setCriterion("DateFrom", "01.11.2026");
		november.setCriterion("DateTo", "30.11.2026");
		// A new transformer is built for the other period. The earlier month's outgoing balance,
		// 120000.00, equals the later month's incoming balance asserted above.
		transformer = new ManagerGetFinanceReportFormTransformer(application, null);
		transformer.init(november);
		header = data(transformer, "MANAGERGETFINANCEREPORTHEADERMODEL_MODEL_DS", null);
		assertEquals("01.11.2026 - 30.11.2026", header.getReportPeriod());
		operations = data(transformer, "MANAGERFINANCEBALANCE_MODEL_DS", null);
		assertEquals(new AuMoney("30000.00"), operations.getCurrentSales());
		assertEquals(new AuMoney("120000.00"), operations.getAuroraOutgoingBalance());
	}

	@Test
	public void financeReportOfAnUnknownDistributorIsRefused() throws Exception {
		try {
			// Id 99999 is not in the data, so init throws ObjectNotFoundException, whose message
			// must name the Distributor.
			new ManagerGetFinanceReportFormTransformer(application, null).init(selection(99999, 2));
			fail("no report without a distributor");
		} catch (ObjectNotFoundException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Distributor"));
		}
	}

	/** The invoice numbers of each group of the invoice list, in order: transit, accepted, SAP. */
	private static List<List<String>> groups(DataModelList list) {
		// A group row starts a new inner list and each invoice row goes into the latest one;
		// totals and other rows are skipped. An invoice row before any group row would make
		// groups.get(-1) throw.
		List<List<String>> groups = new ArrayList<List<String>>();
		for (DataModel row : list) {
			if (row instanceof ManagerInvoiceListGroupModel) {
				groups.add(new ArrayList<String>());
			} else if (row instanceof ManagerInvoiceListModel) {
				groups.get(groups.size() - 1).add(((ManagerInvoiceListModel) row).getNumber());
			}
		}
		return groups;
	}

	@Test
	public void invoiceListGroupsInvoicesByTheirStateInThePeriod() throws Exception {
		ManagerInvoiceListFormTransformer transformer = new ManagerInvoiceListFormTransformer(application, null);
		transformer.init(selection(101, 2));
		DataModelList list = data(transformer, "MANAGERINVOICELISTMODEL_MODEL_DS", null);
		List<List<String>> groups = groups(list);
		assertEquals(3, groups.size());
		// Groups come in the order transit, accepted, third group. The same invoice can appear in
		// more than one group, as 90011001 and 90011002 each do.
		assertTrue(groups.get(0).contains("90011002"));
		assertFalse(groups.get(0).contains("90011001"));
		assertTrue(groups.get(1).contains("90011001") && groups.get(1).contains("90011003"));
		assertFalse("finished before the period", groups.get(1).contains("90011004"));
		assertTrue(groups.get(2).contains("90011001") && groups.get(2).contains("90011002"));
		assertFalse("dated before the period", groups.get(2).contains("90011003"));
		// each group ends with its totals
		assertEquals(3, rows(list, ManagerInvoiceListTotalModel.class).size());
		// only the transit correction of the invoice still in transit (11002) counts
		ManagerInvoiceListHeaderModel header = data(transformer, "MANAGERINVOICELISTHEADERMODEL_MODEL_DS", null);
		assertEquals("700.00", header.getCorrectionTotalTransit());

		// a pseudo-consignee's invoices count as accepted when reported in the period
		ManagerInvoiceListFormTransformer consignee = new ManagerInvoiceListFormTransformer(application, null);
		// Distributor 103 with distributor type 4; its invoice 90011004, left out of 101's
		// accepted group, is in its accepted group.
		consignee.init(selection(103, 4));
		assertTrue(groups(data(consignee, "MANAGERINVOICELISTMODEL_MODEL_DS", null)).get(1).contains("90011004"));
	}

	@Test
	public void invoiceDetailShowsItsLinesAndPrints() throws Exception {
		// The detail is keyed by the invoice's OID, with the distributor's OID as a second
		// criterion.
		AuCriteria criteria = new AuCriteria("OID", new OID(11001));
		criteria.setCriterion("DistributorId", new OID(101));
		ManagerInvoiceDetailFormTransformer transformer = new ManagerInvoiceDetailFormTransformer(application, null);
		transformer.init(criteria);
		ManagerInvoiceDetailHeaderModel header = data(transformer, "MANAGERINVOICEDETAILHEADERMODEL_MODEL_DS", null);
		assertEquals("100000.00", header.getAmountSum());
		assertEquals("500.00", header.getTotalAmountByRate());
		assertEquals(2, ((DataModelList) data(transformer, "MANAGERINVOICEDETAILDISCOUNTALLOWANCEMODEL_MODEL_DS", null)).size());
		assertEquals(1, ((DataModelList) data(transformer, "MANAGERINVOICEDETAILPRODUCTDISCOUNTMODEL_MODEL_DS", null)).size());

		// the printout, to an image instead of a printer
		InvoiceDelegate delegate = new InvoiceDelegate(transformer.getInvoice(), InvoicePrintableForm.class.getName());
		// Page 0 is printed onto a 600 x 850 image with a default PageFormat, and print must
		// report that the page exists.
		BufferedImage page = new BufferedImage(600, 850, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, delegate.print(page.createGraphics(), new PageFormat(), 0));
		assertEquals("Счет-фактура № 90011001 от 03.12.2026", ((InvoicePrintableForm) delegate.getPrintableForm()).getTitle());
		try {
			// A delegate with no invoice is accepted by its constructor; the error only comes when
			// the printable form is asked for.
			new InvoiceDelegate(null, InvoicePrintableForm.class.getName()).getPrintableForm();
			fail("nothing to print");
		} catch (AuErrorException e) {
			assertEquals("Нет документа для печати", e.getMessage());
		}
	}

	@Test
	public void correctionIsCreatedShownAndDeleted() throws Exception {
		ManagerCorrectionListFormTransformer list = new ManagerCorrectionListFormTransformer(application, null);
		list.init(selection(101, 2));
		// The count before the save; the later checks compare against it.
		int before = ((DataModelList) data(list, "MANAGERCORRECTIONMODEL_MODEL_DS", null)).size();

		// the dialog of a new correction, for the distributor the list has read
		EditManagerCorrectionModelDialogTransformer dialog = new EditManagerCorrectionModelDialogTransformer(application, null);
		// With null the dialog starts a new correction. Its total starts at zero, compared with
		// compareTo so that the scale of the zero does not matter.
		dialog.init(null);
		ManagerCorrectionModel model = data(dialog, "MANAGERCORRECTIONMODELDLG_MODEL_DS", null);
		assertEquals(0, model.getTotalAmount().compareTo(new AuMoney(AuMoney.ZERO)));
		model.setRemark("Тестовая корректировка");
		model.setTotalAmount(new AuMoney("2500.00"));
		model.setDate(new AuDate("14.12.2026"));
		// Saving assigns the new correction's id, which the list then receives through update, as
		// the list's create command does.
		dialog.save("MANAGERCORRECTIONMODELDLG_MODEL_DS");
		// as the list's create command does: the dialog's result is the saved correction's id
		assertTrue(model.getId() > 0);
		list.update("MANAGERCORRECTIONMODEL_MODEL_DS", Integer.valueOf(model.getId()));
		assertEquals(before + 1, ((DataModelList) data(list, "MANAGERCORRECTIONMODEL_MODEL_DS", null)).size());

		ManagerCorrectionListFormTransformer reopened = new ManagerCorrectionListFormTransformer(application, null);
		reopened.init(selection(101, 2));
		// The saved row is found by id in a freshly read list; if it is missing, saved stays null
		// and the next assert throws NullPointerException.
		ManagerCorrectionModel saved = null;
		for (ManagerCorrectionModel row : rows(data(reopened, "MANAGERCORRECTIONMODEL_MODEL_DS", null), ManagerCorrectionModel.class)) {
			if (row.getId() == model.getId()) {
				saved = row;
			}
		}
		assertEquals("Тестовая корректировка", saved.getRemark());
		assertEquals(new AuMoney("2500.00"), saved.getTotalAmount());
		// The author is filled in by the save; it is never set on the model here.
		assertEquals("Петрова Анна Сергеевна", saved.getAuthor());

		// After the delete, both the reloaded list and a new transformer show the count from
		// before the save.
		reopened.delete("MANAGERCORRECTIONMODEL_MODEL_DS", saved);
		// read again after the delete, as the list does: the distributor's corrections only
		reopened.reload("MANAGERCORRECTIONMODEL_MODEL_DS", null);
		assertEquals(before, reopened.getCorrectionList().size());
		ManagerCorrectionListFormTransformer again = new ManagerCorrectionListFormTransformer(application, null);
		again.init(selection(101, 2));
		assertEquals(before, again.getCorrectionList().size());
	}

	@Test
	public void correctionReportCarriesThePeriod() throws Exception {
		ManagerCorrectionListReportFormTransformer transformer = new ManagerCorrectionListReportFormTransformer(application, null);
		// Distributor 102 with type 3. Unlike the finance report's header, this header's DateTo is
		// the selection's own end date.
		transformer.init(selection(102, 3));
		ManagerCorrectionListReportHeaderModel header = data(transformer, "MANAGERCORRECTIONLISTREPORTHEADERMODEL_MODEL_DS", null);
		assertEquals("ND02", header.getDistributorCode());
		assertEquals(new AuDate("15.12.2026"), header.getDateTo());
	}

	@Test
	public void incomingBalanceKeepsTheDebtsNotFinishedByThePayDate() throws Exception {
		ManagerIncomingBalanceDetailFormTransformer transformer = new ManagerIncomingBalanceDetailFormTransformer(application, null);
		transformer.init(selection(101, 2));
		List<Integer> debts = ids(rows(data(transformer, "MANAGERINCOMINGBALANCEDETAILMODEL_MODEL_DS", null), ManagerIncomingBalanceDetailModel.class));
		assertTrue(debts.contains(11301) && debts.contains(11303));
		assertFalse("finished in November", debts.contains(11302));
		assertTrue("owed at the start of the period", debts.contains(11304));
		ManagerIncomingBalanceDetailHeaderModel header = data(transformer, "MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS", null);
		// 95000.00 is the sum over the debts kept above: 11301, 11303 and 11304.
		assertEquals(new AuMoney("95000.00"), header.getDebtSum());

		ManagerCreditsFormTransformer credits = new ManagerCreditsFormTransformer(application, null);
		credits.init(selection(101, 2));
		// new credits 11301 and 11303, the one closed in the period 11304 (11302 closed before it)
		assertEquals(2, ((DataModelList) data(credits, "MANAGERNEWCREDITSMODEL_MODEL_DS", null)).size());
		assertEquals(1, ((DataModelList) data(credits, "MANAGERCLOSECREDITSMODEL_MODEL_DS", null)).size());
		ManagerCreditsHeaderModel creditsHeader = data(credits, "MANAGERCREDITSHEADERMODEL_MODEL_DS", null);
		assertEquals(new AuMoney("15000.00"), creditsHeader.getIncomingArrear());
		// the payer's: its own stocks and its client 102's
		assertEquals(new AuMoney("71093.00"), creditsHeader.getIncomingStocksSum());
		assertEquals(new AuMoney("115000.00"), creditsHeader.getTotalCredits());
	}

	@Test
	public void balancesOfThePayerShowThePayersStocksAfterTheClientsOnes() throws Exception {
		ManagerIncomingBalanceDetailFormTransformer incoming = new ManagerIncomingBalanceDetailFormTransformer(application, null);
		incoming.init(selection(101, 2));
		// Bill-to filtering is switched off and then on again, so the headers are read with the
		// filter in its on state.
		incoming.setFilterByBillTo(false);
		incoming.setFilterByBillTo(true);
		ManagerIncomingBalanceDetailHeaderModel in = data(incoming, "MANAGERINCOMINGBALANCEDETAILHEADERMODEL_MODEL_DS", null);
		assertEquals(new AuMoney("71093.00"), in.getIncomingStockSum());
		ManagerOutgoingBalanceDetailFormTransformer outgoing = new ManagerOutgoingBalanceDetailFormTransformer(application, null);
		outgoing.init(selection(101, 2));
		outgoing.setFilterByBillTo(false);
		outgoing.setFilterByBillTo(true);
		ManagerOutgoingBalanceDetailHeaderModel out = data(outgoing, "MANAGEROUTGOINGBALANCEDETAILHEADERMODEL_MODEL_DS", null);
		// The outgoing stock sum of 47703.00 is read the same way as the incoming one.
		assertEquals(new AuMoney("47703.00"), out.getOutgoingStockSum());
	}

	@Test
	public void paymentsAndDiscountsAreThoseOfTheChosenDistributor() throws Exception {
		ManagerPaymentsListFormTransformer payments = new ManagerPaymentsListFormTransformer(application, null);
		payments.init(selection(101, 2));
		assertEquals(2, payments.getDeclaredPayments().size());
		assertEquals(2, payments.getRealPayments().size());
		// A second init on the same transformer replaces both payment lists rather than adding to
		// them: 2 and 2 for 101, then 1 and 1 for 102.
		payments.init(selection(102, 3));
		assertEquals(1, payments.getDeclaredPayments().size());
		assertEquals(1, payments.getRealPayments().size());
		ManagerCreditLinesFormTransformer lines = new ManagerCreditLinesFormTransformer(application, null);
		lines.init(selection(102, 3));
		assertEquals("101's credit lines are not 102's", 0, ((DataModelList) data(lines, "MANAGERCREDITLINESMODEL_MODEL_DS", null)).size());
		// Id 12201 is used as a distributor id and gets no credit lines.
		lines.init(selection(12201, 2));
		assertEquals("none is kept for 12201", 0, ((DataModelList) data(lines, "MANAGERCREDITLINESMODEL_MODEL_DS", null)).size());

		ManagerDiscountListFormTransformer discounts = new ManagerDiscountListFormTransformer(application, null);
		discounts.init(selection(101, 2));
		// the discounts of 101 in the period, not those of the stock report's invoices
		assertEquals(2, ((core.aurora.business.BusinessObjectList) discounts.getDiscountList()).size());

		// identified payments name their distributor through their payments
		PaymentIdentificationFormTransformer identified = new PaymentIdentificationFormTransformer(application, null);
		identified.init(selection(101, 2));
		assertEquals(3, ((DataModelList) data(identified, "PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS", null)).size());
		// Distributor 102 has no identified payments, so the same transformer's list becomes empty
		// after init.
		identified.init(selection(102, 3));
		assertEquals(0, ((DataModelList) data(identified, "PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS", null)).size());
	}

	@Test
	public void priceChangeScreensSwitchBetweenPayerAndClient() throws Exception {
		// Distributor 102 is fetched into the object storage before the compensation screen's
		// init.
		application.getObjectStorage().get(Distributor.class.getName(), new OID(102));
		CompensationForPriceChangeFormTransformer compensation = new CompensationForPriceChangeFormTransformer(application, null);
		compensation.init(selection(102, 3));
		// The screen starts in BILL_TO, and changeFilterType moves it to SOLD_TO.
		assertSame(CompensationForPriceChangeFormTransformer.FilterType.BILL_TO, compensation.getSelectedFilterType());
		assertEquals(1, ((DataModelList) data(compensation, "COMPENSATIONFORPRICECHANGEITEMMODEL_MODEL_DS", null)).size());
		compensation.changeFilterType();
		assertSame(CompensationForPriceChangeFormTransformer.FilterType.SOLD_TO, compensation.getSelectedFilterType());

		InvoiceInTransitDetailedFormTransformer transit = new InvoiceInTransitDetailedFormTransformer(application, null);
		transit.init(selection(102, 3));
		InvoiceInTransitHeaderModel header = data(transit, "INVOICEINTRANSITHEADERMODEL_MODEL_DS", null);
		assertEquals("1000101", header.getBillToSapCode());
		assertEquals(1, ((DataModelList) data(transit, "INVOICEINTRANSITITEMMODEL_MODEL_DS", null)).size());
	}

	@Test
	public void paymentIdentificationListsPaymentsAndShowsOne() throws Exception {
		PaymentIdentificationFormTransformer transformer = new PaymentIdentificationFormTransformer(application, null);
		transformer.init(selection(101, 2));
		List<PaymentIdentificationItemModel> payments = rows(data(transformer, "PAYMENTIDENTIFICATIONITEMMODEL_MODEL_DS", null),
				PaymentIdentificationItemModel.class);
		assertEquals(3, payments.size());
		// The first payment's gap is 3 days; a payment with no declared payment has a null gap
		// rather than zero.
		assertEquals(3, payments.get(0).getDaysBetween().intValue());
		assertNull("no declared payment, no days between", payments.get(2).getDaysBetween());

		PaymentIdentificationDetailsFormTransformer details = new PaymentIdentificationDetailsFormTransformer(application, null);
		details.init(payments.get(1));
		// The details screen shows the very model instance it was given, as assertSame proves, not
		// an equal copy.
		assertSame(payments.get(1), ((DataModelList) data(details, "PAYMENTIDENTIFICATIONDETAILSITEMMODEL_MODEL_DS", null)).get(0));
	}
}
