/*
 * Backs an edit form that changes the distribution channel and plant of one material-determination
 * item and turns the result into a MatDetRaw edit record. init loads the item named by the
 * criteria's "OID", together with a channel list filtered by sales org and product division and
 * the full plant list. makeDatasource registers the form datasource and two filter-list
 * datasources, and refresh fills whichever one is named from that shared state. prepareResult
 * checks the form's dates and builds the MatDetRaw, and save then persists it. init must run
 * before refresh or reloadMD, and prepareResult must run before save or getResult.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DivisionMap;
import compass.aurora.business.PlantList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForDistrChannelPlantAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJODistributionChannelModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOPlantModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Item;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagerMatDetControlRawEditForDistrChannelPlantAssignmentFormTransformer extends AbstractTransformer {
	/**
	 * A single wrapper instance is attached to the form datasource; init stores the sales org and
	 * rep code in it, and refresh stores the selected channel and plant.
	 */
	private MatDetControlRawEditForDistrChannelPlantAssignmentWrapper wrapper = new MatDetControlRawEditForDistrChannelPlantAssignmentWrapper();
	private String salesOrgSapcode;
	/**
	 * Stays null until prepareResult builds it; save and getResult both use this field.
	 */
	private MatDetRaw matDetRaw;
	private ProductList productList;
	/**
	 * Set in init, which also adds "UserId" to it; reloadMD and checkMDItems reuse it to query
	 * MDItemList again with the same criteria.
	 */
	private AuCriteria paramCriteria;
	private OID userid;
	/**
	 * Holds only the channels kept by getFilteredChannelList, so the channel filter list never
	 * shows channels outside the sales-org and division rules.
	 */
	private BusinessObjectList channelList;
	/**
	 * The item being edited; refresh writes form edits back into it before converting it into the
	 * form model again.
	 */
	private MDItem mdItem;
	private BusinessObjectList plantList;
	
	public ManagerMatDetControlRawEditForDistrChannelPlantAssignmentFormTransformer(
			Application application, Object param) {
		super(application, param);
	}

	/**
	 * Names are matched case-insensitively; each recognised name gets a GenericDatasource
	 * registered through putDatasource, and any other name returns null without registering
	 * anything.
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
			throws Exception {

		GenericDatasource datasource = null;
		if (descriptor
				.getDescriptorName()
				.equalsIgnoreCase(
						"MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
			// Each filter list gets its own GenericAuroraBOWrapper, whose POJO descriptor decides
			// how refresh converts channelList into model rows.
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper
					.setDescriptor(new POJODistributionChannelModelDescriptor());
			datasource.setWrapper(channelFilterListWrapper);
			putDatasource(datasource);
			return datasource;
		}
		
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"PLANT_FILTER_SEARCH_LIST_DS")) {
			// The variable name is reused here, but this wrapper carries the plant descriptor and
			// converts plantList.
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper
					.setDescriptor(new POJOPlantModelDescriptor());
			datasource.setWrapper(channelFilterListWrapper);
			putDatasource(datasource);
			return datasource;
		}
		
		return null;
	}

	/**
	 * The type of param chooses what is kept: a picked channel or plant is stored in the wrapper,
	 * and any other param, null included, clears both selections. The datasource name then chooses
	 * which conversion fills it.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {

		Datasource datasource = getDatasource(dataSourceName);
		if (param instanceof DistributionChannelModel) {
			DistributionChannelModel distributionChannelModel = (DistributionChannelModel) param;
			wrapper.SetDistributionChannel(distributionChannelModel.getSapCode());
			
			// Reads the datasource's current form data so the user's unsaved edits can be carried
			// into mdItem before it is converted again below.
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel) modelBefore;
				
				// Null dates are skipped, so mdItem keeps its earlier dates instead of being
				// cleared.
				if (model.getStartDate() != null) mdItem.setStartDate(model.getStartDate());
				if (model.getFinishDate() != null) mdItem.setFinishDate(model.getFinishDate());
				// Checkbox booleans are stored as integers; for example, pallets ticked and layers
				// unticked give pallets 1 and layers 0.
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				// Keeps the plant already chosen on the form, so picking a channel does not reset
				// it.
				if (model.getPlant() != null) wrapper.setPlantSapCode(model.getPlant());
			}
		}
		
		else if (param instanceof PlantModel) {
			PlantModel plantModel = (PlantModel) param;
			wrapper.setPlantSapCode(plantModel.getSapCode());
			
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel) modelBefore;
				
				if (model.getStartDate() != null) mdItem.setStartDate(model.getStartDate());
				if (model.getFinishDate() != null) mdItem.setFinishDate(model.getFinishDate());
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				// Mirrors the channel branch: picking a plant keeps the channel already on the
				// form.
				if (model.getDistributionChannel() != null) wrapper.SetDistributionChannel(model.getDistributionChannel());
			}
		}
		
		else {
			wrapper.SetDistributionChannel(null);
			wrapper.setPlantSapCode(null);
		}
		
		if (datasource
				.getName()
				.equalsIgnoreCase(
						"MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS")) {
			// The form model is always rebuilt from mdItem, which is why the edits were copied
			// into mdItem first.
			ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel) datasource
					.getWrapper()
					.convertToDataModel(
							mdItem,
							ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel.class
									.getName());
			datasource.setData(model);
		}
		
		if (datasource.getName().equalsIgnoreCase(
				"DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
		// Rebuilds the list from channelList on every call; the param has no effect on which
		// channels appear.
		DistributionChannelModelList modelList = (DistributionChannelModelList) datasource
				.getWrapper().convertToDataModelList(
						this.channelList,
						DistributionChannelModelList.class.getName());
		datasource.setData(modelList);
		}
		
		if (datasource.getName().equalsIgnoreCase(
				"PLANT_FILTER_SEARCH_LIST_DS")) {
		PlantModelList modelList = (PlantModelList) datasource
				.getWrapper().convertToDataModelList(
						this.plantList,
						PlantModelList.class.getName());
		datasource.setData(modelList);
		}
	}

	/**
	 * Returns with no effect for a null model, and does nothing for a non-null one either.
	 */
	public void delete(String dataSourceName, DataModel dataModel)
			throws AuException {
		if (dataModel == null)
			return;
	}
	
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only looks the datasource up; no data is loaded or changed.
		getDatasource(dataSourceName);
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		// param must be an Integer or null because of this cast; the value is not used afterwards.
		Integer id = (Integer) param;

		getDatasource(dataSourceName);
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}

	/**
	 * Persists the object that prepareResult built, so prepareResult must have run first.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {
		application.getObjectStorage().saveBO(matDetRaw);
	}
	
	/**
	 * Builds the edit record from the current form model: the model id, the user's OID and session
	 * number, and the EDIT type code go into the constructor, then the dates are checked and the
	 * remaining fields are copied in before the record is added to object storage.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel managerMatDetControlRawEditForDistrChannelPlantAssignmentModel = (ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS"))
				.getData();

		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		matDetRaw = new MatDetRaw(new OID(Integer.valueOf(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getId())), userid.toInt(),sessionid,
				Integer.parseInt(MDItemType.EDIT.getTypeCode()));

		// A negative result means the first date is earlier, so a start date of today passes and
		// only earlier days throw.
		if (DateUtil.compareDates(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getStartDate().getDate(), new Date()) < 0) { 
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		
		// A finish date equal to the start date is allowed; only a finish date before the start
		// throws.
		if (DateUtil.compareDates(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getFinishDate().getDate(), managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		
		matDetRaw.setStartDate(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getFinishDate());
		matDetRaw.setProductSapCode(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getGrdCode());
		matDetRaw.setRepItemCode(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getSalesOrg());
		matDetRaw.setDistributionChannel(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getDistributionChannel());
		matDetRaw.setPlant(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getPlant());
		matDetRaw.setPriceList(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getPriceList());
		matDetRaw.setSoldTo(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getClient());
		matDetRaw.setShipTo(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getAddress());
		// Same boolean-to-1/0 mapping as refresh uses for mdItem.
		matDetRaw.setPallets(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getPallets() ? 1 : 0);
		matDetRaw.setLayers(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getLayers() ? 1 : 0);
		matDetRaw.setCases(managerMatDetControlRawEditForDistrChannelPlantAssignmentModel.getCases() ? 1 : 0);

		application.getObjectStorage().add(matDetRaw);
	}
	
	/**
	 * param must be an AuCriteria that carries "SapCode", "RepItemCode" and "OID".
	 */
	@Override
	public void init(Object param) throws Exception {
		this.paramCriteria = (AuCriteria) param;
		this.salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.SetSalesOrgSapCode(this.salesOrgSapcode);
		wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));

		this.userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// Added before the MDItemList query below, so that query and the later ones from reloadMD
		// and checkMDItems all include the user id.
		paramCriteria.setCriterion("UserId", this.userid);
		
		MDListBulkBO mdListBulkBO = new MDListBulkBO();
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		// Pairs the item list with the product list so the item can then be looked up by the OID
		// from the criteria.
		mdListBulkBO.setup(mdItemList, productList);
		mdItem = (MDItem) mdListBulkBO.getMdItemList().getBO(new OID(paramCriteria.getCriterion("OID")));
		
		BusinessObjectList repCodeProductsList = new BusinessObjectList(
				this.getAllRepProductItems(mdItem.getRepItemCode()));
		// The first product sharing the item's rep code supplies the division used to filter
		// channels.
		Product product = (Product)repCodeProductsList.getBO(0);
		
		DivisionMap divisionMap = (DivisionMap) objectStorage.get(DivisionMap.class.getName(), OID.POSITIVE);
		DistributionChannelList channelList = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);
		this.channelList = this.getFilteredChannelList(channelList, divisionMap, product);
		
		// Plants are not filtered; the plant filter list shows every plant in storage.
		this.plantList = 
				(PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
	}
	
	/**
	 * Repeats init's query and product pairing, then adds a fresh bulk object to storage; needs
	 * productList and paramCriteria from init.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage()
				.get(MDItemList.class.getName(), paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}
	
	public MatDetRaw getResult() {
		return matDetRaw;
	}
	
	/**
	 * Returns a description of an existing item with the same level, rep code, grd code, plant and
	 * channel as the form (compared case-insensitively), or null when none match.
	 */
	public String checkMDItems() throws AuException {
		String existentMatdet = null;
		
		ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS"))
				.getData();

		MDItemList mdItemList = (MDItemList) application.getObjectStorage()
				.get(MDItemList.class.getName(), paramCriteria);
		
		for (Object item : mdItemList) {
			MDItem mdItem = (MDItem) item;
			// The level is compared by its enum constant name, for example a form level "edit"
			// matches the constant EDIT.
			if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel())
					&& mdItem.getRepItemCode().equalsIgnoreCase(
							model.getRepCode())
					&& mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
					&& mdItem.getPlant()
							.equalsIgnoreCase(model.getPlant())
					&& mdItem.getDistrChannel().equalsIgnoreCase(
							model.getDistributionChannel())) {
				// The text is built from the form model's values, not the item's, so any number of
				// matches gives the same result.
				existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + 
				", " + " канала дистрибуции: " + model.getDistributionChannel() + ", " + " завода: " + model.getPlant();
			}
		}
		
		return existentMatdet;
	}

	// Sales org "261" gets every channel except "10", the others only "10";
	// the result is then narrowed to channels matching the product's division.
	private DistributionChannelList getFilteredChannelList(
			DistributionChannelList distributionChannelList,
			DivisionMap divisionMap, Product product) {
		DistributionChannelList list = new DistributionChannelList();
		DistributionChannelList list261 = new DistributionChannelList();
		DistributionChannelList listOthers = new DistributionChannelList();
		// Both groups are built in one pass, and the sales-org check below keeps only one of them;
		// for channels "10" and "20", the first group gets "20" and the second gets "10".
		for (Object object : distributionChannelList) {
			DistributionChannel channel = (DistributionChannel) object;
			if (!channel.getSapCode().equals("10"))
				list261.add(channel);
			else
				listOthers.add(channel);
		}
		
		if (this.salesOrgSapcode.equals("261"))
			list = list261;
		else
			list = listOthers; 

		DistributionChannelList filteredList = new DistributionChannelList();
		for (Object object : list) {
			DistributionChannel distributionChannel = (DistributionChannel) object;
			// The channel's own OID is wrapped as a DistributorDivision and paired with the
			// product's division id; isCorrectPair alone decides whether the channel stays.
			DistributorDivision dChannel = new DistributorDivision(
					distributionChannel.getOid());
			DistributorDivision productDivision = new DistributorDivision(
					new OID(product.getDivisionId()));
			if (divisionMap.isCorrectPair(dChannel, productDivision))
				filteredList.add(distributionChannel);
		}
		return filteredList;
	}

	/**
	 * Scans every product in productList order and keeps those whose rep code matches
	 * case-insensitively; returns an empty list when none match.
	 */
	private List<Item> getAllRepProductItems(String repCode) {
		List<Item> items = new ArrayList<Item>();
		for (Item item : productList.getAllItems()) {
			Product product = (Product) item;
			if (product.getRepItemCode().equalsIgnoreCase(repCode))
				items.add(item);
		}
		return items;
	}
}
