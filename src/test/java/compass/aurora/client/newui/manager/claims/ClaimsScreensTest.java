/*
 * Tests the claims screens' transformers directly, without Swing. Each test signs a new
 * Application in to a fresh ClaimsStandIn server, builds a transformer for a claim, calls init
 * with the same criteria and reads its datasources through ClaimsStandIn.data and rows. Saved
 * changes are checked by building a second transformer for the same claim and reading what it
 * loads. Refused input is checked by the message of the AuErrorException or AuWarningException
 * thrown. Every transformer needs to be constructed and then given init before its data is read;
 * editClaim and stateOf wrap that order.
 */
package compass.aurora.client.newui.manager.claims;

import static compass.aurora.client.newui.manager.claims.ClaimsStandIn.data;
import static compass.aurora.client.newui.manager.claims.ClaimsStandIn.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import compass.aurora.business.claims.Claim;
import compass.aurora.business.claims.DiscountRequest;
import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.newui.manager.claims.data.impl.*;
import compass.aurora.client.newui.manager.claims.data.model.*;
import compass.aurora.client.newui.print.impl.AbstractClaimDocumentDelegate;
import compass.aurora.client.newui.print.impl.ClaimDelegate;
import compass.aurora.client.newui.print.impl.PrintableDiscountRequestForm;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.employee.claims.print.PrintableClaimForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuWarningException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuDouble;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the "Претензии" screens through its transformer, against the stand-in: what the
 * screen shows, what it saves (read back by a new transformer) and what it refuses.
 */
public class ClaimsScreensTest {

	/**
	 * A new server per test, so changes saved by one test do not meet the next.
	 */
	private ClaimsStandIn standIn;
	private Application app;

	@Before
	public void start() throws Exception {
		standIn = new ClaimsStandIn();
		// signIn also makes this application AuToolkit's.
		app = standIn.signIn();
	}

	@After
	public void stop() {
		standIn.stop();
	}

	/**
	 * The criteria every claim-keyed transformer here takes, with the id as an OID; some tests
	 * pass "ClaimId" as a string instead.
	 */
	private static AuCriteria claim(int oid) {
		return new AuCriteria("ClaimId", new OID(oid));
	}

	/**
	 * The same criteria go to the constructor and to init; init throws AuWarningException for a
	 * claim that cannot be processed yet, so a call to editClaim also checks that.
	 */
	private ManagerEditClaimFormTransformer editClaim(int oid) throws Exception {
		ManagerEditClaimFormTransformer t = new ManagerEditClaimFormTransformer(app, claim(oid));
		t.init(claim(oid));
		return t;
	}

	/**
	 * Reads the state through a new view transformer, so it shows what the server stored rather
	 * than what an edit transformer holds.
	 */
	private int stateOf(int oid) throws Exception {
		ManagerClaimFormTransformer t = new ManagerClaimFormTransformer(app, claim(oid));
		t.init(claim(oid));
		return t.getClaim().getState();
	}

	@Test
	public void claimsListShowsTheSelectedDistributorsClaims() throws Exception {
		// Distributor ids, DateFrom and DateTo are all given as strings.
		AuCriteria selection = new AuCriteria("DistributorIds", "101");
		selection.setCriterion("DateFrom", "01.10.2026");
		selection.setCriterion("DateTo", "31.12.2026");
		ManagerClaimsListFormTransformer t = new ManagerClaimsListFormTransformer(app, selection);
		t.init(selection);
		// The first row is the accepted claim, which claimEditionIsAllowed allows, while the
		// second row is refused.
		List<ClaimsListItemModel> claims = rows(data(t, "CLAIMSLISTITEMMODEL_MODEL_DS"), ClaimsListItemModel.class);
		assertEquals(3, claims.size());
		assertEquals("ПР-2026-0003", claims.get(0).getClaimNumber());
		assertEquals("Принята", claims.get(0).getState());
		assertEquals("Восток-Трейд", claims.get(0).getDistributorName());
		assertTrue(t.claimEditionIsAllowed(claims.get(0)));
		assertFalse(t.claimEditionIsAllowed(claims.get(1)));
		ClaimsListHeaderModel header = data(t, "CLAIMSLISTHEADERMODEL_MODEL_DS");
		assertEquals("Соколова Мария Игоревна", header.getEmployee());
		// The header shows the period as the two criteria dates joined by " - ".
		assertEquals("01.10.2026 - 31.12.2026", header.getDatesInterval());

		// the claim of 24.10 is not of November
		selection.setCriterion("DateFrom", "01.11.2026");
		// init can be called again on the same transformer; with the later DateFrom the three
		// claims drop to two.
		t.init(selection);
		claims = rows(data(t, "CLAIMSLISTITEMMODEL_MODEL_DS"), ClaimsListItemModel.class);
		assertEquals(2, claims.size());
		assertEquals("ПР-2026-0001", claims.get(0).getClaimNumber());
	}

	@Test
	public void deletedClaimIsGoneOnReload() throws Exception {
		AuCriteria selection = new AuCriteria("DistributorIds", "102");
		ManagerClaimsListFormTransformer t = new ManagerClaimsListFormTransformer(app, selection);
		t.init(selection);
		// The datasource is reloaded by name; after the delete only two of the distributor's
		// claims remain.
		t.delete(new OID(8005));
		t.reload("CLAIMSLISTITEMMODEL_MODEL_DS", null);
		assertEquals(2, rows(data(t, "CLAIMSLISTITEMMODEL_MODEL_DS"), ClaimsListItemModel.class).size());
	}

	@Test
	public void acceptedClaimViewShowsGroupsAndCompensation() throws Exception {
		// A read-only view of claim 8003.
		ManagerClaimFormTransformer t = new ManagerClaimFormTransformer(app, claim(8003));
		t.init(claim(8003));
		ClaimHeaderModel header = data(t, "CLAIM_HEADERMODEL_MODEL_DS");
		assertEquals("ПР-2026-0003", header.getClaimNumber());
		assertEquals("4500008013", header.getOrderNumber());
		Object items = data(t, "CLAIM_ITEMMODEL_MODEL_DS");
		// One datasource holds group rows, item rows and total rows together; rows picks out each
		// kind by class.
		assertEquals(2, rows(items, ClaimItemGroupModel.class).size());
		assertEquals(2, rows(items, ClaimItemModel.class).size());
		List<ClaimTotalItem> totals = rows(items, ClaimTotalItem.class);
		// The claim's total is the last total row, after the group totals.
		ClaimTotalItem claimTotal = totals.get(totals.size() - 1);
		assertTrue(claimTotal.isDocumentTotal());
		// 6 missing cases at 310.00 and 4 destroyed at 120.00
		assertEquals(0, claimTotal.getCompensationTotalCost().toBigDecimal().compareTo(new java.math.BigDecimal("2340")));
	}

	@Test
	public void acceptedClaimMadeEditableGoesBackToProcessing() throws Exception {
		ManagerClaimFormTransformer t = new ManagerClaimFormTransformer(app, claim(8003));
		t.init(claim(8003));
		// setEditable sends the accepted claim back, which a fresh read shows as PROCESSING.
		t.setEditable(t.getClaim());
		assertEquals(Claim.State.PROCESSING, stateOf(8003));
		// the informational letter is among the claim's documents
		ClaimDocsListFormTransformer docs = new ClaimDocsListFormTransformer(app, claim(8003));
		docs.init(claim(8003));
		// The second letter is the one this step added.
		assertEquals(2, docs.getClaim().getLetters().size());
		assertTrue(docs.getClaim().getLetters().get(1).getBody().startsWith("Претензия была возвращена"));
		// a letter sent that day, from the user signed in to the distributor, as the client's own
		ClaimDocsListItemModel row = rows(data(docs, "CLAIM_DOCS_LIST_ITEM_MODEL_DS"), ClaimDocsListItemModel.class).get(3);
		NoticeLetter letter = docs.getClaim().getLetters().get(1);
		assertEquals(java.util.Arrays.asList("Отправлено", AuDate.getCurrentDate().toString(), "Соколова Мария Игоревна", "Восток-Трейд"),
				java.util.Arrays.asList(row.getState(), String.valueOf(row.getDate()), letter.getFromField(), letter.getToField()));
	}

	@Test
	public void editedDecisionsAreSavedAndIncorrectOnesRefused() throws Exception {
		ManagerEditClaimFormTransformer t = editClaim(8001);
		// Claim 8001 can be edited, and its editable datasource holds four item rows.
		assertTrue(t.isEditable());
		List<ClaimItemModel> items = rows(data(t, "EDITABLE_CLAIM_ITEMMODEL_MODEL_DS"), ClaimItemModel.class);
		assertEquals(4, items.size());
		// accepting the cat food's damaged part (3 cases, only 2 sorted) makes the claim incorrect
		t.acceptAll();
		// save checks every item before storing and refuses the whole claim with one message.
		try {
			t.save("");
			fail("an item whose counts do not add up must be refused");
		} catch (AuErrorException e) {
			assertEquals("Претензия содержит некорректные элементы.", e.getMessage());
		}
		// The cat food's item is the third row; its destroyed count is corrected and handed back
		// by datasource name.
		ClaimItemModel catFood = rows(data(t, "EDITABLE_CLAIM_ITEMMODEL_MODEL_DS"), ClaimItemModel.class).get(2);
		catFood.setDesctructCasesCount(new AuDouble(2));
		t.update("EDITABLE_CLAIM_ITEMMODEL_MODEL_DS", catFood);
		t.save("");
		// A new transformer reads back the stored decisions; each item must be accepted, with the
		// SAP code as the failure message.
		ManagerEditClaimFormTransformer reopened = editClaim(8001);
		for (ClaimItemModel m : rows(data(reopened, "EDITABLE_CLAIM_ITEMMODEL_MODEL_DS"), ClaimItemModel.class)) {
			assertTrue(m.getSapCode(), m.isAccepted());
		}
	}

	@Test
	public void claimWaitingForItsDamageSortingListIsReadOnly() throws Exception {
		// Claim 8002 cannot be processed until its damage sorting list is sent.
		ManagerEditClaimFormTransformer t = new ManagerEditClaimFormTransformer(app, claim(8002));
		try {
			t.init(claim(8002));
			fail("the claim waits for its damage sorting list");
		} catch (AuWarningException e) {
			assertEquals("Акт разбраковки еще не готов. Невозможно обработать претензию.", e.getMessage());
		}
		// After the refused init the transformer stays read-only and reports no action as
		// available.
		assertFalse(t.isEditable());
		assertFalse(t.checkActionsStates());
	}

	@Test
	public void rejectedClaimIsRejectedOnReopening() throws Exception {
		// reject is stored straight away; a new read of 8006 shows REJECTED.
		editClaim(8006).reject();
		assertEquals(Claim.State.REJECTED, stateOf(8006));
	}

	@Test
	public void documentsListRowsAndButtons() throws Exception {
		ClaimDocsListFormTransformer t = new ClaimDocsListFormTransformer(app, claim(8001));
		t.init(claim(8001));
		List<ClaimDocsListItemModel> docs = rows(data(t, "CLAIM_DOCS_LIST_ITEM_MODEL_DS"), ClaimDocsListItemModel.class);
		assertEquals("Акт разбраковки", docs.get(0).getName());
		// updateButtonsState sets canOpen, canEdit and canCreate from the row given; the asserts
		// read those flags after each call.
		t.updateButtonsState(docs.get(0));
		assertTrue(t.isCanOpen());
		// The damage sorting list row can only be opened.
		assertFalse(t.isCanEdit() || t.isCanCreate());
		assertEquals("Письмо № 114/26", docs.get(2).getName());
		t.updateButtonsState(docs.get(3));
		assertTrue(t.isCanEdit());
		t.updateButtonsState(docs.get(4));
		assertTrue(t.isCanCreate());
	}

	@Test
	public void damageSortingListIsSortedSentAndRefusedWhenIncomplete() throws Exception {
		// The view shows the sorting list of claim 8002; its first row is item 100101.
		DamageSortingListFormTransformer view = new DamageSortingListFormTransformer(app, claim(8002));
		view.init(claim(8002));
		assertEquals("100101", rows(data(view, "DAMAGE_SORTING_LIST_ITEM_MODEL_DS"), DamageSortingListItemModel.class).get(0).getSapCode());

		EditDamageSortingListFormTransformer t = new EditDamageSortingListFormTransformer(app, claim(8002));
		t.init(claim(8002));
		try {
			// send checks each row's counts and names the first row whose counts are wrong.
			t.send("");
			fail("the bars are not sorted yet");
		} catch (AuErrorException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Количество в строке 100103"));
		}
		// The second row is item 100103; its for-sale and destroyed counts are filled in and
		// handed back before the list is sent again.
		DamageSortingListItemModel bars = rows(data(t, "EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS"), DamageSortingListItemModel.class).get(1);
		bars.setForSaleCasesCount(new AuDouble(5));
		bars.setDesctructCasesCount(new AuDouble(3));
		t.update("EDIT_DAMAGE_SORTING_LIST_ITEM_MODEL_DS", bars);
		t.send("");
		// editClaim would throw AuWarningException if the claim were still waiting for its list.
		editClaim(8002); // no longer waits for its list
	}

	@Test
	public void discountRequestIsEditedSavedAndChecked() throws Exception {
		EditDiscountRequestFormTransformer t = new EditDiscountRequestFormTransformer(app, claim(8001));
		t.init(claim(8001));
		// The header datasource's name is a constant on the transformer.
		assertEquals("Смирнов И.П.", ((DiscountRequestHeaderModel) data(t, EditDiscountRequestFormTransformer.HEADER_DS)).getAreaSalesManager());
		assertEquals(2, rows(data(t, "EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS"), DiscountRequestItemModel.class).size());
		// After switchList, which returns false here, the same datasource holds only the
		// discounted line and its total.
		assertFalse(t.switchList());
		Object shortList = data(t, "EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS");
		List<DiscountRequestItemModel> discounted = rows(shortList, DiscountRequestItemModel.class);
		assertEquals(1, discounted.size());
		// 6 cases at 250.00 with 20%
		assertEquals("300", rows(shortList, DiscountRequestTotalItemModel.class).get(0).getDiscountValue().toString());
		DiscountRequestItemModel chocolate = discounted.get(0);
		// A rate of 120 is outside 0 to 100, so send refuses it before anything is sent.
		chocolate.setRateOfDiscount(new AuDouble(120));
		t.update("EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS", chocolate);
		try {
			t.send("");
			fail("a rate above 100% must be refused");
		} catch (AuErrorException e) {
			assertEquals("Скидка в строке 100101 должна быть от 0 до 100%.", e.getMessage());
		}
		chocolate.setRateOfDiscount(new AuDouble(25));
		t.update("EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS", chocolate);
		// save stores the corrected rate without sending the request.
		t.save("");
		// Read back through a newly signed-in application, so the rate comes from the server; this
		// also makes that application AuToolkit's.
		EditDiscountRequestFormTransformer reopened = new EditDiscountRequestFormTransformer(standIn.signIn(), claim(8001));
		reopened.init(claim(8001));
		assertEquals("25", rows(data(reopened, "EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS"), DiscountRequestItemModel.class).get(0).getRateOfDiscount().toString());
	}

	@Test
	public void newDiscountRequestGetsTheClaimsLines() throws Exception {
		ClaimDocsListFormTransformer docs = new ClaimDocsListFormTransformer(app, claim(8006));
		docs.init(claim(8006));
		AuCriteria crit = new AuCriteria("ClaimId", "8006");
		// create returns the OID of the new request, which is added to the same criteria next to
		// the claim id.
		crit.setCriterion("OID", docs.create(DiscountRequest.class.getName(), crit));
		EditDiscountRequestFormTransformer t = new EditDiscountRequestFormTransformer(app, crit);
		t.init(crit);
		List<DiscountRequestItemModel> lines = rows(data(t, "EDIT_DISCOUNT_REQUEST_ITEM_MODEL_DS"), DiscountRequestItemModel.class);
		// The new request starts with the claim's single line and its quantity of 3.
		assertEquals(1, lines.size());
		assertEquals("3", lines.get(0).getQuantity().toString());
		try {
			t.send("");
			fail("a request without a reason must be refused");
		} catch (AuErrorException e) {
			assertEquals("Не указана причина запроса на скидку.", e.getMessage());
		}
	}

	@Test
	public void newLetterIsWrittenSentAndListedWithTheClaim() throws Exception {
		ClaimDocsListFormTransformer docs = new ClaimDocsListFormTransformer(app, claim(8003));
		docs.init(claim(8003));
		// A new letter for claim 8003, created without the Template criterion.
		OID oid = docs.create(NoticeLetter.class.getName(), new AuCriteria("ClaimId", "8003"));
		AuCriteria letter = new AuCriteria("OID", oid.toString());
		EditNoticeLetterFormTransformer t = new EditNoticeLetterFormTransformer(app, letter);
		t.init(letter);
		NoticeLetterModel header = data(t, "EDIT_NOTICE_LETTER_HEADER_MODEL_DS");
		// The new letter's sender is the signed-in user and its recipient is the distributor.
		assertEquals("Соколова Мария Игоревна", header.getFromField());
		assertEquals("Восток-Трейд", header.getToField());
		try {
			t.send("");
			fail("a letter without text must be refused");
		} catch (AuErrorException e) {
			assertEquals("Текст письма не заполнен.", e.getMessage());
		}
		NoticeLetterModel body = data(t, "EDIT_NOTICE_LETTER_MODEL_DS");
		// The body is an empty string, not null, so the text area has a value to show.
		assertEquals("the text area shows an empty text", "", body.getBody());
		body.setBody("Кредит-нота отправлена почтой.");
		// The new body reaches the transformer only through update with the datasource name; send
		// then stores and sends it.
		t.update("EDIT_NOTICE_LETTER_MODEL_DS", body);
		t.send("");

		// A view transformer reads the sent letter back by its OID.
		NoticeLetterFormTransformer view = new NoticeLetterFormTransformer(app, letter);
		view.init(letter);
		assertEquals(body.getBody(), ((NoticeLetterModel) data(view, "NOTICE_LETTER_MODEL_DS")).getBody());
		ClaimDocsListFormTransformer reopened = new ClaimDocsListFormTransformer(app, claim(8003));
		reopened.init(claim(8003));
		// The new letter is listed with the claim's documents, six rows in all.
		assertEquals(6, rows(data(reopened, "CLAIM_DOCS_LIST_ITEM_MODEL_DS"), ClaimDocsListItemModel.class).size());
	}

	@Test
	public void letterFromTheTemplateStartsWithItsText() throws Exception {
		ClaimDocsListFormTransformer docs = new ClaimDocsListFormTransformer(app, claim(8003));
		docs.init(claim(8003));
		AuCriteria fromTemplate = new AuCriteria("ClaimId", "8003");
		// With Template set to "true" the new letter's body starts with the template text.
		fromTemplate.setCriterion("Template", "true");
		AuCriteria letter = new AuCriteria("OID", docs.create(NoticeLetter.class.getName(), fromTemplate).toString());
		EditNoticeLetterFormTransformer t = new EditNoticeLetterFormTransformer(app, letter);
		t.init(letter);
		assertTrue(((NoticeLetterModel) data(t, "EDIT_NOTICE_LETTER_MODEL_DS")).getBody().startsWith("Сообщаем, что претензия рассмотрена"));
		fromTemplate.setCriterion("Template", "false");
		letter = new AuCriteria("OID", docs.create(NoticeLetter.class.getName(), fromTemplate).toString());
		// The same transformer is given init again with the second letter, created with Template
		// set to "false", whose body is empty.
		t.init(letter);
		assertEquals("", ((NoticeLetterModel) data(t, "EDIT_NOTICE_LETTER_MODEL_DS")).getBody());
	}

	@Test
	public void claimAndItsDiscountRequestPrint() throws Exception {
		ManagerClaimFormTransformer t = new ManagerClaimFormTransformer(app, claim(8001));
		t.init(claim(8001));
		// The claim prints through ClaimDelegate with the printable claim form's class name.
		assertPrints(new ClaimDelegate(t.getClaim(), PrintableClaimForm.class.getName()));
		EditDiscountRequestFormTransformer request = new EditDiscountRequestFormTransformer(app, claim(8001));
		request.init(claim(8001));
		// The discount request prints through AbstractClaimDocumentDelegate with its own printable
		// form.
		assertPrints(new AbstractClaimDocumentDelegate(request.getDiscountRequest(), PrintableDiscountRequestForm.class.getName()));
	}

	/**
	 * Renders page 0 into an off-screen 600 × 850 RGB image with a default PageFormat and only
	 * checks that the page exists, so a printable that throws fails the test.
	 */
	private static void assertPrints(Printable printable) throws Exception {
		BufferedImage page = new BufferedImage(600, 850, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, printable.print(page.createGraphics(), new PageFormat(), 0));
	}
}
