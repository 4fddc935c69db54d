/*
 * Builds the order-status filter entries for an order-list prefilter form and hands them to one
 * datasource. init reads the criteria, loads the distributor, lists the operations that apply to
 * it and turns each into a TreeFilterOperationModel held in filtersModelList. refresh then wraps
 * that list in a new FiltersGroupModel and sets it as the datasource's data, so init has to run
 * first. reload, validate and send do nothing.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.business.OperationFormBO;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.ordering.data.model.TreeFilterOperationModel;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.Directory;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.List;

public class ManagerOrderListPrefilterFormTransformer extends AbstractTransformer {

    private String dateFrom;
    private String dateTo;
    private List<SingleFilterModel> filtersModelList = null;
    private Distributor distributor;

    public ManagerOrderListPrefilterFormTransformer(Application application, Object param) {
        super(application, param);
    }

    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {

        // The datasource is built with this transformer as its owner and registered with
        // putDatasource, which lets refresh find it by name through getDatasource.
        GenericDatasource datasource = new GenericDatasource(null, descriptor, this);

        putDatasource(datasource);

        return datasource;
    }

    public void refresh(String dataSourceName, Object param) throws Exception {

        Datasource datasource = getDatasource(dataSourceName);

        // A new group model is built from the datasource's descriptor on each call; before init
        // has run, filtersModelList is still null and that null is what setData receives.
        FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());

        model.setData(filtersModelList);

        datasource.setData(model);
    }

    public void reload(String dataSourceName, Object param) throws Exception {

    }

    public void validate(String dataSourceName) throws Exception {

    }

    public void send(String dataSourceName) throws Exception {

    }

    public void init(Object param) throws Exception {

        // The param must be an AuCriteria. DistributorId holds the distributor id; DateFrom and
        // DateTo are stored as given.
        AuCriteria crit = (AuCriteria) param;

        String distributorId = (String) crit.getCriterion("DistributorId");

        setDateFrom((String) crit.getCriterion("DateFrom"));
        setDateTo((String) crit.getCriterion("DateTo"));

        // The OID is built from the DistributorId string; the result is dereferenced by isICB
        // below, so the lookup has to yield a distributor.
        distributor = (Distributor) objectStorage.get(Distributor.class.getName(), new OID(distributorId));

        BusinessObjectList operations = new BusinessObjectList(new OID(OID.POSITIVE));

        operations.clear();

        // Operations are added in display order: seven entries for a plain distributor, nine for
        // an ICB one.
        operations.add(new OperationFormBO(Directory.OPERATION.CREATE));
        operations.add(new OperationFormBO(Directory.OPERATION.LOAD_PLANNED));
        operations.add(new OperationFormBO(Directory.OPERATION.START_DELIVERY));
        // ICB distributors get the KZ invoice operation in place of the regular invoice operation.
        if (distributor.isICB()) {
            operations.add(new OperationFormBO(Directory.OPERATION.CREATE_INVOICE_KZ));
        } else {
            operations.add(new OperationFormBO(Directory.OPERATION.CREATE_INVOICE));
        }
        operations.add(new OperationFormBO(Directory.OPERATION.CONFIRM_DELIVERY));
        operations.add(new OperationFormBO(Directory.OPERATION.POST));

        operations.add(new OperationFormBO(Directory.OPERATION.REJECT));

        // Only ICB distributors get these two extra operations at the end of the list.
        if (distributor.isICB()) {

            operations.add(new OperationFormBO(Directory.OPERATION.CREATE_DELIVERY));
            operations.add(new OperationFormBO(Directory.OPERATION.RECEIVE_ICBINVOICE));

        }

        filtersModelList = new ArrayList<>();

        // Each OperationFormBO becomes one filter entry under the same group name, taking code and
        // name from its operation and its initial value from getSelected; the instanceof check
        // skips any other element.
        for (Object operation : operations) {

            if (operation instanceof OperationFormBO) {
                TreeFilterOperationModel model = new TreeFilterOperationModel(0);

                model.setGroupName("Статусы заказа");

                model.setCode(((OperationFormBO) operation).getOperation().getCode());

                model.setName(((OperationFormBO) operation).getOperation().getName());
                model.setValue(((OperationFormBO) operation).getSelected());

                // The condition accepts every object, so these entries do not exclude anything
                // through this logic.
                model.setFilterLogic(new SingleFilterModel.FilterLogic() {
                    public boolean objectCondition(Object o) {

                        return true;

                    }
                });

                filtersModelList.add(model);
            }
        }

    }

    /**
     * Returns null until init has run.
     */
    public List<SingleFilterModel> getFiltersModelList() {
        return filtersModelList;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }
}
