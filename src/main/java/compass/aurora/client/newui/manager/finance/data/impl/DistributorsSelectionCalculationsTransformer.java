/*
 * Lists the distributors available to the manager and narrows that list with a grouped set of
 * checkbox filters. A refresh with an EmptyFilterStub builds the filter models once and publishes
 * them in the filter datasource. A refresh with a FiltersGroupModel rebuilds the distributor list
 * by testing each available distributor against the filter datasource's descriptor, then converts
 * the survivors into the distributor table datasource. Both datasources must have been made
 * through makeDatasource before these refreshes run, since refresh looks them up by name. The
 * filtered list is also exposed to callers through getDistributorList.
 */
package compass.aurora.client.newui.manager.finance.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.Region;
import compass.aurora.business.RegionList;
import compass.aurora.client.newui.FiltersGroupDescriptor;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.DistributorModelList;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.finance.data.model.pojodescriptors.POJODistributorDescriptor;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DistributorsSelectionCalculationsTransformer extends AbstractTransformer {

    /**
     * Starts as the full available list from init and is replaced by the filtered list on each
     * FiltersGroupModel refresh.
     */
    DistributorList distributorList;
    RegionList regionsList;
    /**
     * Null until the first EmptyFilterStub refresh; once built it is reused, so region changes
     * after that are not picked up.
     */
    List<SingleFilterModel> filtersModelList = null;
    public DistributorsSelectionCalculationsTransformer(Application application) {
        super(application);
    }

    @Override
    public void init(Object param) throws AuException {
        distributorList = ManagerFormDirector.getAvailableDistributorList();
        regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
    }

    @Override
    public Datasource<?> makeDatasource(TableModelDescriptor descriptor) throws Exception {

        if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper distributorWrapper = new GenericAuroraBOWrapper();
            distributorWrapper.setDescriptor(new POJODistributorDescriptor());
            datasource.setWrapper(distributorWrapper);
            putDatasource(datasource);
            return datasource;
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            putDatasource(datasource);
            return datasource;
        }
        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException, AuException {

        // A null param is ignored, and a param of any other type than the two handled below also
        // changes nothing.
        if (param == null)
            return;

        if (param instanceof FiltersGroupModel) {
            // Filtering always starts again from the full available list rather than the previous
            // result, so loosening a filter brings distributors back.
            DistributorList dl = ManagerFormDirector.getAvailableDistributorList();
            distributorList = new DistributorList();
            for (Distributor distributor : (Iterable<Distributor>) (Iterable<?>) dl) {
                Datasource distributorTypesDatasource = getDatasource("SINGLE_FILTER_MODEL_DS");
                // The decision comes from the filter datasource's descriptor, which is expected to
                // be a FiltersGroupDescriptor; the FilterLogic objects built in
                // createTreeFilterStructure are what it can apply per distributor.
                if (((FiltersGroupDescriptor) distributorTypesDatasource.getDescriptor()).checkObjectByFilterModel(distributor, (FiltersGroupModel) param)) {
                    distributorList.add(distributor);
                }
            }

            Datasource datasource = getDatasource("DISTRIBUTOR_MODEL_DS");
            // The table shows the new list only after this conversion replaces the datasource
            // data; an empty result gives an empty model list.
            DistributorModelList modelList = (DistributorModelList) datasource.getWrapper().convertToDataModelList(distributorList, DistributorModelList.class.getName());
            datasource.setData(modelList);
        } else if (param instanceof EmptyFilterStub) {

            if (filtersModelList == null) {
                // Lazy, one-time build of the filter models; later stubs reuse the same list,
                // including any values already changed in it.
                createTreeFilterStructure();
            }
            Datasource datasource = getDatasource("SINGLE_FILTER_MODEL_DS");
            FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
            model.setData(filtersModelList);
            model.setMinimizedInStartGroups(4);
            datasource.setData(model);
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) {

    }

    @Override
    public void validate(String dataSourceName) throws Exception {

    }

    @Override
    public void send(String dataSourceName) {

    }

//////////////////////////////////////////////////////////////////////////////////////////////
//  Создание списка фильтров
/////////////////////////////////////////////////////////////////////////////////////////////
    public void createTreeFilterStructure() throws AuException {
        // Reads a fresh region list rather than the field set in init, so this method also works
        // when called before init.
        RegionList regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
        // LinkedHashMap keeps insertion order, so groups and the filters inside each group reach
        // the model list in exactly the order they are put here.
        Map<String, Map<String, SingleFilterModel.FilterLogic>> lowerNodesMap = new LinkedHashMap<>();
        lowerNodesMap.put("Активность", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
        lowerNodesMap.put("Сбытовый канал", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
        lowerNodesMap.put("Тип", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
        lowerNodesMap.put("Форма отчетности", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
        lowerNodesMap.put("Регион", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());


        // Each FilterLogic receives a Distributor as its argument and casts it; passing any other
        // object would fail with a ClassCastException.
        lowerNodesMap.get("Активность").put("Активные", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getActive();
            }
        });
        lowerNodesMap.get("Активность").put("Не активные", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return !((Distributor) getter).getActive();
            }
        });

        // Channel filters compare the channel OID to fixed literal values, so a distributor whose
        // channel has another OID matches none of them.
        lowerNodesMap.get("Сбытовый канал").put("General CEAB", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributionChannel().getOidAsInt() == 1;
            }
        });
        lowerNodesMap.get("Сбытовый канал").put("Petcare+food", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributionChannel().getOidAsInt() == 2;
            }
        });
        lowerNodesMap.get("Сбытовый канал").put("Chocolate", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributionChannel().getOidAsInt() == 3;
            }
        });
        lowerNodesMap.get("Сбытовый канал").put("General", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributionChannel().getOidAsInt() == 5;
            }
        });

        // Type filters test fixed literal type codes; other codes match no filter in this group.
        lowerNodesMap.get("Тип").put("Кредитный", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributorType() == 2;
            }
        });
        lowerNodesMap.get("Тип").put("Предоплатный", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributorType() == 3;
            }
        });
        lowerNodesMap.get("Тип").put("Консигнатор (Россия)", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).getDistributorType() == 4;
            }
        });

        // These report-form tests are not mutually exclusive: a distributor that is not
        // multi-storehouse, has its own stock attached and is not replenishable matches both the
        // "Sold to" and the own-stock filter.
        lowerNodesMap.get("Форма отчетности").put("Compass", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).isMultiStorehouse() && ((Distributor) getter).isReplenishable();
            }
        });
        lowerNodesMap.get("Форма отчетности").put("Ship To", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return ((Distributor) getter).isMultiStorehouse() && !((Distributor) getter).isReplenishable();
            }
        });
        lowerNodesMap.get("Форма отчетности").put("Sold to", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return !((Distributor) getter).isMultiStorehouse();
            }
        });
        lowerNodesMap.get("Форма отчетности").put("Собственный сток", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object getter) {
                return  ((Distributor) getter).isAttachOwnStock() && !((Distributor) getter).isReplenishable();
            }
        });
        // One filter per Region, keyed by name; entries that are not Region objects are skipped,
        // and two regions with the same name collapse into one entry because the later put
        // replaces the earlier one.
        for (final Object region : regionsList) {
            if (region instanceof Region) {
                lowerNodesMap.get("Регион").put(((Region) region).getName(), new SingleFilterModel.FilterLogic() {
                    @Override
                    public boolean objectCondition(Object getter) {
                        // Matches by region name, not identity, using the final loop variable
                        // captured by the anonymous class.
                        return ((Distributor) getter).getRegion().getName().equals(((Region) region).getName());
                    }
                });
            }
        }

        // заполняю список моделей фильтров по группам
        this.filtersModelList = new ArrayList<SingleFilterModel>();
        // Flattens the groups into one list, with the group name stored on each model; with 3
        // regions this gives 2 + 4 + 3 + 4 + 3 = 16 models.
        for (Map.Entry<String, Map<String, SingleFilterModel.FilterLogic>> group : lowerNodesMap.entrySet()) {
            for (Map.Entry<String, SingleFilterModel.FilterLogic> filter : group.getValue().entrySet()) {
                SingleFilterModel model = new SingleFilterModel(0);
                model.setGroupName(group.getKey());
                model.setName(filter.getKey());
                // The value must be chosen after setName, because the default depends on the
                // filter name.
                model.setValue(getBooleanValuesToFilter(model));
                model.setFilterLogic(filter.getValue());
                this.filtersModelList.add(model);
            }
        }
    }

    /**
     * Switches on the display name, so renaming the "Не активные" label would make that filter
     * start switched on.
     */
    private boolean getBooleanValuesToFilter(SingleFilterModel model) {
        // по умолчанию фильтр "Не активные" выключен, все остальные включены
        switch (model.getName()) {
            case "Не активные": {
                return false;
            }
            default:
                return true;
        }
    }

    /**
     * Returns whichever list the last init or FiltersGroupModel refresh set, or null before init.
     */
    public BusinessObjectList getDistributorList() {
        return distributorList;
    }
}
