/*
 * Tests the inquiry screens of the ordering module on top of OrderingStandIn, whose application,
 * signIn, selection, data and rows it uses. Each test builds a transformer from a criteria or
 * selection, calls init with its getParam, reads typed models by datasource name and checks them.
 * The distributor tree is the parameter for the distributor list, and a chosen distributor is the
 * parameter for its address list. After a change, a second Application from signIn reads the
 * server directly, so the check does not rest on what the transformer holds.
 */
package compass.aurora.client.newui.manager.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.Inquiry;
import compass.aurora.business.InquiryList;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.ordering.data.impl.*;
import compass.aurora.client.newui.manager.ordering.data.model.*;
import compass.aurora.client.newui.manager.ordering.widget.commands.impl.ManagerInquiryListFormCommands;
import compass.aurora.client.newui.print.impl.InquiryDelegate;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.tracking.print.InquiryPrintableForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

import org.junit.*;

/**
 * Inquiries through their transformers against the stand-in: distributor selection, inquiry list
 * (address filter, deleting), inquiry form and printout.
 */
public class InquiryScreensTest extends OrderingStandIn {


	@Test
	public void selectionGivesDistributorsAndTheirAddressesAfterAllAddresses() throws Exception {
		DistributorListOrderInquiryTransformer transformer = new DistributorListOrderInquiryTransformer(application);
		transformer.init(null);
		// The filter tree is passed on as the distributor list's parameter, so the list follows
		// the tree's checks as loaded.
		FiltersGroupModel tree = data(transformer, "SINGLE_FILTER_MODEL_DS", null);
		List<DistributorModel> distributors = rows(data(transformer, "DISTRIBUTOR_MODEL_DS", tree), DistributorModel.class);
		// the inactive distributor 103 starts filtered out
		DistributorModel vostok = null;
		for (DistributorModel distributor : distributors) {
			assertTrue(distributor.isActive());
			vostok = distributor.getId() == 101 ? distributor : vostok;
		}
		// Distributor 101's addresses: first the all-addresses entry with id OID.NEGATIVE and name
		// ALL_ADDRESSES, then the real ones with 201 first, three entries in all.
		List<AddressModel> addresses = rows(data(transformer, "ADDRESS_MODEL_DS", vostok), AddressModel.class);
		assertEquals(3, addresses.size());
		assertEquals(OID.NEGATIVE.toInt(), addresses.get(0).getId());
		assertEquals(DistributorListOrderInquiryTransformer.ALL_ADDRESSES, addresses.get(0).getName());
		assertEquals(201, addresses.get(1).getId());
	}

	@Test
	public void inquiryListIsNarrowedToTheChosenAddress() throws Exception {
		// Distributor 101 narrowed to address 202; the header shows that address and only one
		// inquiry remains.
		ManagerInquiryListFormTransformer tver = new ManagerInquiryListFormTransformer(application, selection("OID", new OID(101), 202));
		tver.init(tver.getParam());
		InquiryListHeaderModel header = data(tver, "INQUIRYLISTHEADERMODEL_MODEL_DS", null);
		assertEquals("Тверь, пр. Ленина, 15", header.getAddress());
		List<InquiryListItemModel> items = rows(data(tver, "INQUIRYLISTITEMMODEL_MODEL_DS", null), InquiryListItemModel.class);
		assertEquals(1, items.size());
		assertEquals("З-6103", items.get(0).getNumber());
		assertEquals(Integer.valueOf(1), items.get(0).getIsDD());
		assertEquals("RUB", items.get(0).getCurrencyName());
	}

	@Test
	public void onlyAnUnsentInquiryIsDeletedAndStaysDeleted() throws Exception {
		// A null address keeps all of distributor 101's addresses, so both the sent and the draft
		// inquiry are in the list.
		ManagerInquiryListFormTransformer transformer = new ManagerInquiryListFormTransformer(application, selection("OID", new OID(101), null));
		transformer.init(transformer.getParam());
		List<InquiryListItemModel> items = rows(data(transformer, "INQUIRYLISTITEMMODEL_MODEL_DS", null), InquiryListItemModel.class);
		InquiryListItemModel sent = find(items, "З-6101");
		InquiryListItemModel draft = find(items, "З-6102");
		assertFalse(ManagerInquiryListFormCommands.isDeletable(sent));
		// the totals the inquiry's view computes from its lines (see inquiryFormGroupsTheLines...)
		assertEquals(110 * 500 + 40 * 720 + 240 * 410.5, sent.getTotalLowCost().doubleValue(), 0.001);
		assertEquals(907, sent.getTotalWeightBrutto().doubleValue(), 0.001);
		assertTrue(ManagerInquiryListFormCommands.isDeletable(draft));

		// Deleting the draft removes it from the list this same transformer reads, one row fewer.
		transformer.delete(draft);
		assertEquals(items.size() - 1, rows(data(transformer, "INQUIRYLISTITEMMODEL_MODEL_DS", null), InquiryListItemModel.class).size());
		// what another workstation reads afterwards
		Application other = signIn();
		AuCriteria criteria = new AuCriteria("DistributorId", "101");
		assertEquals(items.size() - 1, ((InquiryList) other.getObjectStorage().get(InquiryList.class.getName(), criteria)).size());
		// Reading the deleted inquiry by its OID must throw AuException.
		try {
			other.getObjectStorage().get(Inquiry.class.getName(), new OID(6102));
			fail("the deleted inquiry must be gone");
		} catch (AuException e) {
			// expected
		}
	}

	@Test
	public void inquiryFormGroupsTheLinesWithTotalsAndPrints() throws Exception {
		ManagerInquiryFormTransformer transformer = new ManagerInquiryFormTransformer(application, new AuCriteria(new OID(6101)));
		transformer.init(transformer.getParam());
		InquiryHeaderModel header = data(transformer, "INQUIRYHEADERMODEL_MODEL_DS", null);
		assertEquals("VT01 З-6101 RUB", header.getClientCode() + " " + header.getNumber() + " " + header.getCurrencyName());

		// One list holds group, item and total rows together; rows here keeps only elements of the
		// asked class, as the counts of 2, 3 and 3 from the same list show.
		Object list = data(transformer, "INQUIRYITEMMODEL_MODEL_DS", null);
		assertEquals(2, rows(list, InquiryGroupItemModel.class).size());
		List<InquiryItemModel> items = rows(list, InquiryItemModel.class);
		assertEquals(3, items.size());
		assertEquals("Батончик шоколадный 50 г", items.get(0).getName());
		// 1 pallet of 100 cases and 10 cases at 500
		assertEquals(110, items.get(0).getTotalCases().intValue());
		List<InquiryItemTotal> totals = rows(list, InquiryItemTotal.class);
		assertEquals(3, totals.size());
		// The third total is the one flagged as the document total.
		InquiryItemTotal document = totals.get(2);
		assertTrue(document.isDocumentTotal());
		// 110 + 40 (2 layers of 20) + 240 (2 pallets of 120)
		assertEquals(390, document.getTotalCases().intValue());
		assertEquals(110 * 500 + 40 * 720 + 240 * 410.5, document.getTotalLowCost().doubleValue(), 0.001);

		// Page 0 is printed onto an off-screen 600 by 800 image, so the printout is checked
		// without a printer.
		Printable printout = new InquiryDelegate(transformer.getInquiry(), InquiryPrintableForm.class.getName());
		Graphics2D g = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).createGraphics();
		assertEquals(Printable.PAGE_EXISTS, printout.print(g, new PageFormat(), 0));
	}

	/**
	 * Matches by number; none raises AssertionError naming the inquiry.
	 */
	private static InquiryListItemModel find(List<InquiryListItemModel> items, String number) {
		for (InquiryListItemModel item : items) {
			if (number.equals(item.getNumber())) {
				return item;
			}
		}
		throw new AssertionError("no inquiry " + number);
	}
}
