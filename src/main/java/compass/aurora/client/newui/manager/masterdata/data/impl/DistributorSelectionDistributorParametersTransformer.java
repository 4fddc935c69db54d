package compass.aurora.client.newui.manager.masterdata.data.impl;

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
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJODistributorDescriptor;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Distributors of the distributor parameters selection: the filter tree (activity, channel, type,
 * form of reporting, region) and the distributors that pass its checked filters.
 */

public class DistributorSelectionDistributorParametersTransformer extends AbstractTransformer {

    /**
     * Distributors that passed the last filter refresh. init fills it with the full available
     * list, and refresh replaces it with a new list instead of changing it in place.
     */
    DistributorList distributorList;
    RegionList regionsList;
    /**
     * Built on the first EmptyFilterStub refresh and then reused. Filter definitions and their
     * initial checked states are created only once per transformer.
     */
    List<SingleFilterModel> filtersModelList = null;

    public DistributorSelectionDistributorParametersTransformer(Application application) {
        super(application);
    }

    @Override
    public void init(Object o) throws AuException {
        distributorList = ManagerFormDirector.getAvailableDistributorList();
        regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
    }

    /**
     * Descriptor names are compared case-insensitively. Any other name returns null and registers
     * nothing.
     */
    @Override
    public Datasource<?> makeDatasource(TableModelDescriptor tableModelDescriptor) throws Exception {
        // Create distributor list Datasource
        if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS")) {
            // Only the distributor datasource gets a wrapper, because refresh converts
            // distributors into a DistributorModelList through it. The filter datasource takes a
            // FiltersGroupModel directly.
            GenericDatasource datasource = new GenericDatasource(null, tableModelDescriptor, this);
            GenericAuroraBOWrapper distributorWrapper = new GenericAuroraBOWrapper();
            distributorWrapper.setDescriptor(new POJODistributorDescriptor());
            datasource.setWrapper(distributorWrapper);
            // Register datasource in the transformer
            putDatasource(datasource);
            return datasource;
        } else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
            // Create filter model Datasource
            GenericDatasource datasource = new GenericDatasource(null, tableModelDescriptor, this);
            putDatasource(datasource);
            return datasource;
        }
        return null;
    }

    /**
     * A null filter is ignored. A FiltersGroupModel re-filters distributors into
     * DISTRIBUTOR_MODEL_DS, and an EmptyFilterStub publishes the filter tree into
     * SINGLE_FILTER_MODEL_DS. Any other filter type does nothing, and dataSourceName plays no part
     * in choosing the branch.
     */
    @Override
    public void refresh(String dataSourceName, Object filter) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException, AuException {
        if (filter == null) return;
        if (filter instanceof FiltersGroupModel) { //TODO write normal workflow for multi select
            // Each refresh starts again from the full available list, not from the previous
            // result, so rechecking a filter brings its distributors back.
            DistributorList dl = ManagerFormDirector.getAvailableDistributorList();
            distributorList = new DistributorList();
            for (Distributor distributor : (Iterable<Distributor>) (Iterable<?>) dl) {
                // SINGLE_FILTER_MODEL_DS must already be made by makeDatasource. Its descriptor
                // must be a FiltersGroupDescriptor, or the cast below throws ClassCastException.
                Datasource distributorTypesDatasource = getDatasource("SINGLE_FILTER_MODEL_DS");
                if (!(((FiltersGroupDescriptor) distributorTypesDatasource.getDescriptor()).checkObjectByFilterModel(distributor, (FiltersGroupModel) filter))
                        ) {
                    continue;
                }
                distributorList.add(distributor);
            }
            Datasource datasource = getDatasource("DISTRIBUTOR_MODEL_DS");
            DistributorModelList modelList = (DistributorModelList) datasource.getWrapper().convertToDataModelList(distributorList, DistributorModelList.class.getName());
            datasource.setData(modelList);
        } else if (filter instanceof EmptyFilterStub) {
            if (filtersModelList == null)
                createTreeFilterStructure();
            Datasource datasource = getDatasource("SINGLE_FILTER_MODEL_DS");
            FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
            model.setData(filtersModelList);
            model.setMinimizedInStartGroups(4);
            datasource.setData(model);
        }
    }

    @Override
    public void reload(String dataSourceName, Object o) {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) {
    }

    /**
     * Reads regions from storage on each call rather than using the list loaded in init. Calling
     * it again rebuilds filtersModelList from scratch.
     */
    public void createTreeFilterStructure() throws AuException {
        RegionList regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
        //create tree filter structure
        Map<String, Map<String, SingleFilterModel.FilterLogic>> lowerNodesMap = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so filtersModelList lists the groups, and the
        // options within each group, in the order they are put here.
        lowerNodesMap.put("Активность", new LinkedHashMap());
        lowerNodesMap.put("Сбытовый канал", new LinkedHashMap());
        lowerNodesMap.put("Тип", new LinkedHashMap());
        lowerNodesMap.put("Форма отчетности", new LinkedHashMap());
        lowerNodesMap.put("Регион", new LinkedHashMap());

        //fill filters for tree
        lowerNodesMap.get("Активность").put("Активные", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getActive();
            }
        });
        lowerNodesMap.get("Активность").put("Не активные", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return !((Distributor) o).getActive();
            }
        });

        lowerNodesMap.get("Сбытовый канал").put("General CEAB", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                // Channel options match on the channel OID alone, never on its name.
                return ((Distributor) o).getDistributionChannel().getOidAsInt() == 1;
            }
        });
        lowerNodesMap.get("Сбытовый канал").put("Petcare+food", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getDistributionChannel().getOidAsInt() == 2;
            }
        });
        lowerNodesMap.get("Сбытовый канал").put("Chocolate", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getDistributionChannel().getOidAsInt() == 3;
            }
        });
        lowerNodesMap.get("Сбытовый канал").put("General", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getDistributionChannel().getOidAsInt() == 5;
            }
        });

        // Type options compare raw type codes. A distributor with any other code matches none of
        // the three.
        lowerNodesMap.get("Тип").put("Кредитный", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getDistributorType() == 2;
            }
        });
        lowerNodesMap.get("Тип").put("Предоплатный", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getDistributorType() == 3;
            }
        });
        lowerNodesMap.get("Тип").put("Консигнатор (Россия)", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).getDistributorType() == 4;
            }
        });

        lowerNodesMap.get("Форма отчетности").put("Compass", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                // Multi-storehouse distributors fall into Compass or Ship To depending on the
                // replenishable flag, and all others fall into Sold to. "Собственный сток" tests a
                // separate flag and can match on top of those.
                return ((Distributor) o).isMultiStorehouse() && (((Distributor) o).isReplenishable());
            }
        });
        lowerNodesMap.get("Форма отчетности").put("Ship To", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).isMultiStorehouse() && (!((Distributor) o).isReplenishable());
            }
        });
        lowerNodesMap.get("Форма отчетности").put("Sold to", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return !(((Distributor) o).isMultiStorehouse());
            }
        });

        lowerNodesMap.get("Форма отчетности").put("Собственный сток", new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return ((Distributor) o).isAttachOwnStock() && (!((Distributor) o).isReplenishable());
            }
        });

        // Only Region entries become options. Two regions with the same name collapse into one
        // key: the later filter replaces the earlier one but keeps the first one's position.
        for (Object region : regionsList) {
            if (region instanceof Region) {
                lowerNodesMap.get("Регион").put(((Region) region).getName(), new SingleFilterModel.FilterLogic() {
                    @Override
                    public boolean objectCondition(Object o) {
                        // Matching is by region name. If getRegion() returns null, this throws
                        // NullPointerException.
                        return ((Distributor) o).getRegion().getName().equals(((Region) region).getName());
                    }
                });
            }
        }

        filtersModelList = new ArrayList<>();
        for (Map.Entry<String, Map<String, SingleFilterModel.FilterLogic>> group : lowerNodesMap.entrySet()) {
            for (Map.Entry<String, SingleFilterModel.FilterLogic> filter : group.getValue().entrySet()) {
                SingleFilterModel model = new SingleFilterModel(0);
                model.setGroupName(group.getKey());
                model.setName(filter.getKey());
                model.setValue(getBooleanValuesToFilter(model));
                model.setFilterLogic(filter.getValue());
                filtersModelList.add(model);
            }
        }
    }

    // Initial checked state of a filter: only the inactive filter starts unchecked
    private boolean getBooleanValuesToFilter(SingleFilterModel model) {
        switch (model.getName()) {
            case "Не активные":
                return false;
            default:
                return true;
        }

    }
}
