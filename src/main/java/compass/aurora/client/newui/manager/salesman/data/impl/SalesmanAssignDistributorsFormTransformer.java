/*
 * Builds the data behind a dialog with two grids that moves distributors between one salesman and
 * the pool nobody holds. init must run first: it reads the salesman and computes freeDistributors,
 * and every later call reads both. makeDatasource registers the two distributor grids and the
 * filter tree, and refresh fills them. The tree's first refresh builds the filter model once and
 * keeps it in lastFilter, so later refreshes of the upper grid apply the same checks. The grids
 * report their selections through the update methods, link and unlink move items between the two
 * lists in memory and raise the changed flag, and only save writes to the server.
 */
package compass.aurora.client.newui.manager.salesman.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.Salesman;
import compass.aurora.business.SalesmanList;
import compass.aurora.client.newui.FiltersGroupDescriptor;
import compass.aurora.client.newui.FiltersGroupModel;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.data.model.DistributorModelList;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.quiz.data.model.pojodescriptors.POJODistributorDescriptor;
import compass.aurora.client.newui.manager.salesman.data.model.SalesmanModelDescriptorsFactory;
import compass.aurora.client.newui.manager.salesman.widget.commands.impl.SalesmanAssignDistributorsFormCommands;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives a sales representative his distributors. The free distributors (assigned to no
 * representative) fill the upper grid, as far as the tree's filter lets them through; the
 * representative's own fill the lower grid. Moves change only the salesman held here; save sends
 * him to the server.
 */
public class SalesmanAssignDistributorsFormTransformer extends AbstractTransformer {

    /**
     * Read by init. Moves add to and remove from this salesman's own distributor list, and save
     * writes this object, so refreshing the lower grid and getSalesmanId need init to have run.
     */
    private Salesman salesman;
    /** Free distributors: neither this salesman's nor another's. */
    private DistributorList freeDistributors;
    /** The tree's last filter; null shows every free distributor. */
    private FiltersGroupModel lastFilter;
    /**
     * Checks of the filter tree, built once by createTreeFilterStructure on the first tree refresh
     * that finds no lastFilter.
     */
    private List<SingleFilterModel> filtersModelList;
    /**
     * Rows picked in the upper grid. updateSelectedAvailableDistributors replaces the whole list
     * and each link clears it; linkSelected looks the rows up in freeDistributors by id.
     */
    private List<DataModel> selectedAvailable = new ArrayList<DataModel>();
    /**
     * Rows picked in the lower grid; unlinkSelected looks them up in the salesman's list, and
     * unlink clears them.
     */
    private List<DataModel> selectedAssigned = new ArrayList<DataModel>();

    public SalesmanAssignDistributorsFormTransformer(Application application) {
        super(application);
    }

    /**
     * Both distributor grids get a wrapper with POJODistributorDescriptor so refresh can turn a
     * DistributorList into DistributorModelList rows. The filter datasource gets no wrapper
     * because refresh hands it the FiltersGroupModel unconverted. Any other name returns null and
     * registers nothing.
     */
    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        String name = descriptor.getDescriptorName();
        GenericDatasource datasource = null;
        if (name.equalsIgnoreCase(SalesmanModelDescriptorsFactory.DISTRIBUTOR_MODEL_DS)
                || name.equalsIgnoreCase(SalesmanModelDescriptorsFactory.ASSIGNED_DISTRIBUTOR_MODEL_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJODistributorDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (name.equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            putDatasource(datasource);
        }
        return datasource;
    }

    /**
     * The free distributors through a FiltersGroupModel (kept for the refreshes after moves) or,
     * with an EmptyFilterStub, through the filter kept; the salesman's distributors; the tree.
     */
    @Override
    public void refresh(String dataSourceName, Object filter) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        // A name that matches no branch, or the filter datasource refreshed with anything but an
        // EmptyFilterStub, leaves the data as it was.
        if (datasource.getName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.DISTRIBUTOR_MODEL_DS)) {
            // Any other filter, null included, keeps the current lastFilter rather than clearing
            // it.
            if (filter instanceof FiltersGroupModel) {
                lastFilter = (FiltersGroupModel) filter;
            }
            datasource.setData(datasource.getWrapper().convertToDataModelList(getShownFreeDistributors(),
                    DistributorModelList.class.getName()));
        } else if (datasource.getName().equalsIgnoreCase(SalesmanModelDescriptorsFactory.ASSIGNED_DISTRIBUTOR_MODEL_DS)) {
            datasource.setData(datasource.getWrapper().convertToDataModelList(salesman.getDistributors(),
                    DistributorModelList.class.getName()));
        } else if (datasource.getName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS") && filter instanceof EmptyFilterStub) {
            // On the first tree refresh this builds nine checks (two for activity, four for
            // channel, three for type) and wraps them in a FiltersGroupModel, which also becomes
            // the upper grid's filter.
            if (lastFilter == null) {
                if (filtersModelList == null) {
                    createTreeFilterStructure();
                }
                FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
                model.setData(filtersModelList);
                model.setMinimizedInStartGroups(2);
                lastFilter = model;
            }
            // The tree keeps the user's checks across the refreshes that follow the moves.
            datasource.setData(lastFilter);
        }
    }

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
     * Reads the salesman of the "OID" criterion and the distributors nobody has yet.
     */
    @Override
    public void init(Object param) throws Exception {
        // A param that is not an AuCriteria, or one without an "OID" object criterion, gives a
        // null oid and ends in AuErrorException before any field is set.
        OID oid = param instanceof AuCriteria ? (OID) ((AuCriteria) param).getObjectCriterion("OID") : null;
        if (oid == null) {
            throw new AuErrorException("Не выбран представитель");
        }
        objectStorage.remove(Salesman.class.getName(), oid);
        salesman = (Salesman) objectStorage.get(Salesman.class.getName(), oid);
        // Every salesman is read so that a distributor held by another salesman stays out of the
        // free pool.
        SalesmanList salesmen = (SalesmanList) objectStorage.get(SalesmanList.class.getName(), new AuCriteria());
        DistributorList all = (DistributorList) objectStorage.get(DistributorList.class.getName(), OID.POSITIVE);
        // Example: with distributors 1 to 5, this salesman holding 2 and another holding 4, the
        // free pool is 1, 3 and 5. Each distributor scans every salesman, so the cost grows with
        // distributors times salesmen.
        freeDistributors = new DistributorList();
        for (BusinessObject distributor : all.getItems()) {
            if (!salesman.getDistributors().containsOid(distributor.getOid()) && !assignedToOther(salesmen, distributor.getOid())) {
                freeDistributors.add(distributor);
            }
        }
        // Selections and the changed flag start empty, so a reopened dialog shows nothing pending.
        selectedAvailable.clear();
        selectedAssigned.clear();
        setDataChanged(false);
    }

    /**
     * Skips the salesman being edited by comparing int oids, since the list read in init may
     * include him. Returns true at the first other salesman that holds the id.
     */
    private boolean assignedToOther(SalesmanList salesmen, OID distributorId) {
        for (BusinessObject bo : salesmen.getItems()) {
            if (bo.getOidAsInt() != salesman.getOidAsInt() && ((Salesman) bo).getDistributors().containsOid(distributorId)) {
                return true;
            }
        }
        return false;
    }

    /** The free distributors the tree's filter lets through. */
    private DistributorList getShownFreeDistributors() {
        // Without a kept filter or a registered filter datasource, this returns the pool field
        // itself, not a new list. Otherwise a new list holds the distributors that pass the
        // descriptor's check against lastFilter.
        if (lastFilter == null || getDatasource("SINGLE_FILTER_MODEL_DS") == null) {
            return freeDistributors;
        }
        FiltersGroupDescriptor filtersDescriptor = (FiltersGroupDescriptor) getDatasource("SINGLE_FILTER_MODEL_DS").getDescriptor();
        DistributorList shown = new DistributorList();
        for (BusinessObject distributor : freeDistributors.getItems()) {
            if (filtersDescriptor.checkObjectByFilterModel(distributor, lastFilter)) {
                shown.add(distributor);
            }
        }
        return shown;
    }

    public void updateSelectedAvailableDistributors(List selected) {
        selectedAvailable = toModels(selected);
    }

    public void updateSelectedAssignedDistributors(List selected) {
        selectedAssigned = toModels(selected);
    }

    /**
     * Keeps only the DataModel entries, in a new list; null gives an empty list, so a cleared grid
     * selection clears the pending one.
     */
    private static List<DataModel> toModels(List selected) {
        List<DataModel> models = new ArrayList<DataModel>();
        if (selected != null) {
            for (Object o : selected) {
                if (o instanceof DataModel) {
                    models.add((DataModel) o);
                }
            }
        }
        return models;
    }

    /**
     * Gives the salesman every free distributor the filter shows.
     */
    public void linkAll(SalesmanAssignDistributorsFormCommands.Progress progress) {
        // Takes exactly what the upper grid shows under the current checks, so free distributors
        // hidden by the filter stay free.
        link(getShownFreeDistributors().getItems(), progress);
    }

    /**
     * Gives the salesman the free distributors selected in the upper grid.
     */
    public void linkSelected(SalesmanAssignDistributorsFormCommands.Progress progress) {
        List<BusinessObject> chosen = new ArrayList<BusinessObject>();
        for (DataModel model : selectedAvailable) {
            // Ids no longer in the pool, for example ones already moved, are skipped instead of
            // failing.
            BusinessObject distributor = freeDistributors.getBO(new OID(model.getId()));
            if (distributor != null) {
                chosen.add(distributor);
            }
        }
        link(chosen.toArray(new BusinessObject[0]), progress);
    }

    private void link(BusinessObject[] distributors, SalesmanAssignDistributorsFormCommands.Progress progress) {
        // An empty move posts a notice through progress when one is given, then returns without
        // touching the changed flag or the selection.
        if (distributors.length == 0) {
            if (progress != null) {
                progress.post("Нет выбранных дистрибьюторов для добавления");
            }
            return;
        }
        // Each distributor leaves the pool and joins the salesman, so after the next refresh of
        // both grids it appears in exactly one of them.
        for (BusinessObject distributor : distributors) {
            freeDistributors.removeOid(distributor.getOid());
            salesman.getDistributors().add(distributor);
        }
        selectedAvailable.clear();
        setDataChanged(true);
    }

    /**
     * Frees every distributor of the salesman.
     */
    public void unlinkAll() {
        unlink(salesman.getDistributors().getItems());
    }

    /**
     * Frees the distributors selected in the lower grid.
     */
    public void unlinkSelected() {
        List<BusinessObject> chosen = new ArrayList<BusinessObject>();
        for (DataModel model : selectedAssigned) {
            BusinessObject distributor = salesman.getDistributors().getBO(new OID(model.getId()));
            if (distributor != null) {
                chosen.add(distributor);
            }
        }
        unlink(chosen.toArray(new BusinessObject[0]));
    }

    /**
     * Unlike link, an empty array passes without a notice, though the lower selection is still
     * cleared; the changed flag rises only when something moved. Each item is cast to Distributor
     * on its way back into the pool.
     */
    private void unlink(BusinessObject[] distributors) {
        for (BusinessObject distributor : distributors) {
            salesman.getDistributors().removeOid(distributor.getOid());
            freeDistributors.add((Distributor) distributor);
        }
        selectedAssigned.clear();
        if (distributors.length > 0) {
            setDataChanged(true);
        }
    }

    /**
     * Sends the salesman with his distributors to the server.
     */
    @Override
    public void save(String dataSourceName) throws Exception {
        // The datasource name is ignored and the whole salesman is saved; the changed flag drops
        // only if saveBO returns without throwing.
        objectStorage.saveBO(salesman);
        setDataChanged(false);
    }

    public int getSalesmanId() {
        return salesman.getOidAsInt();
    }

    /**
     * Activity, distribution channel and type of the distributor; all checked except the
     * inactive ones.
     */
    private void createTreeFilterStructure() {
        // LinkedHashMap keeps the insertion order, so the tree shows groups and checks in the
        // order they are put here.
        Map<String, Map<String, SingleFilterModel.FilterLogic>> groups = new LinkedHashMap<>();
        Map<String, SingleFilterModel.FilterLogic> activity = new LinkedHashMap<>();
        activity.put("Активные", logic(d -> d.getActive()));
        activity.put("Не активные", logic(d -> !d.getActive()));
        groups.put("Активность", activity);

        Map<String, SingleFilterModel.FilterLogic> channels = new LinkedHashMap<>();
        channels.put("General CEAB", channel(1));
        channels.put("Petcare+food", channel(2));
        channels.put("Chocolate", channel(3));
        channels.put("General", channel(5));
        groups.put("Сбытовый канал", channels);

        Map<String, SingleFilterModel.FilterLogic> types = new LinkedHashMap<>();
        types.put("Кредитный", logic(d -> d.getDistributorType() == 2));
        types.put("Предоплатный", logic(d -> d.getDistributorType() == 3));
        types.put("Консигнатор (Россия)", logic(d -> d.getDistributorType() == 4));
        groups.put("Тип", types);

        // Each check becomes a SingleFilterModel with id 0, its group name and label, and its
        // logic attached.
        filtersModelList = new ArrayList<>();
        for (Map.Entry<String, Map<String, SingleFilterModel.FilterLogic>> group : groups.entrySet()) {
            for (Map.Entry<String, SingleFilterModel.FilterLogic> entry : group.getValue().entrySet()) {
                SingleFilterModel model = new SingleFilterModel(0);
                model.setGroupName(group.getKey());
                model.setName(entry.getKey());
                model.setValue(!"Не активные".equals(entry.getKey()));
                model.setFilterLogic(entry.getValue());
                filtersModelList.add(model);
            }
        }
    }

    /**
     * A distributor without a distribution channel fails every channel check instead of throwing.
     */
    private static SingleFilterModel.FilterLogic channel(final int channelOid) {
        return logic(d -> d.getDistributionChannel() != null && d.getDistributionChannel().getOidAsInt() == channelOid);
    }

    /**
     * Adapts a Predicate to FilterLogic; the object is cast to Distributor, so any other object
     * fails with ClassCastException.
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
