/*
 * Lets a user narrow the available distributors with grouped on/off filters and shows the
 * distributors that pass. Two datasources are involved: a distributor list and a filter group.
 * Both must first be registered through makeDatasource, because refresh looks them up by name. A
 * refresh with an EmptyFilterStub builds the filter list once and publishes it as a
 * FiltersGroupModel. A refresh with a FiltersGroupModel re-reads the available distributors, keeps
 * those the filter descriptor accepts, and converts them into a DistributorModelList for display.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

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
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJODistributorDescriptor;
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

public class DistributorSelectionQuotasTransformer extends AbstractTransformer {

    /**
     * Set by init, then replaced in each FiltersGroupModel refresh by the distributors that passed
     * the filters.
     */
    DistributorList distributorList;
    RegionList regionsList;

    /**
     * Stays null until createTreeFilterStructure runs, and null is the signal that the filters
     * still need to be built.
     */
    List<SingleFilterModel> filtersModelList = null;

	public DistributorSelectionQuotasTransformer (Application application) {
		super(application);
	}

	@Override
	public void init(Object parameter) throws AuException {
        distributorList = ManagerFormDirector.getAvailableDistributorList();
        // The cast accepts null, and any other type throws ClassCastException;
        // createTreeFilterStructure reads regions again into its own local variable.
        regionsList = RegionList.class.cast(objectStorage.get(RegionList.class.getName(), OID.POSITIVE));
	}

	@Override
	public Datasource<?> makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;

		// Names are matched ignoring case; any descriptor name other than these two falls through
		// and returns null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);

			// The wrapper carries the POJO descriptor that refresh relies on to convert
			// Distributor objects into a DistributorModelList.
			GenericAuroraBOWrapper distributorWrapper = new GenericAuroraBOWrapper();
			POJODistributorDescriptor pojoDistributorDescriptor = new POJODistributorDescriptor();
			distributorWrapper.setDescriptor(pojoDistributorDescriptor);
			datasource.setWrapper(distributorWrapper);

			// Registering the datasource is what lets getDatasource find it by name during
			// refresh.
			putDatasource(datasource);

			return datasource;
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {

			// No wrapper is set here, because refresh assigns this datasource a ready-made
			// FiltersGroupModel directly.
			datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);

			return datasource;
		}

		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object parameters)
			throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
			InstantiationException, IllegalAccessException, AuException {

		// A null argument, or one of any type other than the two handled below, leaves both
		// datasources unchanged.
		if (parameters == null)
			return;

		if (parameters instanceof FiltersGroupModel) {
			DistributorList dl = ManagerFormDirector.getAvailableDistributorList();
			// A new list is built on every refresh, so results from earlier filter choices never
			// pile up.
			distributorList = new DistributorList();
			for (Distributor distributor : (Iterable<Distributor>) (Iterable<?>) dl) {
				Datasource distributorTypesDatasource = getDatasource("SINGLE_FILTER_MODEL_DS");
				// The filter datasource's descriptor must be a FiltersGroupDescriptor, and a
				// distributor is kept only when checkObjectByFilterModel returns true for the
				// given model.
				if (((FiltersGroupDescriptor)distributorTypesDatasource.getDescriptor()).checkObjectByFilterModel(distributor, (FiltersGroupModel)parameters)) {
					distributorList.add(distributor);
				}
			}
			Datasource datasource = getDatasource("DISTRIBUTOR_MODEL_DS");
			DistributorModelList modelList = (DistributorModelList)datasource.getWrapper()
					.convertToDataModelList(distributorList, DistributorModelList.class.getName());
			datasource.setData(modelList);
		} else if (parameters instanceof EmptyFilterStub) {
			// After the first build, the same SingleFilterModel objects are reused, so regions
			// added to storage later do not appear as filters.
			if (filtersModelList == null)
				createTreeFilterStructure();

			Datasource datasource = getDatasource("SINGLE_FILTER_MODEL_DS");
			FiltersGroupModel model = new FiltersGroupModel((TableModelDescriptor)datasource.getDescriptor());
			model.setData(filtersModelList);
			model.setMinimizedInStartGroups(4);
			datasource.setData(model);
		}
	}

	/**
	 * Reload, validate and send do nothing; this transformer changes its data only through
	 * refresh.
	 */
	@Override
	public void reload(String dataSourceName, Object parameters) {

	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) {

	}

	public void createTreeFilterStructure() throws AuException {
		RegionList regionsList = RegionList.class.cast(objectStorage.get(RegionList.class.getName(), OID.POSITIVE));
		// LinkedHashMap keeps insertion order, so groups and their filters come out in exactly the
		// order they are put below, and regions follow the order of regionsList.
		Map<String, Map<String, SingleFilterModel.FilterLogic>> lowerNodesMap = new LinkedHashMap<>();
		lowerNodesMap.put("Активность", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
		lowerNodesMap.put("Сбытовый канал", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
		lowerNodesMap.put("Тип", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
		lowerNodesMap.put("Форма отчетности", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());
		lowerNodesMap.put("Регион", new LinkedHashMap<String, SingleFilterModel.FilterLogic>());

		// Every predicate casts its argument to Distributor, so the filters may only be applied to
		// Distributor objects.
		lowerNodesMap.get("Активность").put("Активные", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return ((Distributor)o).getActive();
			}
		});
		lowerNodesMap.get("Активность").put("Не активные", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return ! ((Distributor)o).getActive();
			}
		});
		// Channel filters compare the channel's OID as an int with a fixed value, and a
		// distributor whose channel matches none of these values passes none of them.
		lowerNodesMap.get("Сбытовый канал").put("General CEAB", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributionChannel().getOidAsInt() == 1);
			}
		});
		lowerNodesMap.get("Сбытовый канал").put("Petcare+food", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributionChannel().getOidAsInt() == 2);
			}
		});
		lowerNodesMap.get("Сбытовый канал").put("Chocolate", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributionChannel().getOidAsInt() == 3);
			}
		});
		lowerNodesMap.get("Сбытовый канал").put("General", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributionChannel().getOidAsInt() == 5);
			}
		});
		// Type filters compare the integer distributor type; a type outside 2, 3 and 4 matches no
		// filter in this group.
		lowerNodesMap.get("Тип").put("Кредитный", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributorType() == 2);
			}
		});
		lowerNodesMap.get("Тип").put("Предоплатный", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributorType() == 3);
			}
		});
		lowerNodesMap.get("Тип").put("Консигнатор (Россия)", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return (((Distributor)o).getDistributorType() == 4);
			}
		});
		lowerNodesMap.get("Форма отчетности").put("Compass", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return  ((Distributor)o).isMultiStorehouse() && ((Distributor)o).isReplenishable();
			}
		});
		lowerNodesMap.get("Форма отчетности").put("Ship To", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return  ((Distributor)o).isMultiStorehouse() && !((Distributor)o).isReplenishable();
			}
		});
		lowerNodesMap.get("Форма отчетности").put("Sold to", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				return !((Distributor)o).isMultiStorehouse();
			}
		});
		lowerNodesMap.get("Форма отчетности").put("Собственный сток", new SingleFilterModel.FilterLogic() {
			@Override
			public boolean objectCondition(Object o) {
				// This flag test can overlap the others: a distributor that is not
				// multi-storehouse, attaches own stock and is not replenishable satisfies both
				// "Sold to" and this filter.
				return  ((Distributor)o).isAttachOwnStock() && !((Distributor)o).isReplenishable();
			}
		});

		for (Object region : regionsList) {
			// Only Region entries become filters, each keyed by region name, so two regions with
			// the same name leave a single entry, the later put replacing the earlier.
			if(region instanceof Region) {
				lowerNodesMap.get("Регион").put(((Region) region).getName(), new SingleFilterModel.FilterLogic() {
					@Override
					public boolean objectCondition(Object o) {
						// Matching is by region name, and the loop variable is captured for each
						// region, so every predicate compares against its own region.
						return ((Distributor) o).getRegion().getName().equals(((Region) region).getName());
					}
				});
			}
		}

		// Flattens the two-level map into one SingleFilterModel per filter, each carrying its
		// group name, label, initial value and predicate.
		filtersModelList = new ArrayList<>();
		for (Map.Entry<String, Map<String, SingleFilterModel.FilterLogic>> group : lowerNodesMap.entrySet()) {
			for (Map.Entry<String, SingleFilterModel.FilterLogic> filter : group.getValue().entrySet()) {
				SingleFilterModel model = new SingleFilterModel(0);
				model.setGroupName(group.getKey());
				model.setName(filter.getKey());
				// Depends on setName above, because the initial value is chosen from the model's
				// name.
				model.setValue(getBooleanValuesToFilter(model));
				model.setFilterLogic(filter.getValue());
				filtersModelList.add(model);
			}
		}
	}

	// Every filter starts enabled except the one for inactive distributors
	private boolean getBooleanValuesToFilter(SingleFilterModel model) {
		// A string switch matches with equals, so only that exact label starts disabled; every
		// other label, including each region name, starts enabled.
		switch (model.getName()) {
			case "Не активные":
				return false;
			default:
				return true;
		}
	}
}
