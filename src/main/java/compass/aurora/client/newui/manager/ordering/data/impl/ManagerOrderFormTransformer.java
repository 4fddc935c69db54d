/*
 * Reads one order in init and shapes it for two datasources: the header, converted by a generic
 * wrapper described by POJOOrderHeaderModelDescriptor, and the lines grouped by product with
 * totals. Init fills in the inquiry and distributor when the order comes without them. It then
 * sets up the order and inquiry against the catalogue and the order's price list, and refresh only
 * converts the result. ManagerOrderDetailsFormTransformer reuses init and getOrder to get an order
 * prepared the same way.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.Inquiry;
import compass.aurora.business.Order;
import compass.aurora.business.OrderBO;
import compass.aurora.business.PriceList;
import compass.aurora.business.ProductList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.ManagerOrderItemBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.OrderHeaderModel;
import compass.aurora.client.newui.manager.ordering.data.model.OrderingModelDescriptorsFactory;
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJOOrderHeaderModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * Transformer of the order form: the order's header (ORDERHEADERMODEL_MODEL_DS) and its lines by
 * product group with what the inquiry asked for beside them and the group and document totals
 * (ORDERITEMMODEL_MODEL_DS). The parameter is the criteria with the order's OID. The order and
 * its inquiry are set up by the catalogue and the order's price list, so the lines carry names,
 * prices and weights.
 */
public class ManagerOrderFormTransformer extends AbstractTransformer {

	/**
	 * The order read and set up by the last init; null before it.
	 */
	private Order order;

	public ManagerOrderFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERHEADERMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
			headerWrapper.setDescriptor(new POJOOrderHeaderModelDescriptor());
			datasource.setWrapper(headerWrapper);
			putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERITEMMODEL_MODEL_DS")) {
			// The group datasource also takes the descriptor of the total rows,
			// ORDERTOTALITEMMODEL_MODEL_DS.
			datasource = new GroupDatasource(null, descriptor, this, OrderingModelDescriptorsFactory.createTableDescriptor("ORDERTOTALITEMMODEL_MODEL_DS"));
			datasource.setWrapper(new ManagerOrderItemBOWrapper());
			putDatasource(datasource);
		}
		// Any other descriptor name gives null and registers nothing.
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("ORDERHEADERMODEL_MODEL_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModel(order, OrderHeaderModel.class.getName()));
		} else if (datasource.getName().equalsIgnoreCase("ORDERITEMMODEL_MODEL_DS")) {
			datasource.setData(((ManagerOrderItemBOWrapper) datasource.getWrapper()).convertGroupsToDataModelList(order));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Reload ignores its arguments and reads the order again with the stored criteria.
		init(null);
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	@Override
	public void init(Object param) throws Exception {
		// Null or an EmptyFilterStub keep the stored criteria, which reload relies on.
		if (param != null && !(param instanceof EmptyFilterStub)) {
			this.param = param;
		}
		int orderId = ((AuCriteria) this.param).getIntCriterion("OID");
		order = (Order) objectStorage.get(Order.class.getName(), new AuCriteria(new OID(orderId)));

		// the lines are shown beside what the inquiry asked for
		if (order.getInquiry() == null && order.getInquiryId() != null) {
			// The inquiry and the distributor are read only when the order came without them but
			// names their ids.
			order.setInquiry((Inquiry) objectStorage.get(Inquiry.class.getName(), new AuCriteria(new OID(order.getInquiryId().intValue()))));
		}
		if (order.getDistributor() == null && order.getDistributorId() != null) {
			order.setDistributor((Distributor) objectStorage.get(Distributor.class.getName(), order.getDistributorId()));
		}

		// The catalogue is read once and shared by the set-up of the order and of its inquiry.
		ProductList catalog = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		PriceList priceList = priceListOf(order);
		setUp(order, catalog, priceList);
		if (order.getInquiry() != null) {
			// An inquiry without a distributor borrows the order's before its own set-up.
			if (order.getInquiry().getDistributor() == null) {
				order.getInquiry().setDistributor(order.getDistributor());
			}
			setUp(order.getInquiry(), catalog, priceList);
		}
		// The currency falls back to the price list's only when the order has none and a price
		// list was found.
		if (order.getCurrency() == null && priceList != null) {
			order.setCurrency(priceList.getCurrency());
		}
	}

	/**
	 * The price list the order was made by (by the distributor, the order's date and the list's
	 * OID, as the inquiry form reads it); null when the order names none.
	 */
	private PriceList priceListOf(Order order) throws Exception {
		// Without a price list id, the set-ups receive a null price list.
		if (order.getPriceListId() == null) {
			return null;
		}
		AuCriteria criteria = new AuCriteria();
		// An order that names a price list is expected to name its distributor too, since its id
		// is read without a null check.
		criteria.setCriterion("DistributorId", order.getDistributorId().toString());
		if (order.getDate() != null) {
			criteria.setCriterion("Date", order.getDate().format("dd.MM.yyyy"));
		}
		criteria.setCriterion("OID", order.getPriceListId().toString());
		return (PriceList) objectStorage.get(PriceList.class.getName(), criteria);
	}

	private static void setUp(OrderBO document, ProductList catalog, PriceList priceList) {
		// Change notices are off while setup and calculate fill the document, and the changed flag
		// is cleared last, so a freshly read document does not count as edited.
		document.setFireOnChange(false);
		document.setup(catalog, priceList);
		document.calculate();
		document.setChanged(false);
	}

	public Order getOrder() {
		return order;
	}
}
