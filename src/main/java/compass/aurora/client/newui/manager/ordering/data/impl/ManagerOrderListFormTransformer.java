/*
 * Reads a distributor's orders in init and keeps them, with the header texts, in fields that
 * refresh converts into the header and the order rows. Init copies the prefilter criteria into a
 * fresh AuCriteria for the server, then completes the orders' last statuses. The static helpers
 * latest, isBefore, isConfirmable, isUnconfirmable, unconfirm and toStatus hold the status rules,
 * and ManagerOrderDetailsFormTransformer uses them too. Reload with a status model updates one
 * order in place instead of reading the list again.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.Order;
import compass.aurora.business.OrderList;
import compass.aurora.business.OrderStatus;
import compass.aurora.business.OrderStatusList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.ManagerOrderListItemBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.OrderListHeaderBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.OrderStatusModelBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListHeaderModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListItemModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderListItemModelList;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModelList;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.Directory;
import core.aurora.service.OID;

/**
 * Transformer of a distributor's order list. The parameter is the criteria the order list
 * prefilter gives: DistributorId (OID), DateFrom and DateTo (dd.MM.yyyy), OrderStatusList (the
 * codes of the chosen statuses, comma separated) and, when an address was chosen, AddressId. The
 * header shows the distributor, the address and the dates; the items are the orders with their
 * last status. Delivery of an order is confirmed when its goods are invoiced and not confirmed
 * yet, and the confirmation is undone while it is the order's last status.
 */
public class ManagerOrderListFormTransformer extends AbstractTransformer {

	/**
	 * State of the last init: the distributor, its orders and the header texts; all are null
	 * before the first init.
	 */
	private Distributor distributor;
	private OrderList orderList;
	private String dateFrom;
	private String dateTo;
	private String addressData;

	public ManagerOrderListFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERLISTHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(new OrderListHeaderBOWrapper());
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERLISTITEMMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(new ManagerOrderListItemBOWrapper());
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("ORDERLISTHEADERMODEL_MODEL_DS")) {
			// The header model is converted from the distributor, then takes the address text and
			// the dates init stored as plain strings.
			OrderListHeaderModel model = (OrderListHeaderModel) datasource.getWrapper().convertToDataModel(distributor, OrderListHeaderModel.class.getName());
			model.setAddress(addressData);
			model.setDateFrom(dateFrom);
			model.setDateTo(dateTo);
			datasource.setData(model);
		} else if (datasource.getName().equalsIgnoreCase("ORDERLISTITEMMODEL_MODEL_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModelList(orderList, OrderListItemModelList.class.getName()));
		}
	}

	/**
	 * With an order status (after a confirmation or its undoing) the status becomes the last
	 * status of its order in the list; with anything else the list is read again with the stored
	 * criteria.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		if (param instanceof OrderStatusModel) {
			OrderStatusModel statusModel = (OrderStatusModel) param;
			// The order is found by the model's order id, or by the model's own id when that is
			// missing. Example: a model with order id 42 gives the order with OID 42 in the held
			// list a new last status without asking the server; an order not in the list is left
			// alone.
			Integer orderId = statusModel.getOrderId() != null ? statusModel.getOrderId() : Integer.valueOf(statusModel.getId());
			Order order = (Order) orderList.getBO(new OID(orderId.intValue()));
			if (order != null) {
				order.setLastStatus(toStatus(statusModel, order.getOid()));
			}
		} else {
			// Any other param re-reads the whole list with the stored criteria.
			init(null);
		}
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	@Override
	public void init(Object param) throws Exception {
		// null or an EmptyFilterStub keep the criteria of the last init
		if (param != null && !(param instanceof EmptyFilterStub)) {
			this.param = param;
		}
		AuCriteria inputFilter = (AuCriteria) this.param;

		// The distributor is read from the server by the DistributorId criterion on every init.
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(inputFilter.getCriterion("DistributorId")));
		dateFrom = inputFilter.getCriterion("DateFrom");
		dateTo = inputFilter.getCriterion("DateTo");

		// A fresh criteria object is sent, carrying the distributor's own OID and only the keys
		// this method copies over.
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("DistributorId", distributor.getOid().toString());
		criteria.setCriterion("DateFrom", dateFrom);
		criteria.setCriterion("DateTo", dateTo);
		// The status filter is passed on only when the prefilter set it; otherwise no
		// OrderStatusList criterion is sent.
		if (inputFilter.containsKey("OrderStatusList")) {
			criteria.setCriterion("OrderStatusList", inputFilter.getCriterion("OrderStatusList"));
		}
		if (inputFilter.containsKey("AddressId") && inputFilter.getCriterion("AddressId") != null) {
			OID addressOid = new OID(inputFilter.getCriterion("AddressId"));
			Address address = distributor.getAddresses() == null ? null : (Address) distributor.getAddresses().getBO(addressOid);
			// Example: an AddressId of 17 that is not among the distributor's addresses makes the
			// header show 17 itself; a known one shows its address name.
			addressData = address == null ? inputFilter.getCriterion("AddressId") : address.getAddressName();
			// Unlike the other criteria, the address goes to the server as an OID object, not a
			// string.
			criteria.setCriterion("AddressId", addressOid);
		} else {
			// Without an address the header shows Все and no AddressId criterion is sent.
			addressData = "Все";
		}
		orderList = (OrderList) objectStorage.get(OrderList.class.getName(), criteria);
		// The list shows each order's last status. An order read without it gets the latest of its
		// statuses; an order with no status at all cannot be shown and is left out.
		for (Object o : new BusinessObjectList(orderList)) {
			Order order = (Order) o;
			if (order.getLastStatus() == null) {
				OrderStatus last = latest((OrderStatusList) objectStorage.get(OrderStatusList.class.getName(),
						new AuCriteria("OrderId", order.getOid().toString())), null);
				if (last == null) {
					orderList.removeOid(order.getOid());
				} else {
					order.setLastStatus(last);
				}
			}
		}
	}

	/**
	 * The latest of the statuses (the later in the list of two of the same date), leaving one
	 * out; null when there is none.
	 */
	static OrderStatus latest(OrderStatusList statuses, OrderStatus except) {
		OrderStatus last = null;
		for (Object o : statuses) {
			OrderStatus status = (OrderStatus) o;
			// A status replaces the current one unless it is strictly earlier, so ties and undated
			// statuses go to the later one in the list. Example: statuses dated day 1, day 3 and
			// day 3 give the third. The excepted status is skipped by identity, not by OID.
			if (status != except && !isBefore(status, last)) {
				last = status;
			}
		}
		return last;
	}

	/**
	 * Whether the delivery of the selected order may be confirmed: its goods are invoiced (the
	 * last status is a delivery note, also the KZ one) and not yet confirmed.
	 */
	public boolean confirmDeliveryIsAllowed(Object selected) {
		Order order = orderOf(selected);
		// False when nothing suitable is selected or the list has not been read yet.
		return order != null && isConfirmable(order.getLastStatus());
	}

	/**
	 * Whether the confirmation of the selected order's delivery may be undone: it is the order's
	 * last status.
	 */
	public boolean unconfirmDeliveryIsAllowed(Object selected) {
		Order order = orderOf(selected);
		return order != null && isUnconfirmable(order.getLastStatus());
	}

	/**
	 * Undoes the confirmation of the selected order's delivery: the confirmation status is
	 * deleted, and the status before it becomes the order's last status.
	 *
	 * @return that status, for the list to show
	 * @throws AuErrorException when the order's last status is no confirmation
	 */
	public OrderStatusModel unconfirmDelivery(Object selected) throws Exception {
		Order order = orderOf(selected);
		if (order == null) {
			throw new AuErrorException("Не выбран заказ");
		}
		return unconfirm(application, order);
	}

	/**
	 * Deletes the order's latest confirmation status (as the server lists the order's statuses)
	 * and gives the latest status left, as a row model; it becomes the order's last status. A
	 * confirmation that is no longer the order's last status is not undone.
	 */
	static OrderStatusModel unconfirm(Application application, Order order) throws Exception {
		// The statuses are read from the server, not taken from the held list, so the confirmation
		// found is the latest one the server knows, by the same tie rule as latest.
		OrderStatusList statuses = (OrderStatusList) application.getObjectStorage().get(OrderStatusList.class.getName(),
				new AuCriteria("OrderId", order.getOid().toString()));
		OrderStatus confirmation = null;
		for (Object o : statuses) {
			OrderStatus status = (OrderStatus) o;
			if (status.getOperation() == Directory.OPERATION.CONFIRM_DELIVERY && !isBefore(status, confirmation)) {
				confirmation = status;
			}
		}
		// Two checks run before anything is deleted: a confirmation must exist, and the order's
		// held last status must be a confirmation.
		if (confirmation == null) {
			throw new AuErrorException("Доставка заказа не подтверждена");
		}
		if (!isUnconfirmable(order.getLastStatus())) {
			throw new AuErrorException("Последний статус заказа не подтверждение доставки");
		}
		application.getObjectStorage().delete(OrderStatus.class.getName(), confirmation.getOid());

		// latest leaves out the confirmation just deleted, using the list read above.
		OrderStatus last = latest(statuses, confirmation);
		if (last == null) {
			throw new AuErrorException("У заказа нет статусов до подтверждения доставки");
		}
		order.setLastStatus(last);
		OrderStatusModelBOWrapper wrapper = new OrderStatusModelBOWrapper();
		wrapper.setOrder(order);
		// The status is wrapped in a one-element list to reuse the list conversion, and the single
		// model made is returned.
		OrderStatusList one = new OrderStatusList();
		one.add(last);
		OrderStatusModelList models = (OrderStatusModelList) wrapper.convertToDataModelList(one, OrderStatusModelList.class.getName());
		return (OrderStatusModel) models.get(0);
	}

	/** Whether the status is dated before the other one (never before none; undated ones tie). */
	private static boolean isBefore(OrderStatus status, OrderStatus other) {
		// Returning false for a missing other makes the first status examined always taken, and a
		// missing date on either side counts as a tie.
		if (other == null || status.getStatusDate() == null || other.getStatusDate() == null) {
			return false;
		}
		return status.getStatusDate().getDate().compareTo(other.getStatusDate().getDate()) < 0;
	}

	/** Invoiced (also in KZ) and not confirmed: the delivery may be confirmed. */
	static boolean isConfirmable(OrderStatus last) {
		// A last status with no operation, or no last status at all, is never confirmable.
		return last != null && last.getOperation() != null
				&& (last.getOperation() == Directory.OPERATION.CREATE_INVOICE
				|| last.getOperation() == Directory.OPERATION.CREATE_INVOICE_KZ);
	}

	/** The confirmation is the last status: it may be undone. */
	static boolean isUnconfirmable(OrderStatus last) {
		return last != null && last.getOperation() == Directory.OPERATION.CONFIRM_DELIVERY;
	}

	/** The order status a row model stands for; the operation by its code, else by its name. */
	static OrderStatus toStatus(OrderStatusModel model, OID orderId) {
		OrderStatus status = new OrderStatus(new OID(model.getId()));
		status.setOrderId(orderId);
		// The loop does not stop at a match, so if several operations match, the last one wins;
		// when none matches, the operation stays unset. Example: a model without a code whose
		// operation name equals CONFIRM_DELIVERY's name gets CONFIRM_DELIVERY.
		for (Directory.OPERATION operation : Directory.OPERATION.values()) {
			if (model.getOperation() != null ? operation.getCode() == model.getOperation().intValue()
					: operation.getName().equals(model.getOperationName())) {
				status.setOperation(operation);
			}
		}
		status.setStatusDate(model.getStatusDate());
		status.setRemark(model.getRemark());
		return status;
	}

	private Order orderOf(Object selected) {
		// Null for anything but an order row, and before init has read the list.
		if (!(selected instanceof OrderListItemModel) || orderList == null) {
			return null;
		}
		return (Order) orderList.getBO(new OID(((OrderListItemModel) selected).getId()));
	}

	public OrderList getOrderList() {
		return orderList;
	}
}
