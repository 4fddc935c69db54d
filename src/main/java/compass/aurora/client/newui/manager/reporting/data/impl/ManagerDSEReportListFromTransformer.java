/*
 * Builds the detailed stock estimation report for one distributor and feeds it to two grid
 * datasources, a header and a grouped item list, which share one wrapper. init must run first: it
 * resolves the distributor from the DistributorId criterion and loads the report for today's date.
 * It then sets the report up with the product catalog, the distributor's price list and the
 * division map. refresh converts the stored report into models through the shared wrapper, and on
 * the first item refresh after init it also rebuilds the week columns. switchList and
 * getProductsIds delegate to that same wrapper.
 */
package compass.aurora.client.newui.manager.reporting.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.DivisionMap;
import compass.aurora.business.PriceList;
import compass.aurora.business.ProductList;
import compass.aurora.business.reporting.DetailedStockEstimationReport;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.GroupDatasource;
import compass.aurora.client.newui.manager.reporting.data.DSEReportListBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportHeaderModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportItemModelList;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEReportItemModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.List;

public class ManagerDSEReportListFromTransformer extends AbstractTransformer {
    /**
     * Report loaded by init and read by refresh and the getters, so none of them can be used
     * before init.
     */
    private DetailedStockEstimationReport dseReport;
    /**
     * One wrapper serves both datasources, so week codes, week amounts, list switching and product
     * ids come from the same state.
     */
    private DSEReportListBOWrapper wrapper = new DSEReportListBOWrapper();
    /**
     * Set by init and cleared after the first item refresh, so the week columns are rebuilt once
     * per loaded report.
     */
    private boolean rebuildWeeksColumns;
    private Distributor distributor;

    public ManagerDSEReportListFromTransformer(Application application, Object value) {
        super(application, value);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource ds = null;
        // Names are matched case-insensitively; the header datasource is registered and returned
        // at once, and a name matching neither branch returns null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("DSEREPORTHEADERMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, descriptor, this);
            ds.setWrapper(wrapper);
            putDatasource(ds);
            return ds;
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("DSEREPORTITEMMODEL_MODEL_DS")) {
            // Items are shown grouped, so they get a GroupDatasource backed by the same wrapper.
            ds = new GroupDatasource(null, descriptor, this, null);
            ds.setWrapper(wrapper);
            putDatasource(ds);
        }
        return ds;
    }

    @Override
    public void refresh(String datasourceName, Object value) throws Exception {
        // A null value skips the refresh entirely and neither datasource is touched.
        if (value == null) {
            return;
        }
        // Week codes are pushed into the wrapper before any conversion, so the models it builds
        // use this report's weeks.
        wrapper.setWeekCodes(dseReport.getWeekCodes());
        Datasource ds = getDatasource(datasourceName);
        if (datasourceName.equalsIgnoreCase("DSEREPORTHEADERMODEL_MODEL_DS")) {
            DSEReportHeaderModel model = (DSEReportHeaderModel) ds.getWrapper().convertToDataModel(dseReport, DSEReportHeaderModel.class.getName());
            ds.setData(model);
        } else if (datasourceName.equalsIgnoreCase("DSEREPORTITEMMODEL_MODEL_DS")) {
            // The report's sorted groups are wrapped in a list carrying the report's oid, which is
            // the input the wrapper converts into an item model list.
            BusinessObjectList bol = new BusinessObjectList(dseReport.getOid());
            bol.addAll(dseReport.getSortedGroups());

            ds.setData(wrapper.convertToDataModelList(bol, DSEReportItemModelList.class.getName()));
            DSEReportItemModelDescriptor descriptor = (DSEReportItemModelDescriptor)ds.getDescriptor();
            // The week amounts are read from the wrapper only after the list above has been
            // converted.
            descriptor.setWeekAmounts(wrapper.getWeekAmounts());
            // колонки недель перестраиваются только при первом обновлении после init
            if (rebuildWeeksColumns) {
                descriptor.rebuild();
                rebuildWeeksColumns = false;
            }
        }
    }

    @Override
    public void reload(String datasourceName, Object value) throws Exception {
    }

    @Override
    public void update(String datasourceName, Object value) throws AuException {
    }

    @Override
    public void validate(String datasourceName) throws Exception {
    }

    @Override
    public void send(String datasourceName) throws Exception {
    }

    @Override
    public void init(Object param) throws Exception {
        AuCriteria criteria = (AuCriteria) param;

        rebuildWeeksColumns = true;
        // The DistributorId criterion must be present and parse as an integer, otherwise
        // Integer.valueOf throws and init fails.
        Integer distributorId = Integer.valueOf(((AuCriteria)param).getCriterion("DistributorId"));
        distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(distributorId));
        // Adds today's date in day.month.year form to the caller's criteria, so the report is
        // requested for the current day.
        criteria.setCriterion("Date", AuDate.getCurrentDate().format("dd.MM.yyyy"));
        dseReport = (DetailedStockEstimationReport) objectStorage.get(DetailedStockEstimationReport.class.getName(), criteria);
        DivisionMap dm = (DivisionMap) objectStorage.get(DivisionMap.class.getName(), OID.POSITIVE);
        ProductList catalog;
        // The catalog is first requested without a key; if storage throws an AuException, it is
        // fetched again by the OID.POSITIVE key.
        try {
            catalog = (ProductList) objectStorage.get(ProductList.class.getName());
        } catch (AuException err) {
            catalog = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
        }

        // A separate criteria object carries only the distributor id, so the report criteria are
        // not applied to the price list lookup.
        AuCriteria criteria2 = new AuCriteria();
        criteria2.setCriterion("DistributorId", distributor.getOid().toString());
        PriceList pl = (PriceList) objectStorage.get(PriceList.class.getName(), criteria2);
        // Full list mode and the distributor are set on the report before setup receives the
        // catalog, price list and division map.
        dseReport.setFullList(true);
        dseReport.setDistributor(distributor);
        dseReport.setup(catalog, pl, dm);
    }

    public DetailedStockEstimationReport getDSEReport() {
        return dseReport;
    }

    public void switchList() throws Exception {
        wrapper.switchList();
    }

    /**
     * Reads the oid of the report's address, so the report must have an address.
     */
    public OID getAddressId() {
        return dseReport.getAddress().getOid();
    }

    public List<OID> getProductsIds() {
        return wrapper.getProductsIds();
    }

    public Distributor getDistributor() {
        return distributor;
    }
}
