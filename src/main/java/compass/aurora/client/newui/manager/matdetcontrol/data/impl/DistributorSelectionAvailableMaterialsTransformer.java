/*
 * Drives a distributor picker made of three linked grids: a filter tree, the distributors it lets
 * through, and the addresses of the picked distributor. init loads every available distributor,
 * and makeDatasource registers one GenericDatasource per known descriptor name so refresh can find
 * it. refresh builds the tree on an EmptyFilterStub and rebuilds distributorList on a
 * FiltersGroupModel. It fills addresses for a DistributorModel looked up in that list.
 * distributorList is shared state: address lookups only see distributors that passed the last
 * filter run. The tree models are created once and reused.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.AddressList;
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
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.data.model.AddressModelList;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.AddressListBOWrapper;
import compass.aurora.client.newui.data.model.DistributorModelList;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJODistributorDescriptor;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuException;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Трансформер формы выбора дистрибьютора для доступных материалов: дерево фильтров
 * (SINGLE_FILTER_MODEL_DS), отобранные им дистрибьюторы (DISTRIBUTOR_MODEL_DS) и адреса
 * выбранного дистрибьютора (ADDRESS_MODEL_DS).
 */
public class DistributorSelectionAvailableMaterialsTransformer extends AbstractTransformer {

    /** Дистрибьюторы, прошедшие последний фильтр. */
    private DistributorList distributorList;
    /** Фильтры дерева; строятся один раз на трансформер. */
    private List<SingleFilterModel> filtersModelList = null;

    /**
     * The application is passed to the base class only; no state is set until init.
     */
    public DistributorSelectionAvailableMaterialsTransformer(Application application) {
        super(application);
    }

    @Override
    public void init(Object param) throws AuException {
        // Starts with the full available list, so addresses can be looked up before any filter has
        // been applied.
        distributorList = ManagerFormDirector.getAvailableDistributorList();
    }

    @Override
    public Datasource<?> makeDatasource(TableModelDescriptor tableModelDescriptor) throws Exception {
        // Names are compared ignoring case. An unknown descriptor name gets null and nothing is
        // registered.
        if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, tableModelDescriptor, this);
            // Distributor rows are converted by the generic wrapper, which is driven by
            // POJODistributorDescriptor.
            GenericAuroraBOWrapper distributorWrapper = new GenericAuroraBOWrapper();
            distributorWrapper.setDescriptor(new POJODistributorDescriptor());
            datasource.setWrapper(distributorWrapper);
            putDatasource(datasource);
            return datasource;
        } else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("ADDRESS_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, tableModelDescriptor, this);
            datasource.setWrapper(new AddressListBOWrapper());
            putDatasource(datasource);
            return datasource;
        } else if (tableModelDescriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
            // The filter tree gets no wrapper, because refresh hands it a ready FiltersGroupModel.
            GenericDatasource datasource = new GenericDatasource(null, tableModelDescriptor, this);
            putDatasource(datasource);
            return datasource;
        }
        return null;
    }

    /**
     * FiltersGroupModel: the distributors the tree's checked entries let through go to
     * DISTRIBUTOR_MODEL_DS; EmptyFilterStub: the tree itself goes to SINGLE_FILTER_MODEL_DS. A null
     * or any other filter changes nothing.
     */
    @Override
    public void refresh(String dataSourceName, Object filter) throws Exception {
        // Only this branch is chosen by the datasource name. The other two are chosen by the
        // filter's type, whatever name is passed.
        if (dataSourceName.equalsIgnoreCase("ADDRESS_MODEL_DS")) {
            // A distributor picked in its grid shows its addresses; anything else empties the grid.
            AddressList addresses = new AddressList();
            if (filter instanceof DistributorModel) {
                // The lookup uses the last filtered list, not the full one. A distributor removed
                // by a later filter run therefore yields an empty address grid.
                Distributor distributor = (Distributor) distributorList.getBO(new OID(((DistributorModel) filter).getId()));
                if (distributor != null && distributor.getAddresses() != null) {
                    addresses = distributor.getAddresses();
                }
            }
            Datasource datasource = getDatasource("ADDRESS_MODEL_DS");
            AddressModelList models = (AddressModelList) datasource.getWrapper().convertToDataModelList(addresses,
                    AddressModelList.class.getName());
            // The hook receives the converted rows and whether a real distributor was picked, so
            // it can add rows before they are shown.
            addAddressRows(models, filter instanceof DistributorModel);
            datasource.setData(models);
        } else if (filter instanceof FiltersGroupModel) {
            // Matching is done by the tree datasource's descriptor. SINGLE_FILTER_MODEL_DS must
            // have been made before any filter refresh.
            FiltersGroupDescriptor filtersDescriptor = (FiltersGroupDescriptor) getDatasource("SINGLE_FILTER_MODEL_DS")
                    .getDescriptor();
            // A fresh list always filters the full available list, so re-checking an entry brings
            // its distributors back.
            distributorList = new DistributorList();
            for (Object o : ManagerFormDirector.getAvailableDistributorList()) {
                if (filtersDescriptor.checkObjectByFilterModel(o, (FiltersGroupModel) filter)) {
                    distributorList.add((Distributor) o);
                }
            }
            Datasource datasource = getDatasource("DISTRIBUTOR_MODEL_DS");
            datasource.setData(datasource.getWrapper().convertToDataModelList(distributorList,
                    DistributorModelList.class.getName()));
        } else if (filter instanceof EmptyFilterStub) {
            // The tree is built on the first stub only. Later stubs hand over the same list of
            // filter models.
            if (filtersModelList == null) {
                createTreeFilterStructure();
            }
            Datasource datasource = getDatasource("SINGLE_FILTER_MODEL_DS");
            FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
            model.setData(filtersModelList);
            model.setMinimizedInStartGroups(3);
            datasource.setData(model);
        }
    }

    /**
     * Rows the address grid shows besides the distributor's own addresses; none here.
     */
    protected void addAddressRows(AddressModelList models, boolean distributorPicked) throws Exception {
    }

    /**
     * Does nothing here; data changes only through refresh.
     */
    @Override
    public void reload(String dataSourceName, Object param) {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) {
    }

    /**
     * Группы фильтров: активность, сбытовый канал, склады (перемещения бывают только у
     * дистрибьюторов с несколькими складами) и регион. Изначально отмечены все, кроме
     * неактивных дистрибьюторов.
     */
    private void createTreeFilterStructure() throws AuException {
        // LinkedHashMap keeps insertion order, so the groups and their entries appear in the tree
        // in the order they are put here.
        Map<String, Map<String, SingleFilterModel.FilterLogic>> groups = new LinkedHashMap<>();
        Map<String, SingleFilterModel.FilterLogic> activity = new LinkedHashMap<>();
        activity.put("Активные", logic(d -> d.getActive()));
        activity.put("Не активные", logic(d -> !d.getActive()));
        groups.put("Активность", activity);

        Map<String, SingleFilterModel.FilterLogic> channels = new LinkedHashMap<>();
        // Each channel entry matches a distributor whose channel OID, as an int, equals the given
        // number.
        channels.put("General CEAB", channel(1));
        channels.put("Petcare+food", channel(2));
        channels.put("Chocolate", channel(3));
        channels.put("General", channel(5));
        groups.put("Сбытовый канал", channels);

        Map<String, SingleFilterModel.FilterLogic> stocks = new LinkedHashMap<>();
        stocks.put("Несколько складов", logic(d -> d.isMultiStorehouse()));
        stocks.put("Один склад", logic(d -> !d.isMultiStorehouse()));
        groups.put("Склады", stocks);

        Map<String, SingleFilterModel.FilterLogic> regions = new LinkedHashMap<>();
        // Region entries come from the RegionList in object storage, and elements that are not a
        // Region are skipped. Two regions with the same name collapse into one entry, because the
        // later put replaces the earlier.
        RegionList regionList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
        for (Object o : regionList) {
            if (o instanceof Region) {
                final String regionName = ((Region) o).getName();
                // Matching is by exact, case-sensitive name. A distributor without a region
                // matches no region entry.
                regions.put(regionName, logic(d -> d.getRegion() != null && regionName.equals(d.getRegion().getName())));
            }
        }
        groups.put("Регион", regions);

        // The map of maps is flattened into one model per entry, each tagged with its group name
        // and created with id 0.
        filtersModelList = new ArrayList<>();
        for (Map.Entry<String, Map<String, SingleFilterModel.FilterLogic>> group : groups.entrySet()) {
            for (Map.Entry<String, SingleFilterModel.FilterLogic> entry : group.getValue().entrySet()) {
                SingleFilterModel model = new SingleFilterModel(0);
                model.setGroupName(group.getKey());
                model.setName(entry.getKey());
                // The start state is decided by label. Every entry is checked except one labelled
                // "Не активные", so only active distributors pass at first. A region with that
                // exact name would also start unchecked.
                model.setValue(!"Не активные".equals(entry.getKey()));
                model.setFilterLogic(entry.getValue());
                filtersModelList.add(model);
            }
        }
    }

    /**
     * A distributor with no channel never matches a channel entry.
     */
    private static SingleFilterModel.FilterLogic channel(final int channelOid) {
        return logic(d -> d.getDistributionChannel() != null && d.getDistributionChannel().getOidAsInt() == channelOid);
    }

    /**
     * Adapts a Predicate to FilterLogic. The cast throws for anything that is not a Distributor.
     */
    private static SingleFilterModel.FilterLogic logic(final java.util.function.Predicate<Distributor> condition) {
        return new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                return condition.test((Distributor) o);
            }
        };
    }
}
