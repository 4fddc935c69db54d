/*
 * Loads one order and exposes it to a manager order form as a header datasource and a grouped item
 * list datasource. init must run before refresh, because refresh converts the order field that
 * init fills. init reads the order by the AuCriteria param and switches to the posted order when
 * invoices exist. It then sets up the catalog and price list, fetches the order's inquiry again
 * from storage, synchronizes quantities between the order and the inquiry, calculates the order
 * and attaches the inquiry. reload, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.Inquiry;
import compass.aurora.business.Order;
import compass.aurora.business.OrderBO;
import compass.aurora.business.PostedOrder;
import compass.aurora.business.PriceList;
import compass.aurora.business.ProductList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.stock.data.ManagerOrderItemBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.OrderHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.OrderItemModelList;
import compass.aurora.client.newui.manager.stock.data.model.pojodescriptors.POJOOrderHeaderModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

public class ManagerOrderFormTransformer extends AbstractTransformer {
    /**
     * Underlying order
     */
    private Order order;

    /**
     * Constructor
     * @param application Application instance
     * @param param additional params (like selected Distributor or so)
     */
    public ManagerOrderFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Names are matched case-insensitively. Any other descriptor name returns null and
        // registers nothing.
        if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERITEMMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            // refresh casts this wrapper to ManagerOrderItemBOWrapper to call
            // convertGroupsToDataModelList, so a different wrapper type here would fail that cast.
            datasource.setWrapper(new ManagerOrderItemBOWrapper());
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("ORDERHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper headerWrapper;
            headerWrapper = new GenericAuroraBOWrapper();
            headerWrapper.setDescriptor(new POJOOrderHeaderModelDescriptor());
            datasource.setWrapper(headerWrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("ORDERHEADERMODEL_MODEL_DS")) {
            // Converts the order set by init through the descriptor-driven wrapper made in
            // makeDatasource.
            OrderHeaderModel model = (OrderHeaderModel) datasource.getWrapper().convertToDataModel(order, OrderHeaderModel.class.getName());
            datasource.setData(model);
        }
        // This is a separate if, not an else-if. The two names differ, so at most one branch runs
        // per call.
        if (datasource.getName().equalsIgnoreCase("ORDERITEMMODEL_MODEL_DS")) {
            OrderItemModelList modelList = (OrderItemModelList) ((ManagerOrderItemBOWrapper) datasource.getWrapper()).convertGroupsToDataModelList(order);
            datasource.setData(modelList);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {}

    @Override
    public void validate(String dataSourceName) throws Exception {}

    @Override
    public void send(String dataSourceName) throws Exception {}

    /**
     * @return Underlying order
     */
    public Order getOrder() {
        return order;
    }
    
	@Override
	public void init(Object param) throws Exception {
        // A null argument keeps the param given to the constructor. Either way it must be an
        // AuCriteria, or the cast below throws ClassCastException.
        if (param != null) {
            this.param = param;
        }
        AuCriteria criteria = (AuCriteria) this.param;

        // Load order itself; an invoiced order is loaded as posted order
        order = (Order) application.getObjectStorage().get(Order.class.getName(), criteria);

        // With at least one invoice, the same criteria are read again as a PostedOrder, and that
        // object replaces the order for every later step and for getOrder.
        if (order.getInvoices().size() > 0) {
            PostedOrder postedOrder = (PostedOrder) application.getObjectStorage().get(PostedOrder.class.getName(), criteria);
            order = postedOrder;
        }

        // Load catalog and price list
        ProductList catalog = (ProductList) application.getObjectStorage().get(ProductList.class.getName(), OID.POSITIVE);
        // The price list is selected by the order's distributor OID, its price list id and its
        // creation date.
        AuCriteria criteria1 = new AuCriteria();
        criteria1.setCriterion("DistributorId", order.getDistributor().getOid());
        criteria1.setCriterion("OID", order.getPriceListId());
        criteria1.setCriterion("Date", order.getCreatingDate());
        PriceList priceList = (PriceList) application.getObjectStorage().get(PriceList.class.getName(), criteria1);

        // Without a stored inquiry, a new empty one is still set up and calculated, so
        // synchronizeItems always gets a non-null inquiry.
        Inquiry inquiry = new Inquiry();
        if (order.getInquiry() != null) {
            // The inquiry entry is removed from object storage and then fetched again by the same
            // OID.
            application.getObjectStorage().remove(Inquiry.class.getName(), order.getInquiry().getOid());
            inquiry = (Inquiry) application.getObjectStorage().get(Inquiry.class.getName(), order.getInquiry().getOid());
        }
        inquiry.setup(catalog, priceList);
        inquiry.calculate();

        // Work with order itself
        order.setup(catalog, priceList);
        // Synchronize contents of inquiry and order
        OrderBO.synchronizeItems(order, inquiry);

        // Now that quantities are synchronized, calculate order items.
        order.calculate();
        
        // Attaches the inquiry that the items were just synchronized against, so getOrder returns
        // the order together with it.
        order.setInquiry(inquiry);
	}
}
