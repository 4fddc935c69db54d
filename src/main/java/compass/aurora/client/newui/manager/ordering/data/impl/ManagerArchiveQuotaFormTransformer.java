/*
 * Shows an ArchiveQuotaList, fetched from object storage with the AuCriteria held in param, as a
 * PersonalQuotaModelList in one datasource. init, which reload also runs, loads the list, and
 * refresh converts the cached list through ManagerArchiveQuotaBOWrapper. So init must run before
 * refresh, and fresh data takes a reload followed by a refresh.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.quota.ArchiveQuotaList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOPersonalArchiveQuotaModelDescriptor;
import compass.aurora.client.newui.manager.ordering.data.ManagerArchiveQuotaBOWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.PersonalQuotaModelList;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;

public class ManagerArchiveQuotaFormTransformer extends AbstractTransformer {

    private Distributor distributor;
    private ArchiveQuotaList archiveQuotaList;
    public ManagerArchiveQuotaFormTransformer(Application application, Object parameters) {
        super(application, parameters);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource dataSource = null;
        // Only this descriptor name produces a datasource; any other name returns null.
        if (descriptor.getDescriptorName().equalsIgnoreCase("PERSONALARCHIVEQUOTAMODEL_MODEL_DS")) {
            dataSource = new GenericDatasource(null, descriptor, this);

            ManagerArchiveQuotaBOWrapper centerWrapper = new ManagerArchiveQuotaBOWrapper();
            POJOPersonalArchiveQuotaModelDescriptor pojoArchiveQuotaModelDescriptor = new POJOPersonalArchiveQuotaModelDescriptor();
            // The wrapper needs the archive POJO descriptor to map archive quotas onto model rows
            // during refresh.
            centerWrapper.setDescriptor(pojoArchiveQuotaModelDescriptor);
            dataSource.setWrapper(centerWrapper);

            putDatasource(dataSource);

        }

        return dataSource;
    }

    @Override
    public void refresh(String dataSourceName, Object parameters) throws Exception {
        // Converts the list cached by the last init; nothing is read from storage here.
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("PERSONALARCHIVEQUOTAMODEL_MODEL_DS")) {
            datasource.setData(datasource.getWrapper()
                    .convertToDataModelList(archiveQuotaList, PersonalQuotaModelList.class.getName()));
        }
    }

    @Override
    public void reload(String dataSourceName, Object parameters) throws Exception {
        init(parameters);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }


    @Override
    public void init(Object parameters) throws Exception {
        // An EmptyFilterStub reuses the last criteria; any other value, including null, replaces
        // param, which must be an AuCriteria or null for the cast below.
        if (!(parameters instanceof EmptyFilterStub)) {
            this.param = parameters;
        }
        archiveQuotaList = (ArchiveQuotaList) objectStorage.get(ArchiveQuotaList.class.getName(), (AuCriteria) param);
    }

    public ArchiveQuotaList getArchiveQuotaList() {
        return archiveQuotaList;
    }
}
