/*
 * Reads the order details in init and only converts them afterwards. Init fills the order (through
 * a ManagerOrderFormTransformer, so it is set up like the order form), its statuses and its
 * shipment, and refresh turns these fields into the header or the status rows. Init must therefore
 * run before any refresh, and reload simply repeats it with the stored criteria. The rules for
 * confirming and undoing delivery are the static helpers of ManagerOrderListFormTransformer,
 * applied to the order's last status.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Order;
import compass.aurora.business.OrderStatus;
import compass.aurora.business.OrderStatusList;
import compass.aurora.business.ShipmentOrder;
import compass.aurora.business.orders.DeliveryNote;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.ManagerOrderDetailsHeaderBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.OrderStatusModelBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

/**
 * Transformer of the order details: the order with its delivery notes, invoices and shipment in
 * the header (ORDERDETAILSHEADERMODEL_MODEL_DS) and the history of its statuses below
 * (ORDERSTATUSMODEL_MODEL_DS). The parameter is the criteria with the order's OID. Confirming the
 * delivery and undoing it follow the rules of the order list (ManagerOrderListFormTransformer);
 * a delivery note is deleted from its status row.
 */
public class ManagerOrderDetailsFormTransformer extends AbstractTransformer {

	/**
	 * The three fields hold what the last init read; they are null before the first init, and
	 * refresh works only from them.
	 */
	private Order order;
	private OrderStatusList statuses;
	private ShipmentOrder shipmentOrder;

	public ManagerOrderDetailsFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// A descriptor of any other name gets null and nothing is registered.
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERDETAILSHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(new ManagerOrderDetailsHeaderBOWrapper());
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERSTATUSMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(new OrderStatusModelBOWrapper());
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// The param is not used; the data comes from the fields init filled.
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("ORDERDETAILSHEADERMODEL_MODEL_DS")) {
			datasource.setData(((ManagerOrderDetailsHeaderBOWrapper) datasource.getWrapper()).customConvertToDataModel(order, shipmentOrder));
		} else if (datasource.getName().equalsIgnoreCase("ORDERSTATUSMODEL_MODEL_DS")) {
			OrderStatusModelBOWrapper wrapper = (OrderStatusModelBOWrapper) datasource.getWrapper();
			// The wrapper is given the order read by the latest init on every refresh, since a
			// reload replaces it.
			wrapper.setOrder(order);
			datasource.setData(wrapper.convertToDataModelList(statuses, OrderStatusModelList.class.getName()));
		}
	}

	/**
	 * After a confirmation or its undoing the order and its statuses are read again.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// init(null) keeps the stored criteria, so the same order is read again from the server.
		init(null);
	}

	/**
	 * Nothing on this form is validated or sent; its changes go through unconfirmDelivery and
	 * deleteDeliveryNote.
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	@Override
	public void init(Object param) throws Exception {
		// Null or an EmptyFilterStub keep the criteria of the previous init.
		if (param != null && !(param instanceof EmptyFilterStub)) {
			this.param = param;
		}
		// The criteria must hold an OID criterion readable as an int.
		AuCriteria criteria = (AuCriteria) this.param;
		OID orderId = new OID(criteria.getIntCriterion("OID"));

		// the order is read as its own form reads it: with its distributor, lines and totals
		ManagerOrderFormTransformer orderForm = new ManagerOrderFormTransformer(application, criteria);
		orderForm.init(null);
		order = orderForm.getOrder();
		statuses = (OrderStatusList) objectStorage.get(OrderStatusList.class.getName(), new AuCriteria("OrderId", orderId.toString()));
		try {
			shipmentOrder = (ShipmentOrder) objectStorage.get(ShipmentOrder.class.getName(), new AuCriteria("OrderId", orderId.toString()));
		} catch (ObjectNotFoundException e) {
			// not shipped yet: the transport fields stay empty
			shipmentOrder = new ShipmentOrder(OID.NEGATIVE);
		}
		// the last status is the latest of the statuses read
		OrderStatus last = ManagerOrderListFormTransformer.latest(statuses, null);
		// With no statuses, the order keeps the last status it was read with.
		if (last != null) {
			order.setLastStatus(last);
		}
	}

	/**
	 * Both checks are false before init, while order is still null.
	 */
	public boolean confirmDeliveryIsAllowed() {
		return order != null && ManagerOrderListFormTransformer.isConfirmable(order.getLastStatus());
	}

	public boolean unconfirmDeliveryIsAllowed() {
		return order != null && ManagerOrderListFormTransformer.isUnconfirmable(order.getLastStatus());
	}

	/**
	 * Undoes the confirmation of the order's delivery.
	 *
	 * @return the status that is now the order's last
	 */
	public OrderStatusModel unconfirmDelivery() throws Exception {
		// On success the shared helper has already set the returned status as the order's last, so
		// the checks above follow it without a reload.
		return ManagerOrderListFormTransformer.unconfirm(application, order);
	}

	/**
	 * A delivery note may be deleted from its own status row (a delivery note, also the KZ one)
	 * while the delivery is not confirmed.
	 */
	public boolean deleteDeliveryNoteIsAllowed(Object selected) {
		// Example: a row of operation STATUS_DELIVERY_NOTE with a delivery note id is deletable
		// while the last status is no delivery confirmation, and stops being deletable once it is
		// one.
		if (!(selected instanceof OrderStatusModel)) {
			return false;
		}
		OrderStatusModel model = (OrderStatusModel) selected;
		Integer operation = model.getOperation();
		return model.getDeliveryNoteId() != null && operation != null
				&& (operation.intValue() == OrderStatusModelBOWrapper.STATUS_DELIVERY_NOTE
				|| operation.intValue() == OrderStatusModelBOWrapper.STATUS_DELIVERY_NOTE_KZ)
				&& !unconfirmDeliveryIsAllowed();
	}

	/**
	 * Deletes the delivery note of the status row on the server.
	 */
	public void deleteDeliveryNote(OrderStatusModel model) throws Exception {
		if (model.getDeliveryNoteId() == null) {
			throw new AuErrorException("В строке нет товарной накладной");
		}
		// Only the server object is deleted; the statuses held here keep the row until the next
		// reload.
		objectStorage.delete(DeliveryNote.class.getName(), new OID(model.getDeliveryNoteId().intValue()));
	}

	public Order getOrder() {
		return order;
	}
}
