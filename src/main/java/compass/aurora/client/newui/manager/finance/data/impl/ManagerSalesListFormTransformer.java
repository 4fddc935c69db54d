/*
 * Feeds a manager's sales list form with a header model, built from the distributor plus a period
 * label, and a table built from a sale list. init fetches the distributor and the sale list from
 * object storage with the criteria it is given. It also stores DateFrom and DateTo as application
 * properties and formats the period text. makeDatasource gives each of the two datasources its own
 * generic wrapper driven by a POJO descriptor, and refresh converts the cached objects through
 * that wrapper. Nothing here writes data back, since the edit hooks do nothing.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.SaleList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.finance.data.model.ManagerSaleModelList;
import compass.aurora.client.newui.manager.finance.data.model.ManagerSalesListHeaderModel;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerSaleModelDescriptor;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJOManagerSalesListHeaderModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

public class ManagerSalesListFormTransformer extends AbstractTransformer {
    private Distributor distributor;
    private SaleList saleList;
    /**
     * Period label built in init as DateFrom, then a spaced dash, then DateTo.
     */
    private String datesInterval;

    public ManagerSalesListFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor desc) throws Exception {
        GenericDatasource ds = null;

        // Each datasource gets a separate wrapper whose descriptor matches its model type;
        // unmatched names return null.
        if (desc.getDescriptorName().equalsIgnoreCase("MANAGERSALESLISTHEADERMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, desc, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOManagerSalesListHeaderModelDescriptor());
            ds.setWrapper(wrapper);
            putDatasource(ds);
        } else if (desc.getDescriptorName().equalsIgnoreCase("MANAGERSALEMODEL_MODEL_DS")) {
            ds = new GenericDatasource(null, desc, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOManagerSaleModelDescriptor());
            ds.setWrapper(wrapper);
            putDatasource(ds);
        }

        return ds;
    }

    @Override
    public void refresh(String dsName, Object object) throws Exception {
        Datasource ds = getDatasource(dsName);
        // Header values are converted from the distributor, and the period name is then set from
        // the label built in init.
        if (ds.getName().equalsIgnoreCase("MANAGERSALESLISTHEADERMODEL_MODEL_DS")) {
            ManagerSalesListHeaderModel headerModel = (ManagerSalesListHeaderModel) ds.getWrapper().
                    convertToDataModel(this.distributor, ManagerSalesListHeaderModel.class.getName());
            headerModel.setPeriodName(this.datesInterval);
            ds.setData(headerModel);
        }
        if (ds.getName().equalsIgnoreCase("MANAGERSALEMODEL_MODEL_DS")) {
            // Rows come from the sale list cached by init, so repeated refreshes convert the same
            // list again.
            ManagerSaleModelList bonusesList = (ManagerSaleModelList) ds.getWrapper().
                    convertToDataModelList(this.saleList, ManagerSaleModelList.class.getName());
            ds.setData(bonusesList);
        }
    }

    /**
     * Deleting rows has no effect in this form.
     */
    public void delete(String dsName, DataModel model) throws AuException {
    }

    @Override
    public void reload(String dsName, Object object) throws Exception {
    }

    @Override
    public void update(String dsName, Object object) throws AuException {
    }

    @Override
    public void validate(String dsName) throws Exception {
    }

    @Override
    public void send(String dsName) throws Exception {
    }

    @Override
    public void init(Object parameter) throws Exception {
        this.saleList = (SaleList) application.getObjectStorage().get(SaleList.class.getName(), OID.POSITIVE);
        AuCriteria criteria = (AuCriteria) parameter;
        this.distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), criteria);
        this.saleList = (SaleList) application.getObjectStorage().get(SaleList.class.getName(), criteria);
        // The dates are also published as application properties, so they are available outside
        // this transformer under these keys.
        application.putProperty("DateFrom", criteria.getCriterion("DateFrom"));
        application.putProperty("DateTo", criteria.getCriterion("DateTo"));
        // With DateFrom "A" and DateTo "B", the label is "A - B".
        this.datesInterval = criteria.getCriterion("DateFrom") + " - " + criteria.getCriterion("DateTo");
    }
}
