/*
 * Loads one Socrat report and serves it to a manager form as a header datasource and a grouped
 * item datasource with totals. Both datasources share the single SocratReportBOWrapper field. init
 * takes an AuCriteria whose "OID" criterion names the report, removes and re-gets it from object
 * storage, and turns the full list off. It then sets the report up with the catalog and replaces
 * its distributor with the Distributor loaded by that distributor's OID. refresh converts the
 * report header directly and converts its groups as a list. validate and send are empty, and
 * reload and update only look the datasource up.
 */
package compass.aurora.client.newui.manager.stock.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.ProductList;
import compass.aurora.business.stock.SocratReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.stock.data.SocratReportBOWrapper;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportHeaderModel;
import compass.aurora.client.newui.manager.stock.data.model.ManagerSocratReportItemModelList;
import compass.aurora.client.newui.manager.stock.data.model.StockModelDescriptorsFactory;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

/**
 * Manager Socrat report data transformer
 */
public class ManagerSocratReportFormTransformer extends AbstractTransformer {
    /**
     * Underlying socrat report
     */
    private SocratReport socratReport;
    /**
     * Wrapper
     */
    private SocratReportBOWrapper wrapper = new SocratReportBOWrapper();

    /**
     * Constructor
     * @param application Application instance
     * @param param additional params (like selected Distributor or so)
     */
    public ManagerSocratReportFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Descriptor names are compared case-insensitively. An unknown name falls through both
        // branches and returns null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERSOCRATREPORTITEMMODEL_MODEL_DS")) {
            // The item datasource is a GroupDatasource, which also receives a totals table
            // descriptor built by the factory from the totals model name.
            datasource = new GroupDatasource(null, descriptor, this, StockModelDescriptorsFactory.
                    createTableDescriptor("MANAGERSOCRATREPORTITEMTOTALSMODEL_MODEL_DS"));
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("MANAGERSOCRATREPORTHEADERMODEL_MODEL_DS")) {
            ManagerSocratReportHeaderModel model = (ManagerSocratReportHeaderModel) datasource.getWrapper().
                    convertToDataModel(socratReport, ManagerSocratReportHeaderModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("MANAGERSOCRATREPORTITEMMODEL_MODEL_DS")) {
            // The report's groups are wrapped in a BusinessObjectList, which is what
            // convertToDataModelList takes. The result is cast to
            // ManagerSocratReportItemModelList.
            ManagerSocratReportItemModelList modelList = (ManagerSocratReportItemModelList) datasource.getWrapper().
                    convertToDataModelList(new BusinessObjectList(socratReport.getGroups()), ManagerSocratReportItemModelList.class.
                            getName());
            datasource.setData(modelList);
        }
    }

    public void delete(String dataSourceName, DataModel dataModel) throws AuException {
        if (dataModel == null) {
            return;
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
        getDatasource(dataSourceName);
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
        Integer id;
        id = (Integer) param;
        getDatasource(dataSourceName);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void init(Object param) throws Exception {
        // Only the argument is used here; this.param from the constructor is ignored. The argument
        // must be an AuCriteria carrying an "OID" criterion.
        AuCriteria receivedCriteria = (AuCriteria) param;
        // Load Socrat report
        OID oid = new OID(receivedCriteria.getCriterion("OID"));
        // The report is removed from object storage before the get by the same OID.
        objectStorage.remove(SocratReport.class.getName(), oid);
        socratReport = (SocratReport) objectStorage.get(SocratReport.class.getName(), oid);
        // This report is put on the short list, whereas the stock report form sets its full-list
        // flag to true.
        socratReport.setFullList(false);

        // Load catalog
        ProductList catalog = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
        // The catalog is the ProductList fetched with OID.POSITIVE. The report is set up with that
        // catalog only, without a price list.
        socratReport.setup(catalog);

        // Load its distributor
        socratReport.setDistributor((Distributor) objectStorage.get(Distributor.class.getName(), socratReport.getDistributor().getOid()));
    }

    /**
     * Getter for socrat report instance
     * 
     * @return SocratReport instance
     */
    public SocratReport getSocratReport() {
        return socratReport;
    }

}
