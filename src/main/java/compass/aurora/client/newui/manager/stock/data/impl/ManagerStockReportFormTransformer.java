/*
 * Loads one stock report and serves it to a manager form through three datasources: the report
 * header, grouped product rows with totals, and a totals block. All three share one
 * StockReportBOWrapper. init loads the report by the given AuCriteria and sets it up with the
 * catalog and the report's own price list. It then sets the full-list flag, calls switchList,
 * replaces the distributor with one loaded by its id and stores the current date on the wrapper.
 * refresh converts the report into the model that matches the requested datasource name. reload,
 * update, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.PriceList;
import compass.aurora.business.ProductList;
import compass.aurora.business.stock.StockReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.stock.data.StockReportBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.manager.stock.data.model.StockReportModel;
import compass.aurora.client.newui.manager.stock.data.model.StockReportProductModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockReportTotalsModel;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Manager stock report data transformer
 */
public class ManagerStockReportFormTransformer extends AbstractTransformer {
    /**
     * Underlying stock report
     */
    private StockReport stockReport;
    /**
     * Wrapper
     */
    private StockReportBOWrapper wrapper = new StockReportBOWrapper();

    /**
     * Constructor
     * @param application Application instance
     * @param param additional params (like selected Distributor or so)
     */
    public ManagerStockReportFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // The header and product names form an else-if chain, and the totals name is checked by a
        // separate if. The names differ, so one datasource at most is created, and unknown names
        // return null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("STOCKREPORTMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("STOCKREPORTPRODUCTMODEL_MODEL_DS")) {
            // The product rows use a GroupDatasource, which receives a totals table descriptor
            // created by the factory from the totals model name.
            datasource = new GroupDatasource(null, descriptor, this, StockModelDescriptorsFactory.createTableDescriptor(
                    "STOCKREPORTPRODUCTTOTALTMODEL_MODEL_DS"));
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("STOCKREPORTTOTALSMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("STOCKREPORTMODEL_MODEL_DS")) {
            StockReportModel model = (StockReportModel) datasource.getWrapper().
                    convertToDataModel(stockReport, StockReportModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("STOCKREPORTPRODUCTMODEL_MODEL_DS")) {
            // The report's groups are wrapped in a BusinessObjectList and converted into product
            // rows.
            StockReportProductModelList modelList = (StockReportProductModelList) datasource.getWrapper().convertToDataModelList(new BusinessObjectList(
                    stockReport.getGroups()), StockReportProductModelList.class.getName());
            datasource.setData(modelList);
        }
        if (datasource.getName().equalsIgnoreCase("STOCKREPORTTOTALSMODEL_MODEL_DS")) {
            // The totals block is converted from the whole report, not from its groups.
            StockReportTotalsModel model = (StockReportTotalsModel) datasource.getWrapper().convertToDataModel(stockReport, StockReportTotalsModel.
                    class.getName());
            datasource.setData(model);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }
    
	@Override
	public void init(Object param) throws Exception {
        // param must be an AuCriteria, or the cast throws ClassCastException.
        stockReport = (StockReport) objectStorage.get(StockReport.class.getName(), (AuCriteria) param);

        // Load catalog and price list
        ProductList catalog = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
        // The price list is fetched only by the report's own price list id, unlike the order form,
        // which also filters by distributor and creation date.
        PriceList priceList = (PriceList) objectStorage.get(PriceList.class.getName(), this.stockReport.getPriceListId());
        stockReport.setup(catalog, priceList);
        // switchList is called after setup and after the full-list flag is set to true.
        stockReport.setFullList(true);
        stockReport.switchList();

        stockReport.setDistributor((Distributor) objectStorage.get(Distributor.class.getName(), stockReport.getDistributorId()));
        // The current date is formatted with the day.month.four-digit-year pattern and stored on
        // the shared wrapper before any refresh converts.
        wrapper.setCurrentDate(AuDate.getCurrentDate("dd.MM.yyyy"));
	}

    public StockReport getStockReport() {
        return stockReport;
    }

}
