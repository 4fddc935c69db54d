/*
 * Backs a two-table form: all sales representatives, and the distributors of whichever one is
 * given to refresh. init must run before the salesman table is refreshed, since it fills
 * salesmanList, which refresh converts and getSalesman searches. removeSalesman deletes on the
 * server first and then drops the entry from the cached list. The table shows the change only
 * after the next refresh.
 */
package compass.aurora.client.newui.manager.salesman.data.impl;

import compass.aurora.business.DistributorList;
import compass.aurora.business.Salesman;
import compass.aurora.business.SalesmanList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.DistributorModelList;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJODistributorDescriptor;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelList;
import compass.aurora.client.newui.manager.salesman.data.model.pojodescriptors.POJOSalesmanModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.OID;

/**
 * The list of sales representatives (SALESMANMODEL_MODEL_DS) and the distributors of the one
 * selected in it (SALESMANFORMDISTRIBUTORMODEL_MODEL_DS).
 */
public class CreateOrEditSalesmanFormTransformer extends AbstractTransformer {

    private SalesmanList salesmanList;

    public CreateOrEditSalesmanFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Starts null, so an unknown descriptor name returns null and registers nothing.
        GenericDatasource datasource = null;
        if (descriptor.getDescriptorName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.SALESMANMODEL_MODEL_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOSalesmanModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.SALESMANFORMDISTRIBUTORMODEL_MODEL_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            // The distributor table reuses the quiz module's POJODistributorDescriptor, so both
            // forms convert distributors through the same descriptor class.
            wrapper.setDescriptor(new POJODistributorDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    /**
     * The salesman list shows the list read by init. The distributor list shows the distributors of
     * the salesman whose row is the parameter (the selected row); without one it is empty.
     */
    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // Branches on the datasource's own name; only the two names made by makeDatasource lead to
        // a branch.
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.SALESMANMODEL_MODEL_DS)) {
            // Converts the cached list as it stands; salesmen deleted through removeSalesman are
            // already gone from it.
            datasource.setData(datasource.getWrapper().convertToDataModelList(salesmanList, SalesmanModelList.class.getName()));
        } else if (datasource.getName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.SALESMANFORMDISTRIBUTORMODEL_MODEL_DS)) {
            // The row's id is used as the salesman's OID number; anything other than a DataModel,
            // null included, counts as no selection.
            Salesman salesman = param instanceof DataModel ? getSalesman(((DataModel) param).getId()) : null;
            // An id absent from the list also gives null and so an empty list. For example,
            // refreshing with a row of id 7 when no salesman has OID 7 clears the table.
            DistributorList distributors = salesman == null ? new DistributorList() : salesman.getDistributors();
            datasource.setData(datasource.getWrapper().convertToDataModelList(distributors, DistributorModelList.class.getName()));
        }
    }

    /**
     * reload, validate and send do nothing; deletion goes through removeSalesman instead.
     */
    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    /**
     * Reads all the sales representatives from the server.
     */
    @Override
    public void init(Object param) throws Exception {
        // Each call replaces the cached list, so calling init again rereads it.
        salesmanList = (SalesmanList) objectStorage.get(SalesmanList.class.getName(), new AuCriteria());
    }

    /**
     * The salesman of the list with the id, or null when the list has none.
     */
    public Salesman getSalesman(int id) {
        // Before init the list is null, and this returns null instead of looking anything up.
        return salesmanList == null ? null : (Salesman) salesmanList.getBO(new OID(id));
    }

    /**
     * Deletes the salesman on the server and takes him out of the list.
     */
    public void removeSalesman(int id) throws Exception {
        // The server delete comes first: if it throws, the cached list keeps the salesman, so the
        // table does not drop a row the server still holds.
        objectStorage.delete(Salesman.class.getName(), new OID(id));
        salesmanList.removeOid(new OID(id));
    }
}
