package compass.aurora.client.newui.manager.claims.data.impl;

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
import compass.aurora.client.newui.data.model.SingleFilterModel.FilterLogic;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJODistributorDescriptor;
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

/**
 * Supplies the distributor grid and the filter tree that narrows it. Each datasource is looked up
 * by its descriptor name.
 */
public class DistributorsSelectionClaimsTransformer extends AbstractTransformer {

	DistributorList distributorList;
	RegionList regionsList;
	List<SingleFilterModel> filtersModelList = null;



	public DistributorsSelectionClaimsTransformer(Application app) {
		super(app);

	}

	@Override
	public void init(Object parameter) throws AuException {
		// Until the first filter refresh, getDistributorList returns this full available list.
		distributorList = ManagerFormDirector.getAvailableDistributorList();

		regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
	}

	@Override
	public Datasource<?> makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Names match case-insensitively. Any other descriptor gets null, and nothing is
		// registered.
		if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTOR_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper gridWrapper = new GenericAuroraBOWrapper();
			gridWrapper.setDescriptor(new POJODistributorDescriptor());
			datasource.setWrapper(gridWrapper);

			this.putDatasource(datasource);
		} else if (descriptor.getDescriptorName().equalsIgnoreCase("SINGLE_FILTER_MODEL_DS")) {
			// This source has no wrapper. Its data is a FiltersGroupModel that refresh sets
			// directly.
			datasource = new GenericDatasource(null, descriptor, this);

			this.putDatasource(datasource);

		}
		return datasource;
	}

	
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void refresh(String sourceName, Object parameter) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException,
	AuException {
		// A null parameter leaves both sources unchanged. Parameters of any other type are ignored
		// as well.
		if (parameter == null) {
			return;
		} else if (parameter instanceof FiltersGroupModel) {
			// Filtering always starts again from the full available list, so widening the filters
			// brings distributors back. The field is replaced, so getDistributorList then returns
			// only the matching ones.
			DistributorList dl = ManagerFormDirector.getAvailableDistributorList();
			
			distributorList  = new DistributorList();
			
			for (Distributor distributor : (Iterable<Distributor>) (Iterable<?>) dl) {
				
				// Both datasources must already exist through makeDatasource, because their
				// descriptor and wrapper are used without a null check.
				Datasource descriptorDS = getDatasource("SINGLE_FILTER_MODEL_DS");
				
				if (!( 	(FiltersGroupDescriptor) (descriptorDS.getDescriptor())).checkObjectByFilterModel(distributor, (FiltersGroupModel) parameter)) continue;
				
				distributorList.add(distributor);
			}
			
			Datasource datasource = (Datasource<?>) getDatasource("DISTRIBUTOR_MODEL_DS");

		DistributorModelList modelList  = (DistributorModelList) datasource.getWrapper().convertToDataModelList(distributorList, DistributorModelList.class.getName());
		datasource.setData(modelList);
			
		} else if (parameter instanceof EmptyFilterStub) {
			// the filter tree is built once and reused afterwards
		if (filtersModelList == null) createTreeFilterStructure();
			
			Datasource datasource = (Datasource<?>) getDatasource("SINGLE_FILTER_MODEL_DS");
	
			FiltersGroupModel modelList =
					new FiltersGroupModel((TableModelDescriptor) datasource.getDescriptor());
	
			((FiltersGroupModel) modelList).setData(filtersModelList);
			((FiltersGroupModel) modelList).setMinimizedInStartGroups(4);
	
			datasource.setData(modelList);
		
		
		}
	
	}

	@Override
	public void reload(String sourceName, Object parameter) {
		
	}

	@Override
	public void validate(String sourceName) throws Exception {
		
	}

	@Override
	public void send(String sourceName) {
		
	}



	/**
	 * Rebuilds filtersModelList from scratch. The refresh path calls this only while the list is
	 * still null.
	 */
	public void createTreeFilterStructure() throws AuException {
		
		RegionList regionsList = (RegionList) objectStorage.get(RegionList.class.getName(), OID.POSITIVE);
		
		
		// LinkedHashMap keeps insertion order, so groups and their filters appear in the order
		// they are put here, with regions last.
		Map<String , Map<String, FilterLogic>> lowerNodesMap = new LinkedHashMap<>();

		lowerNodesMap.put("Активность", new LinkedHashMap<String, FilterLogic>());
		lowerNodesMap.put("Сбытовый канал", new LinkedHashMap<String, FilterLogic>());
		lowerNodesMap.put("Тип", new LinkedHashMap<String, FilterLogic>());
		lowerNodesMap.put("Форма отчетности", new LinkedHashMap<String, FilterLogic>());
		lowerNodesMap.put("Регион", new LinkedHashMap<String, FilterLogic>());
		
		lowerNodesMap.get("Активность").put("Активные", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getActive(); 	
			}
		});

		lowerNodesMap.get("Активность").put("Не активные", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return !((Distributor) obj).getActive(); 	
			}
		});
		
		// Channel filters compare the channel OID exactly. A distributor whose channel OID is not
		// 1, 2, 3 or 5 matches no channel filter, and every distributor needs a channel because it
		// is read without a null check.
		lowerNodesMap.get("Сбытовый канал").put("General CEAB", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributionChannel().getOidAsInt() == 1; 	
			}
		});
		
		lowerNodesMap.get("Сбытовый канал").put("Petcare+food", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributionChannel().getOidAsInt() == 2; 	
			}
		});
		
		lowerNodesMap.get("Сбытовый канал").put("Chocolate", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributionChannel().getOidAsInt() == 3; 	
			}
		});
		
		lowerNodesMap.get("Сбытовый канал").put("General", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributionChannel().getOidAsInt() == 5;	
			}
		});
		// A distributor whose type is not 2, 3 or 4 matches no filter in this group.
		lowerNodesMap.get("Тип").put("Кредитный", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributorType() == 2; 	
			}
		});
		
		lowerNodesMap.get("Тип").put("Предоплатный", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributorType() == 3;	
			}
		});
		
		lowerNodesMap.get("Тип").put("Консигнатор (Россия)", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).getDistributorType() == 4; 	
			}
		});
		
		// These filters are not exclusive: "Собственный сток" can match a distributor that also
		// matches "Ship To" or "Sold to".
		lowerNodesMap.get("Форма отчетности").put("Compass", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).isMultiStorehouse() && ((Distributor) obj).isReplenishable(); 	
			}
		});
		
		lowerNodesMap.get("Форма отчетности").put("Ship To", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).isMultiStorehouse() && !((Distributor) obj).isReplenishable(); 	
			}
		});
		
		lowerNodesMap.get("Форма отчетности").put("Sold to", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return !((Distributor) obj).isMultiStorehouse(); 	
			}
		});
		
		lowerNodesMap.get("Форма отчетности").put("Собственный сток", new FilterLogic() {
			
			public boolean objectCondition(Object obj) {
				return ((Distributor) obj).isAttachOwnStock() && !((Distributor) obj).isReplenishable(); 	
			}
		});
		
		
			// Entries that are not a Region are skipped. Regions sharing a name collapse into one
			// filter, with the later one replacing the earlier.
			for (Object region: regionsList) {
				if (region instanceof Region)  {				
			
					lowerNodesMap.get("Регион").put(((Region) region).getName() , new FilterLogic() {
						
						public boolean objectCondition(Object obj) {
							// Matching is by region name, not by identity, so every distributor
							// needs a region with a name.
							return ((Distributor) obj).getRegion().getName().equals(((Region) region).getName()); 	
						}
					});
					}					
				}

	filtersModelList = new ArrayList<>();

		for (Map.Entry<String , Map<String, FilterLogic>> group : lowerNodesMap.entrySet()) {

			for (Map.Entry<String, FilterLogic> filter : group.getValue().entrySet()) {
				// Each filter starts with the value from getBooleanValuesToFilter.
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
	 * Gives a filter's starting value: true for every filter except "Не активные". The case label
	 * must equal the key used when that filter is put, or the filter silently starts true.
	 */
	private boolean getBooleanValuesToFilter(SingleFilterModel model) {

		switch (model.getName()) {

			case "Не активные":
				return false;
			default :
				return true;


		}

	}

	/**
	 * Holds the list from the last filter refresh, or the full list set by init if no filter
	 * refresh has run.
	 */
	public BusinessObjectList getDistributorList() {
		return distributorList;
	}

}
