/*
 * Shows one PersonalQuota, fetched from object storage with the AuCriteria held in param, as a
 * PersonalQuotaModelList in a single datasource. init, which reload also runs, loads the quota.
 * refresh only converts what init last loaded, so init must run first for the table to receive
 * data. delete removes the selected quota items from storage one by one, by id and version.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.quota.PersonalQuota;
import compass.aurora.business.quota.PersonalQuotaItem;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.ordering.data.ManagerActiveQuotaBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModel;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.util.List;

public class ManagerActiveQuotaFormTransformer extends AbstractTransformer {

    private PersonalQuota personalQuota;

    public ManagerActiveQuotaFormTransformer(Application application, Object parameters) {

        super(application, parameters);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource dataSource = null;

        // Only this descriptor name produces a datasource; for any other name the method returns
        // null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("PERSONALQUOTAMODEL_MODEL_DS")) {
            dataSource = new GenericDatasource(null, descriptor, this);
            ManagerActiveQuotaBOWrapper centerWrapper = new ManagerActiveQuotaBOWrapper();
            dataSource.setWrapper(centerWrapper);
            putDatasource(dataSource);
        }

        return dataSource;
    }

    @Override
    public void refresh(String dataSourceName, Object parameters) throws Exception {
        // Does not query storage: it converts the quota cached by the last init, so new data needs
        // reload before refresh.
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("PERSONALQUOTAMODEL_MODEL_DS")) {
            datasource.setData(datasource.getWrapper()
                    .convertToDataModelList(personalQuota, PersonalQuotaModelList.class.getName()));
        }
    }

    @Override
    public void reload(String dataSourceName, Object parameters) throws Exception {
        // Re-queries storage; an EmptyFilterStub argument repeats the previous query.
        init(parameters);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    public void delete(List<PersonalQuotaModel> selectedBOList) throws AuException {
        for (PersonalQuotaModel model : selectedBOList) {
            // Integer.valueOf throws NumberFormatException for a non-numeric id; the model's
            // version is sent as the Version criterion together with the id.
            AuCriteria criteria = new AuCriteria(new OID(Integer.valueOf(model.getId())));
            criteria.setCriterion("Version", model.getVersion());
            // Each item is deleted in its own call, so if one call throws, the earlier deletions
            // remain; the datasource is not refreshed here.
            objectStorage.delete(PersonalQuotaItem.class.getName(), criteria);
        }
    }

    @Override
    public void init(Object parameters) throws Exception {
        // An EmptyFilterStub keeps the previous param; any other argument, null included, replaces
        // it, and param must be an AuCriteria or null for the cast below.
        if (!(parameters instanceof EmptyFilterStub)) {
            this.param = parameters;
        }
        personalQuota = (PersonalQuota) objectStorage.get(PersonalQuota.class.getName(), (AuCriteria) param);
    }

    public PersonalQuota getQuotaList() {
        return personalQuota;
    }
}
