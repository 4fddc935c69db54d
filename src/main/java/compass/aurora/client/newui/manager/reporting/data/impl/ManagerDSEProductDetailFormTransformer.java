/*
 * Loads one DSE product detail record and fills a header datasource and an item datasource from it
 * through a single shared wrapper. init must run before refresh: it copies the distributor,
 * address and product ids from the caller's criteria, adds today's date, and fetches the record
 * from objectStorage. Previous and next product navigation cycles through a list supplied with
 * setProductsIds, relative to the product id the form was opened with.
 */
package compass.aurora.client.newui.manager.reporting.data.impl;

import compass.aurora.business.reporting.DSEReportProductDetails;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.reporting.data.DSEProductDetailBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailHeaderModel;
import compass.aurora.client.newui.manager.reporting.data.model.DSEProductDetailItemModelList;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEProductDetailItemModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.List;

public class ManagerDSEProductDetailFormTransformer extends AbstractTransformer {
    /**
     * One wrapper serves both datasources, so week names set up by one conversion are visible when
     * the item refresh reads them.
     */
    private DSEProductDetailBOWrapper wrapper = new DSEProductDetailBOWrapper();
    private DSEReportProductDetails dseReportProductDetails;
    private List<OID> productsIds;
    private AuCriteria receivedCriteria;

    public ManagerDSEProductDetailFormTransformer(Application application, Object param) {
        super(application,param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;

        if(descriptor.getDescriptorName().equalsIgnoreCase("DSEPRODUCTDETAILHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            this.putDatasource(datasource);
        }
        else if(descriptor.getDescriptorName().equalsIgnoreCase("DSEPRODUCTDETAILITEMMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            this.putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // The datasource is looked up by the given name, so makeDatasource must have registered
        // it; the branch then checks the registered datasource's own name.
        Datasource datasource = getDatasource(dataSourceName);

        if(datasource.getName().equalsIgnoreCase("DSEPRODUCTDETAILHEADERMODEL_MODEL_DS")) {
            datasource.setData(wrapper.convertToDataModel(dseReportProductDetails, DSEProductDetailHeaderModel.class.getName()));
        }
        else if(datasource.getName().equalsIgnoreCase("DSEPRODUCTDETAILITEMMODEL_MODEL_DS")) {
            DSEProductDetailItemModelDescriptor descriptor = (DSEProductDetailItemModelDescriptor) datasource.getDescriptor();
            DataModelList dataModelList = wrapper.convertToDataModelList(dseReportProductDetails, DSEProductDetailItemModelList.class.getName());

            // Column names are taken from the wrapper after the item conversion has run on the
            // same record.
            descriptor.setCoulmnsNames(wrapper.getWeeksNames());
            datasource.setData(dataModelList);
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
        // The caller's criteria are kept so navigation can later find the current ProductId in
        // them.
        receivedCriteria = (AuCriteria)param;
        AuCriteria criteria = new AuCriteria();

        criteria.setCriterion("DistributorId",receivedCriteria.getCriterion("DistributorId"));
        criteria.setCriterion("AddressId",receivedCriteria.getCriterion("AddressId"));
        // The date is always today's, formatted day.month.year, and not taken from the caller.
        criteria.setCriterion("Date", AuDate.getCurrentDate().format("dd.MM.yyyy"));
        criteria.setCriterion("ProductId",receivedCriteria.getCriterion("ProductId"));

        dseReportProductDetails = (DSEReportProductDetails)objectStorage.get(DSEReportProductDetails.class.getName(),criteria);
    }

    public OID getNextProductId(){
        return getProductIdByIndex(getNextProductIndex());
    }

    /**
     * Returns the index after the current product, wrapping to 0 at the end. With ids [A, B, C]
     * and current C, foundIndex is 3, which equals size, so 0 is returned. If the current id is
     * absent, 0 is returned. productsIds must be set and non-empty, since the index is used with
     * get.
     */
    private int getNextProductIndex(){
        int foundIndex = 0;

        for(int i = 0; i < productsIds.size(); i++){
            if(getProductIdByIndex(i).equals(new OID(receivedCriteria.getCriterion("ProductId")))){
                foundIndex = i + 1;
                break;
            }
        }

        return foundIndex == productsIds.size() ? 0 : foundIndex;
    }

    public OID getPreviousProductId(){
        return getProductIdByIndex(getPreviousProductIndex());
    }

    /**
     * Returns the index before the current product, wrapping to the last. With [A, B, C] and
     * current A, foundIndex is -1, so 2 is returned. With current B it returns 0, and an absent id
     * also gives 0.
     */
    private int getPreviousProductIndex(){
        int foundIndex = 0;

        for(int i = 0; i < productsIds.size(); i++){
            if(getProductIdByIndex(i).equals(new OID(receivedCriteria.getCriterion("ProductId")))){
                foundIndex = i - 1;
                break;
            }
        }
        return foundIndex < 0 ? productsIds.size() - 1 : foundIndex;
    }

    private OID getProductIdByIndex(int index){
        return productsIds.get(index);
    }

    /**
     * Must be called before either navigation method, which read this list without a null check.
     */
    public void setProductsIds(List<OID> productsIds) {
        this.productsIds = productsIds;
    }

    public AuCriteria getReceivedCriteria() {
        return receivedCriteria;
    }
}
