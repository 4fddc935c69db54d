/*
 * Serves a stock exchanges form from a StockExchangesBulk that is passed in directly as init's
 * param, not loaded by criteria. init looks up the bulk's distributor and stores a display name
 * for it on the bulk. makeDatasource builds a header datasource with a descriptor-driven generic
 * wrapper and a grouped item datasource with a totals descriptor. refresh converts the shared bulk
 * for whichever of the two is requested. reload, update, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.stock.StockExchangesBulk;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.stock.data.ManagerStockExchangesBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.StockExchangesItemModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.newui.manager.stock.data.model.pojodescriptors.POJOStockExchangesHeaderModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;

/**
 * Metadata aware StockExchange data transformer.
 */
public class ManagerStockExchangesFormTransformer extends AbstractTransformer {
    /**
     * Underlying stock exchanges bulk
     */
    private StockExchangesBulk stockExchangesBulk;

    /**
     * Constructor
     * @param application Owner Application instance
     * @param param Arbitrary parameters passed from upper level
     */
    public ManagerStockExchangesFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // This check and the next are two separate ifs. The names differ, so at most one creates a
        // datasource, and other names return null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("STOCKEXCHANGESHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJOStockExchangesHeaderModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("STOCKEXCHANGESITEMMODEL_MODEL_DS")) {
            // The grouped item datasource also gets the totals table descriptor created by the
            // factory.
            datasource = new GroupDatasource(null, descriptor, this, StockModelDescriptorsFactory.createTableDescriptor("STOCKEXCHANGESTOTALMODEL_MODEL_DS"));
            datasource.setWrapper(new ManagerStockExchangesBOWrapper());
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("STOCKEXCHANGESHEADERMODEL_MODEL_DS")) {
            StockExchangesHeaderModel model = (StockExchangesHeaderModel) datasource.getWrapper().convertToDataModel(stockExchangesBulk, StockExchangesHeaderModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("STOCKEXCHANGESITEMMODEL_MODEL_DS")) {
            // The list is created with the bulk's OID, and all of the bulk's groups are then added
            // to it before conversion.
            BusinessObjectList boList = new BusinessObjectList(stockExchangesBulk.getOid());
            boList.addAll(stockExchangesBulk.getGroups());
            StockExchangesItemModelList modelList = (StockExchangesItemModelList) datasource.getWrapper().convertToDataModelList(boList, StockExchangesItemModelList.class.getName());
            datasource.setData(modelList);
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
        // param must be a StockExchangesBulk whose distributor id is already set. getAndCheckBo in
        // the prefilter transformer sets that id before returning the bulk.
        stockExchangesBulk = (StockExchangesBulk) param;
        Distributor distributor = (Distributor) objectStorage.get(Distributor.class.getName(),
                new AuCriteria("OID", stockExchangesBulk.getDistributorId()));
        // The name is the SAP code, " - ", then the name. For example, code "1001" and name
        // "North" give "1001 - North".
        stockExchangesBulk.setDistributorDisplayedName(distributor.getSapCode() + " - " + distributor.getName());
    }

    /**
     * Getter for arbitrary parameters
     * 
     * @return Arbitrary parameters passed from upper level
     */
    public Object getParam() {
        // Returns the value held in the inherited param field. init does not store its argument
        // there.
        return param;
    }
}
