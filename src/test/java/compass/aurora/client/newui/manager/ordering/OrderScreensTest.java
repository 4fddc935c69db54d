/*
 * Tests the order screens of the ordering module on top of OrderingStandIn's application, signIn,
 * selection, data and rows. The list is reached as the prefilter would reach it: the prefilter is
 * initialised for distributor 101, every status code it offers is joined into the OrderStatusList
 * criterion, and the list transformer is built and initialised from that. Confirmations, undone
 * deliveries and deleted delivery notes are then read back through a fresh signIn, so the checks
 * show what the server holds. The order form and details are built from an AuCriteria holding the
 * order's OID.
 */
package compass.aurora.client.newui.manager.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import compass.aurora.business.OrderStatusList;
import compass.aurora.business.orders.DeliveryNote;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.ordering.data.impl.*;
import compass.aurora.client.newui.manager.ordering.data.model.*;
import compass.aurora.client.newui.print.impl.OrderDelegate;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.tracking.print.OrderBOPrintableForm;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

import org.junit.*;

/**
 * Orders through their transformers against the stand-in: prefilter, list with confirming and
 * undoing delivery, order form and printout, details with the delivery note.
 */
public class OrderScreensTest extends OrderingStandIn {


	/** The order list as the prefilter hands it over: all statuses of distributor 101. */
	private ManagerOrderListFormTransformer orderList(Integer addressId) throws Exception {
		// Seven status filters give seven codes joined with commas; no comma goes before the
		// first, because the separator is left out while the builder is empty.
		ManagerOrderListPrefilterFormTransformer prefilter = new ManagerOrderListPrefilterFormTransformer(application, null);
		prefilter.init(selection("DistributorId", new OID(101), addressId));
		// not an ICB distributor: no KZ invoice, no ICB statuses
		assertEquals(7, prefilter.getFiltersModelList().size());
		StringBuilder statuses = new StringBuilder();
		for (SingleFilterModel model : prefilter.getFiltersModelList()) {
			statuses.append(statuses.length() == 0 ? "" : ",").append(((TreeFilterOperationModel) model).getCode());
		}
		// The distributor's OID is taken back from the prefilter, so the list gets the distributor
		// the prefilter resolved.
		AuCriteria criteria = selection("DistributorId", prefilter.getDistributor().getOid(), addressId);
		criteria.setCriterion("OrderStatusList", statuses.toString());
		ManagerOrderListFormTransformer transformer = new ManagerOrderListFormTransformer(application, criteria);
		transformer.init(criteria);
		return transformer;
	}

	@Test
	public void orderListShowsLastStatusesAndWhichDeliveryMayBeConfirmed() throws Exception {
		ManagerOrderListFormTransformer transformer = orderList(null);
		// With no address chosen the header shows the all-addresses label.
		assertEquals("Все", ((OrderListHeaderModel) data(transformer, "ORDERLISTHEADERMODEL_MODEL_DS", null)).getAddress());
		List<OrderListItemModel> orders = rows(data(transformer, "ORDERLISTITEMMODEL_MODEL_DS", null), OrderListItemModel.class);
		OrderListItemModel invoiced = find(orders, 6201);
		OrderListItemModel confirmed = find(orders, 6202);
		OrderListItemModel planned = find(orders, 6203);
		assertEquals("З-6101", invoiced.getInquiryNumber());
		assertEquals("Выписана товарная накладная", invoiced.getOrderStatus());
		// Confirming and undoing exclude each other for an order, and an order in an earlier state
		// allows neither.
		assertTrue(transformer.confirmDeliveryIsAllowed(invoiced));
		assertFalse(transformer.unconfirmDeliveryIsAllowed(invoiced));
		assertTrue(transformer.unconfirmDeliveryIsAllowed(confirmed));
		assertFalse(transformer.confirmDeliveryIsAllowed(confirmed));
		assertFalse(transformer.confirmDeliveryIsAllowed(planned));

		// Narrowed to address 202, 6203 is present and 6201 and 6202 are not.
		List<OrderListItemModel> tver = rows(data(orderList(202), "ORDERLISTITEMMODEL_MODEL_DS", null), OrderListItemModel.class);
		find(tver, 6203);
		for (OrderListItemModel order : tver) {
			assertTrue("only the orders to Tver", order.getId() != 6201 && order.getId() != 6202);
		}
	}

	@Test
	public void orderListHoldsTheChosenStatusesAndPeriodOnly() throws Exception {
		AuCriteria criteria = selection("DistributorId", new OID(101), null);
		// Status code 400 alone leaves only order 6202.
		criteria.setCriterion("OrderStatusList", "400");
		ManagerOrderListFormTransformer transformer = new ManagerOrderListFormTransformer(application, criteria);
		transformer.init(criteria);
		List<OrderListItemModel> orders = rows(data(transformer, "ORDERLISTITEMMODEL_MODEL_DS", null), OrderListItemModel.class);
		assertEquals(1, orders.size());
		assertEquals(6202, orders.get(0).getId());

		criteria.setCriterion("OrderStatusList", "100,200,250,300,400,500,900");
		criteria.setCriterion("DateFrom", "10.12.2026");
		criteria.setCriterion("DateTo", "10.12.2026");
		// Calling init again on the same transformer with the changed criteria replaces its rows;
		// all seven codes over a one-day period give none.
		transformer.init(criteria);
		assertEquals(0, rows(data(transformer, "ORDERLISTITEMMODEL_MODEL_DS", null), OrderListItemModel.class).size());
	}

	@Test
	public void confirmingAndUndoingDeliveryChangeTheOrdersStatuses() throws Exception {
		// the confirmation dialog of order 6201 saves a new status
		ManagerDeliveryConfirmDialogTransformer dialog = new ManagerDeliveryConfirmDialogTransformer(application, Integer.valueOf(6201));
		dialog.init(Integer.valueOf(6201));
		OrderStatusModel confirmation = data(dialog, "DELIVERYCONFIRMSTATUSMODEL_MODEL_DS", null);
		assertEquals(6201, confirmation.getId());
		// a day after tomorrow is refused, and nothing is saved
		AuDate now = confirmation.getStatusDate();
		// Two days ahead is refused, and a fresh session still reads three statuses for 6201, so
		// nothing was saved.
		confirmation.setStatusDate(now.addDays(2));
		try {
			dialog.save("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS");
			fail("a delivery after tomorrow cannot be confirmed");
		} catch (AuErrorException e) {
			assertEquals(3, statusesOf(6201, signIn()).size());
		}
		confirmation.setStatusDate(now);
		// With the current date the save goes through and the server holds a fourth status.
		dialog.save("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS");
		assertEquals(4, statusesOf(6201, signIn()).size());

		ManagerOrderListFormTransformer transformer = orderList(null);
		List<OrderListItemModel> orders = rows(data(transformer, "ORDERLISTITEMMODEL_MODEL_DS", null), OrderListItemModel.class);
		assertTrue("a list read again shows the new status", transformer.unconfirmDeliveryIsAllowed(find(orders, 6201)));
		// Reloading with the saved status must leave 6201 still open for undoing.
		transformer.reload("ORDERLISTITEMMODEL_MODEL_DS", confirmation);
		assertTrue(transformer.unconfirmDeliveryIsAllowed(find(orders, 6201)));

		// undoing the confirmation of 6202 deletes it; the invoice before it is the last status
		OrderStatusModel last = transformer.unconfirmDelivery(find(orders, 6202));
		assertEquals("Выписана товарная накладная", last.getOperationName());
		// The returned model is the status now last, carrying its delivery note code; 6202 can be
		// confirmed again and the server holds two statuses.
		assertEquals("0090006402", last.getDeliveryNoteSapCode());
		assertTrue(transformer.confirmDeliveryIsAllowed(find(orders, 6202)));
		OrderStatusList left = statusesOf(6202, signIn());
		assertEquals(2, left.size());
		try {
			// 6203 was never confirmed, so undoing it is refused.
			transformer.unconfirmDelivery(find(orders, 6203));
			fail("an unconfirmed delivery cannot be unconfirmed");
		} catch (AuErrorException e) {
			assertEquals("Доставка заказа не подтверждена", e.getMessage());
		}
	}

	@Test
	public void orderFormShowsTheLinesBesideTheInquiryAndPrints() throws Exception {
		ManagerOrderFormTransformer transformer = new ManagerOrderFormTransformer(application, new AuCriteria(new OID(6201)));
		transformer.init(transformer.getParam());
		OrderHeaderModel header = data(transformer, "ORDERHEADERMODEL_MODEL_DS", null);
		assertEquals("З-6101 0080006201", header.getInquiryNumber() + " " + header.getSapCode());

		Object list = data(transformer, "ORDERITEMMODEL_MODEL_DS", null);
		// The second item row is the nut bar.
		OrderItemModel nutBar = rows(list, OrderItemModel.class).get(1);
		// the order holds one layer of the two the inquiry asked for
		assertEquals("100012", nutBar.getSapCode());
		assertEquals(Integer.valueOf(2), nutBar.getInquiryLayer());
		assertEquals(20, nutBar.getTotalCases().intValue());
		assertEquals(40, nutBar.getInquiryTotalCases().intValue());
		List<OrderTotalItemModel> totals = rows(list, OrderTotalItemModel.class);
		// Totals come as strings; the order's 370 is the inquiry's 390 less the nut bar's missing
		// 20 cases, 390 − 20 = 370.
		assertEquals("370", totals.get(totals.size() - 1).getTotalCases());
		assertEquals("390", totals.get(totals.size() - 1).getInquiryTotalCases());

		Printable printout = new OrderDelegate(transformer.getOrder(), OrderBOPrintableForm.class.getName());
		assertEquals(Printable.PAGE_EXISTS, printout.print(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).createGraphics(), new PageFormat(), 0));
	}

	@Test
	public void orderDetailsShowDeliveryAndDeleteTheDeliveryNote() throws Exception {
		AuCriteria criteria = new AuCriteria(new OID(6201));
		ManagerOrderDetailsFormTransformer transformer = new ManagerOrderDetailsFormTransformer(application, criteria);
		transformer.init(criteria);
		OrderDetailsHeaderModel header = data(transformer, "ORDERDETAILSHEADERMODEL_MODEL_DS", null);
		// The notes list begins with the note's code followed by a space.
		assertTrue(header.getDeliveryNotesList().startsWith("0090006401 "));
		assertEquals("Иванов Пётр", header.getDriverName());
		// the distributor and the totals as the order's own form shows them
		assertEquals("VT01 Восток-Трейд", header.getDistributorCode() + " " + header.getDistributorName());
		assertEquals("843 167920.00 RUB", header.getTotalWeightBrutto() + " " + header.getCostWithoutDiscounts());
		List<OrderStatusModel> statuses = rows(data(transformer, "ORDERSTATUSMODEL_MODEL_DS", null), OrderStatusModel.class);
		assertEquals(3, statuses.size());
		assertTrue(transformer.confirmDeliveryIsAllowed());
		OrderStatusModel invoice = statuses.get(2);
		// Only the invoice status, third in the list, offers deleting its delivery note; the first
		// status does not.
		assertTrue(transformer.deleteDeliveryNoteIsAllowed(invoice));
		assertFalse(transformer.deleteDeliveryNoteIsAllowed(statuses.get(0)));

		// After deleting, a fresh session must fail to read delivery note 6401.
		transformer.deleteDeliveryNote(invoice);
		try {
			signIn().getObjectStorage().get(DeliveryNote.class.getName(), new OID(6401));
			fail("the delivery note must be gone");
		} catch (AuException e) {
			// expected
		}
	}

	/**
	 * Reads through the Application it is given; callers pass a fresh signIn so the count comes
	 * from the server.
	 */
	private static OrderStatusList statusesOf(int orderId, Application application) throws Exception {
		return (OrderStatusList) application.getObjectStorage().get(OrderStatusList.class.getName(),
				new AuCriteria("OrderId", String.valueOf(orderId)));
	}

	/**
	 * Matches by id; none raises AssertionError naming the order.
	 */
	private static OrderListItemModel find(List<OrderListItemModel> orders, int id) {
		for (OrderListItemModel order : orders) {
			if (order.getId() == id) {
				return order;
			}
		}
		throw new AssertionError("no order " + id);
	}
}
