/*
 * Feeds a form that lists one distributor's invoices with their related orders for a stock report.
 * init must run first. It loads the stock report, the invoices, the distributor, and the orders
 * dated on the report's day, and it hands the report to the wrapper. refresh fills either the
 * header from the distributor or the item list from the invoices; before converting the items it
 * gives the shared wrapper the order list. getMappedOrderByInvoiceId asks that same wrapper for
 * the order matched to an invoice.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.InvoiceList;
import compass.aurora.business.Order;
import compass.aurora.business.OrderList;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.stock.data.InvoiceOrderListBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerInvoiceOrderListItemModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

public class ManagerInvoiceOrderListFormTransformer extends AbstractTransformer {

    private Distributor distributor;
    /**
     * Shared by both datasources; it carries the stock report and the order list between init,
     * refresh and the order lookup.
     */
    private InvoiceOrderListBOWrapper wrapper = new InvoiceOrderListBOWrapper();
    private InvoiceList invoiceList;
    private OrderList orderList;

    public ManagerInvoiceOrderListFormTransformer(Application application, Object param) {
        super(application, param);
    }

   @Override
    public Datasource makeDatasource(TableModelDescriptor tableModelDescriptor)
            throws Exception
    {
        GenericDatasource datasource = null;

        // Names are matched ignoring case; other names leave the result null.
        if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEORDERLISTHEADERMODEL_MODEL_DS")
                || (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS"))
        )
        {
            datasource = new GenericDatasource(null, tableModelDescriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // load and set data in datasource from the loaded distributor and invoices
        Datasource datasource = getDatasource(dataSourceName);
        ManagerInvoiceOrderListHeaderModel model = null;

        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEORDERLISTHEADERMODEL_MODEL_DS")) {
            model = (ManagerInvoiceOrderListHeaderModel)datasource.getWrapper().convertToDataModel(
                    distributor, ManagerInvoiceOrderListHeaderModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("MANAGERINVOICEORDERLISTITEMMODEL_MODEL_DS")) {
            // The order list must reach the wrapper before the invoices are converted, so that
            // each item row can be tied to its order.
            wrapper.setOrderList(orderList);
            datasource.setData(wrapper.convertToDataModelList(
                    invoiceList, ManagerInvoiceOrderListItemModelList.class.getName()));
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
        Integer id = (Integer) param;
        Datasource datasource = getDatasource(dataSourceName);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void init(Object param) throws Exception {
        AuCriteria criteria = (AuCriteria) param;
        // The StockReportId criterion must be an OID object, not a string.
        StockReport report= (StockReport) objectStorage.get(StockReport.class.getName(), (OID) criteria.getObjectCriterion("StockReportId"));
        wrapper.setStockReport(report);

        // The distributor's OID comes from the string criterion named OID.
        OID oid = new OID(criteria.getCriterion("OID"));

        // The whole criteria object, not just the OID, selects the invoices.
        invoiceList =(InvoiceList) objectStorage.
                get(InvoiceList.class.getName(), criteria);

        distributor =(Distributor) objectStorage.
                get(Distributor.class.getName(), oid );

        // Orders are searched by distributor and report id. DateFrom and DateTo both equal the
        // report date, so a report dated on one day limits orders to that single day.
        AuCriteria orderListCriteria = new AuCriteria();
        orderListCriteria.setCriterion("searchMode", "all_stock_report_post_orders");
        orderListCriteria.setCriterion("DistributorId", distributor.getOid());
        orderListCriteria.setCriterion("StockReportId", report.getStockReportId());
        orderListCriteria.setCriterion("DateFrom", report.getDate());
        orderListCriteria.setCriterion("DateTo", report.getDate());
        orderList = (OrderList) objectStorage.get(OrderList.class.getName(), orderListCriteria);
    }

    public Distributor getDistributor() {
        return distributor;
    }

    /**
     * Delegates to the wrapper, which received the order list in refresh; before that, it has no
     * orders to match.
     */
    public Order getMappedOrderByInvoiceId(int invoiceId) {
        return wrapper.getOrderByInvoiceId(invoiceId);
    }
}
