/*
 * Sets up and fills the data behind a distributor selection form: a distributor table, an address
 * table for the picked distributor, and a grouped tree of checkable filters. init must run first;
 * it loads the available distributors into the distributorList field that refresh later reads.
 * makeDatasource registers one GenericDatasource per known descriptor name. refresh chooses its
 * work by datasource name for addresses and by parameter type otherwise. An EmptyFilterStub builds
 * the filter tree once. A FiltersGroupModel reruns every available distributor through the filter
 * descriptor and replaces distributorList with the matches, so later address lookups only find
 * distributors that passed the filters.
 */
package compass.aurora.client.newui.manager.reporting.data.impl;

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
import compass.aurora.client.newui.data.model.AddressModelList;
import compass.aurora.client.newui.data.model.DistributorModel;
import compass.aurora.client.newui.data.model.DistributorModelList;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.reporting.data.AddressListBOWrapper;
import compass.aurora.client.newui.manager.reporting.data.model.pojodescriptors.POJODistributorDescriptor;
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

public class DistributorSelectionSocratReportsFormTransformer extends AbstractTransformer {
    /**
     * Starts as the full available list from init; each filter refresh swaps it for a new list of
     * only the matching distributors.
     */
    DistributorList distributorList;
    RegionList regionsList;
    /**
     * Stays null until the first EmptyFilterStub refresh builds it; later refreshes reuse the same
     * models, so their values and logic persist across refreshes.
     */
    List<SingleFilterModel> filtersModelList = null;

    public DistributorSelectionSocratReportsFormTransformer(Application application) {
        super(application);
    }

    @Override
    public void init(Object param) throws AuException {
        this.distributorList = ManagerFormDirector.getAvailableDistributorList();
        this.regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
    }

    @Override
    public Datasource<?> makeDatasource(TableModelDescriptor descriptor) throws Exception {
        if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS")) {
            // The distributor table gets a generic wrapper driven by a POJO descriptor, so
            // conversion of Distributor objects is described rather than hand-coded.
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);

            GenericAuroraBOWrapper distributorWrapper = new GenericAuroraBOWrapper();
            distributorWrapper.setDescriptor(new POJODistributorDescriptor());
            datasource.setWrapper(distributorWrapper);

            putDatasource(datasource);
            return datasource;
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("ADDRESS_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(new AddressListBOWrapper());
            putDatasource(datasource);
            return datasource;
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
            // The filter datasource gets no wrapper; refresh fills it directly with a
            // FiltersGroupModel instead of converting business objects.
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            putDatasource(datasource);
            return datasource;
        }

        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException, AuException {
        // A null param is meaningful only for the address table, where it clears the list; for
        // every other datasource it is ignored.
        if (param == null && !dataSourceName.equalsIgnoreCase("ADDRESS_MODEL_DS")) return;

        if (dataSourceName.equalsIgnoreCase("ADDRESS_MODEL_DS")) {
            Datasource datasource = getDatasource("ADDRESS_MODEL_DS");
            AddressModelList addressModelList;

            if (param != null) {
                AddressList al;
                // An EmptyFilterStub means no distributor is chosen, so an empty AddressList is
                // converted and the table shows no rows.
                if(param instanceof EmptyFilterStub){
                    al = new AddressList();
                }
                else {
                    DistributorModel model = (DistributorModel) param;
                    int id = model.getId();
                    // The id is looked up in the current distributorList, which after a filter
                    // refresh holds only the distributors that matched.
                    Distributor distributor = (Distributor) this.distributorList.getBO(new OID(Integer.valueOf(id)));
                    al = distributor.getAddresses();
                }

                addressModelList = (AddressModelList) datasource.getWrapper().convertToDataModelList(al, AddressModelList.class.getName());
            } else {
                // With no param the conversion is skipped and a new AddressModelList is built
                // straight from OID.POSITIVE's int value.
                addressModelList = new AddressModelList(OID.POSITIVE.toInt());
            }

            datasource.setData(addressModelList);
        } else if (param instanceof FiltersGroupModel) {
            // Filtering always starts again from the full available list, so successive filter
            // changes do not narrow an already filtered result.
            DistributorList dl = ManagerFormDirector.getAvailableDistributorList();
            distributorList = new DistributorList();

            for (Object element : dl) {
                Distributor distributor = (Distributor) element;
                Datasource distributorTypesDatasource = getDatasource("SINGLE_FILTER_MODEL_DS");

                // The filter datasource's descriptor decides whether the distributor passes the
                // group of checked filters in param.
                if (((FiltersGroupDescriptor) distributorTypesDatasource.getDescriptor()).checkObjectByFilterModel(distributor, (FiltersGroupModel) param)) {
                    distributorList.add(distributor);
                }
            }
            Datasource datasource = getDatasource("DISTRIBUTOR_MODEL_DS");

            DistributorModelList modelList = (DistributorModelList) datasource.getWrapper().convertToDataModelList(distributorList, DistributorModelList.class.getName());
            datasource.setData(modelList);
        }
         else if (param instanceof EmptyFilterStub) {
            if (filtersModelList == null) {
                createTreeFilterStructure();
            }
           Datasource datasource = getDatasource("SINGLE_FILTER_MODEL_DS");
            FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
            model.setData(filtersModelList);
            // The value 4 is handed to the model unchanged.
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

    /**
     * Builds one SingleFilterModel per filter entry across five groups, keeping group and entry
     * order. There are 13 fixed entries plus one per distinct region name, so three regions with
     * different names give 16 models.
     */
    public void createTreeFilterStructure() throws AuException {
        // Regions are fetched afresh here, so the filter tree reflects storage at the moment it is
        // first built.
        RegionList regionsList = ((RegionList)this.objectStorage.get(RegionList.class.getName(), OID.POSITIVE));

        // LinkedHashMap keeps insertion order at both levels, so groups and their entries appear
        // in the order they are put here, with regions last.
        Map<String, Map<String, SingleFilterModel.FilterLogic>> lowerNodesMap = new LinkedHashMap<>();

        lowerNodesMap.put("Активность", new LinkedHashMap<>());
        lowerNodesMap.put("Сбытовый канал", new LinkedHashMap<>());
        lowerNodesMap.put("Тип", new LinkedHashMap<>());
        lowerNodesMap.put("Форма отчетности", new LinkedHashMap<>());
        lowerNodesMap.put("Регион", new LinkedHashMap<>());

        lowerNodesMap.get("Активность").put("Активные",new ActivityFilter());
        lowerNodesMap.get("Активность").put("Не активные",new NonActivityFilter());
        lowerNodesMap.get("Сбытовый канал").put("General CEAB",new DistributionChannelFilter(1));
        lowerNodesMap.get("Сбытовый канал").put("Petcare+food",new DistributionChannelFilter(2));
        lowerNodesMap.get("Сбытовый канал").put("Chocolate", new DistributionChannelFilter(3));
        lowerNodesMap.get("Сбытовый канал").put("General",new DistributionChannelFilter(5));
        lowerNodesMap.get("Тип").put("Кредитный",new TypeFilter(2));
        lowerNodesMap.get("Тип").put("Предоплатный", new TypeFilter(3));
        lowerNodesMap.get("Тип").put("Консигнатор (Россия)", new TypeFilter(4));
        lowerNodesMap.get("Форма отчетности").put("Compass",new SocratFilter());
        lowerNodesMap.get("Форма отчетности").put("Ship To",new ShipToFilter());
        lowerNodesMap.get("Форма отчетности").put("Sold to",new SoldToFilter());
        lowerNodesMap.get("Форма отчетности").put("Собственный сток",new OwnStockFilter());

        // Elements that are not Region instances are skipped. Two regions with the same name share
        // one map key, so the later one replaces the earlier and only one filter appears for that
        // name.
        for(Object region : regionsList){
            if (region instanceof Region) {
                lowerNodesMap.get("Регион").put(((Region) region).getName(), new RegionByNameFilter(((Region) region).getName()));
            }
        }

        filtersModelList = new ArrayList<>();

        for (Map.Entry<String, Map<String, SingleFilterModel.FilterLogic>> group : lowerNodesMap.entrySet()) {
            for (Map.Entry<String, SingleFilterModel.FilterLogic> filter : group.getValue().entrySet()) {
                // Each model copies its group label, its entry label, an initial value from
                // getBooleanValuesToFilter and the matching condition object.
                SingleFilterModel model = new SingleFilterModel(0);
                model.setGroupName(group.getKey());
                model.setName(filter.getKey());
                model.setValue(getBooleanValuesToFilter(model));
                model.setFilterLogic(filter.getValue());
                filtersModelList.add(model);
            }
        }
    }

    /**
     * Each FilterLogic below casts its argument to Distributor, so it must only be given
     * Distributor objects.
     */
    private static class ActivityFilter extends SingleFilterModel.FilterLogic {

        @Override
        public boolean objectCondition(Object o) {
            return ((Distributor) o).getActive();
        }
    }

    private static class NonActivityFilter extends SingleFilterModel.FilterLogic {

        @Override
        public boolean objectCondition(Object o) {
            return !((Distributor) o).getActive();
        }
    }

    private static class DistributionChannelFilter extends SingleFilterModel.FilterLogic {

        private int channel;

        private DistributionChannelFilter(int channel) {
            this.channel = channel;
        }

        @Override
        public boolean objectCondition(Object o) {
            // Matches when the distributor's channel OID, read as an int, equals the fixed code
            // given when the filter was built.
            return ((Distributor) o).getDistributionChannel().getOidAsInt() == channel;
        }
    }

    private static class TypeFilter extends SingleFilterModel.FilterLogic {

        private int type;

        private TypeFilter(int type) {
            this.type = type;
        }

        @Override
        public boolean objectCondition(Object o) {
            // Compares the distributor type code directly with the fixed code given to the
            // constructor.
            return ((Distributor) o).getDistributorType() == type;
        }
    }

    private static class SocratFilter extends SingleFilterModel.FilterLogic {

        @Override
        public boolean objectCondition(Object o) {
            // Among this filter, ShipToFilter and SoldToFilter, each distributor matches exactly
            // one. A multi-storehouse, non-replenishable distributor matches only ShipToFilter.
            return ((Distributor) o).isMultiStorehouse() && ((Distributor) o).isReplenishable();
        }
    }
    private static class ShipToFilter extends SingleFilterModel.FilterLogic {

        @Override
        public boolean objectCondition(Object o) {
            return ((Distributor) o).isMultiStorehouse() && !((Distributor) o).isReplenishable();
        }
    }
    private static class SoldToFilter extends SingleFilterModel.FilterLogic {

        @Override
        public boolean objectCondition(Object o) {
            return !((Distributor) o).isMultiStorehouse();
        }
    }
    private static class OwnStockFilter extends SingleFilterModel.FilterLogic {

        @Override
        public boolean objectCondition(Object o) {
            // Independent of the three above: a distributor with attachOwnStock true and
            // replenishable false matches both this and ShipToFilter when it is also
            // multi-storehouse.
            return ((Distributor) o).isAttachOwnStock() && !((Distributor) o).isReplenishable();
        }
    }

    private static class RegionByNameFilter extends SingleFilterModel.FilterLogic {

        private String name;

        private RegionByNameFilter(String name) {
            this.name = name;
        }

        @Override
        public boolean objectCondition(Object o) {
            // Matches on exact, case-sensitive region name, the same string used as the entry
            // label in createTreeFilterStructure.
            return ((Distributor) o).getRegion().getName().equals(name);
        }
    }

    /**
     * Only the entry paired with NonActivityFilter starts with value false; every other entry,
     * including each region, starts true.
     */
    private boolean getBooleanValuesToFilter(SingleFilterModel model) {
        switch (model.getName()) {
            case "Не активные":
                return false;
            default:
                return true;
        }
    }
}
