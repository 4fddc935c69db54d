/*
 * Backs a form that builds a new MatDetRaw record for one product, distribution channel and plant.
 * init reads the caller's AuCriteria, loads product, plant, block template and channel lists from
 * object storage, and seeds the shared wrapper and an MDItem with defaults: the first matching
 * product, first plant and first allowed channel. makeDatasource registers four named datasources,
 * and refresh fills them: the three filter lists and the main form model, which is rebuilt from
 * mdItem through the wrapper after each pick. init must run before makeDatasource and refresh,
 * because refresh converts mdItem and the lists init loads. prepareResult validates the form model
 * and adds a MatDetRaw to object storage, and save then persists it.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DivisionMap;
import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.block.BlockTemplateList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForDistrChannelPlantAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJODistributionChannelModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOPlantModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOProductListDescriptor;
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
import core.aurora.service.datatypes.AuDate;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer extends AbstractTransformer {
	/**
	 * Shared across refreshes: it holds the selected channel, plant and GRD codes plus the
	 * defaults set in init, and converts mdItem into the main form model. Only the main datasource
	 * uses it.
	 */
	private MatDetControlRawCreateForDistrChannelPlantAssignmentWrapper wrapper;
	/**
	 * Set in init from the "SapCode" criterion; getFilteredChannelList calls equals on it, so it
	 * must be non-null before that call.
	 */
	private String salesOrgSapcode;

	/**
	 * Stays null until prepareResult creates it; save and getResult both read this field.
	 */
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	private BusinessObjectList channelList;
	/**
	 * Seed object converted into the main form model on every refresh; refresh copies the current
	 * form dates and flags back into it so they survive the rebuild.
	 */
	private MDItem mdItem;
	
	private BusinessObjectList plantList;
	private BlockTemplate blockTemplate;

	/**
	 * Default finish date handed to the wrapper in init.
	 */
	private AuDate finishDate = new AuDate("31.12.9999");
	/**
	 * Products from productList whose rep item code matches the "RepItemCode" criterion, in list
	 * order; the first one seeds mdItem and the channel filter.
	 */
	private BusinessObjectList RepCodeProductsList;
	private Plant plant;
	private DistributionChannel distributionChannel;
	private final int LISTFIRSTITEM = 0;
	
	
	
	/**
	 * The wrapper is created here so it already exists when init and makeDatasource run.
	 */
	public ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentFormTransformer(Application application,
			Object param) {
		super(application, param);

		wrapper = new MatDetControlRawCreateForDistrChannelPlantAssignmentWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase(
				"MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS")) {

			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);

			return datasource;
		}
		if (descriptor.getDescriptorName().equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper.setDescriptor(new POJODistributionChannelModelDescriptor());
			datasource.setWrapper(channelFilterListWrapper);
			putDatasource(datasource);

			return datasource;
		}

		if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			// This local variable shadows the field, so the shared wrapper is left untouched and
			// the products list converts through its own wrapper.
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJOProductListDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);

			return datasource;
		}
		if (descriptor.getDescriptorName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper.setDescriptor(new POJOPlantModelDescriptor());
			datasource.setWrapper(channelFilterListWrapper);
			putDatasource(datasource);

			return datasource;
		}

		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (param instanceof DistributionChannelModel) {
			DistributionChannelModel distributionChannelModel = (DistributionChannelModel) param;
			wrapper.SetDistributionChannelSapCode(distributionChannelModel.getSapCode());

			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel) modelBefore;
				// Only non-null form values overwrite, so a blank date keeps the value mdItem
				// already has.
				if (model.getStartDate() != null) {
					mdItem.setStartDate(model.getStartDate());
				}
				if (model.getFinishDate() != null) {
					mdItem.setFinishDate(model.getFinishDate());
				}
				// Checkbox booleans become integers: a ticked pallets box stores 1 and an unticked
				// one stores 0.
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);

				// The channel came from the param above, so only the GRD code, material name and
				// plant are taken from the form.
				if (model.getGrdCode() != null) {
					wrapper.SetGrdCode(model.getGrdCode());
				}
				if (model.getMaterialName() != null) {
					wrapper.SetMaterialName(model.getMaterialName());
				}
				if(model.getPlant() != null) {
					wrapper.setPlantSapCode(model.getPlant());
				}
			}
		} else if (param instanceof ProductListModel) {
			// A product pick sets both the GRD code and the material name; channel and plant come
			// from the form.
			ProductListModel productListModel = (ProductListModel) param;
			wrapper.SetGrdCode(productListModel.getSapCode());
			wrapper.SetMaterialName(productListModel.getName());
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel) modelBefore;
				if (model.getStartDate() != null) {
					mdItem.setStartDate(model.getStartDate());
				}
				if (model.getFinishDate() != null) {
					mdItem.setFinishDate(model.getFinishDate());
				}
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				
				if (model.getDistributionChannel() != null) {
					wrapper.SetDistributionChannelSapCode(model.getDistributionChannel());
				}
				if(model.getPlant() != null) {
					wrapper.setPlantSapCode(model.getPlant());
				}
			}
		} else if (param instanceof PlantModel) {
			// A plant pick sets only the plant code; channel, GRD code and material name come from
			// the form.
			PlantModel plantModel = (PlantModel) param;
			wrapper.setPlantSapCode(plantModel.getSapCode());

			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel) modelBefore;
				if (model.getStartDate() != null) {
					mdItem.setStartDate(model.getStartDate());
				}
				if (model.getFinishDate() != null) {
					mdItem.setFinishDate(model.getFinishDate());
				}
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				
				if (model.getDistributionChannel() != null) {
					wrapper.SetDistributionChannelSapCode(model.getDistributionChannel());
				}
				if(model.getGrdCode() != null) {
					wrapper.SetGrdCode(model.getGrdCode());
				}
				if (model.getMaterialName() != null) {
					wrapper.SetMaterialName(model.getMaterialName());
				}
			}
		} else {
			// Clears the channel, GRD code and plant but leaves the material name as it was.
			wrapper.SetDistributionChannelSapCode(null);
			wrapper.SetGrdCode(null);
			wrapper.setPlantSapCode(null);
		}

		if (datasource.getName().equalsIgnoreCase(
				"MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS")) {
			// The block template must be set on the wrapper before conversion, which turns mdItem
			// plus the wrapper state into a fresh form model that replaces the old one.
			wrapper.SetBlockTemplate(blockTemplate);
			ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel) datasource
					.getWrapper().convertToDataModel(mdItem, ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.class.getName());
			datasource.setData(model);
		}

		if (datasource.getName().equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
			// Converts the channel list that init filtered by sales org and product division.
			DistributionChannelModelList modelList = (DistributionChannelModelList) datasource.getWrapper()
					.convertToDataModelList(channelList, DistributionChannelModelList.class.getName());
			datasource.setData(modelList);

		}

		if (datasource.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
			// Wraps the rep-code product list in a new BusinessObjectList before conversion.
			datasource.setData(datasource.getWrapper().convertToDataModelList(
					new BusinessObjectList(RepCodeProductsList), ProductListModelList.class.getName()));
		}

		if (datasource.getName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
			// Converts the full plant list loaded in init, with no filtering.
			PlantModelList modelList = (PlantModelList) datasource.getWrapper().convertToDataModelList(plantList,
					PlantModelList.class.getName());
			datasource.setData(modelList);
		}
	}

	public void delete(String dataSourceName, DataModel dataModel) throws AuException {
		if (dataModel == null) {
			return;
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {

		Datasource datasource = getDatasource(dataSourceName);
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		Integer id = (Integer) param;
		Datasource datasource = getDatasource(dataSourceName);
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	@Override
	public void save(String dataSourceName) throws Exception {
		// Persists the object prepareResult built, so prepareResult must run first.
		application.getObjectStorage().saveBO(matDetRaw);
	}

	/**
	 * Reads the main form model and builds a new MatDetRaw with a negative OID, the current user's
	 * OID and session number, and the NEW type code parsed as an int. The field is replaced before
	 * any check, so if a check throws, getResult returns the new, partly filled object, which was
	 * never added to object storage. Checks run in order: start date, finish date, channel, plant.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel = (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel) ((GenericDatasource) getDatasource(
				"MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS")).getData();
		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid,
				Integer.parseInt(MDItemType.NEW.getTypeCode()));

		// Rejects a start date earlier than the current date, as judged by DateUtil.compareDates.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getStartDate().getDate(), new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		// Only a negative comparison fails, so a finish date equal to the start date is accepted.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getFinishDate().getDate(),
				managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}

		matDetRaw.setStartDate(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getFinishDate());

		matDetRaw.setIDocNumber(0);

		matDetRaw.setProductSapCode(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getGrdCode());

		// производим в качестве кода транзакции формата ГГГГММДДччммсс
		LocalDateTime currentDate = LocalDateTime.now();
		// Fourteen digits with a 24-hour clock and no separators; two results built within the
		// same second get the same serial.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
		String formatDateTime = currentDate.format(formatter);

		matDetRaw.setIDocSerial(formatDateTime);

		// Rep code and sales org reach the model through the wrapper, which init filled from the
		// criteria.
		matDetRaw.setRepItemCode(
				managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getRepCode());
		
		matDetRaw.setSalesOrganization(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getSalesOrg());
		matDetRaw.setProductSapCode(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getGrdCode());
		
		
		//канал дистрибуции
		if(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getDistributionChannel() == null || managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getDistributionChannel().isEmpty()) {
			throw new AuErrorException("Не указан канал дитсрибуции");
		}
		matDetRaw.setDistributionChannel(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getDistributionChannel());

		
		//завод
		if(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getPlant() == null || managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getPlant().isEmpty()) {
			throw new AuErrorException("Не указан завод");
		}
		matDetRaw.setPlant(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getPlant());

		// Same checkbox mapping as in refresh: true becomes 1 and false becomes 0.
		matDetRaw.setPallets(
				managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getPallets() ? 1 : 0);
		matDetRaw.setLayers(
				managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getLayers() ? 1 : 0);
		matDetRaw.setCases(
				managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getCases() ? 1 : 0);
		matDetRaw.setLevel(managerMatDetControlRawCreateForDistrChannelPlantAssignmentModel.getLevel());

		// The object is only added to object storage here; save writes it out.
		application.getObjectStorage().add(matDetRaw);
	}

	@Override
	public void init(Object param) throws Exception {
		paramCriteria = (AuCriteria) param;
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.SetSalesOrgSapCode(salesOrgSapcode);
		wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));
		wrapper.SetFinishDate(finishDate);
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		paramCriteria.setCriterion("UserId", userid);

		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		plantList = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		// The first plant in the list becomes the form's default plant.
		plant = (Plant)plantList.getBO(0);
		wrapper.SetPlant(plant);

		BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage()
				.get(BlockTemplateList.class.getName(), paramCriteria);
		// Picks the template with OID.POSITIVE from the list fetched with the criteria.
		blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));

		RepCodeProductsList = new BusinessObjectList(
				getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));

		// -- канал дистрибуции
		mdItem = new MDItem(OID.POSITIVE);
		// The first product matching the rep code supplies mdItem's SAP code and, below, the
		// division used to filter channels.
		Product product = (Product) RepCodeProductsList.getBO(0);
		mdItem.setSapCode(product.getSapCode());

		DivisionMap divisionMap = (DivisionMap) objectStorage.get(DivisionMap.class.getName(), OID.POSITIVE);
		DistributionChannelList channelList = (DistributionChannelList) objectStorage
				.get(DistributionChannelList.class.getName(), OID.POSITIVE);
		this.channelList = getFilteredChannelList(channelList, divisionMap, product);
		// The first channel left after filtering becomes the default.
		distributionChannel = (DistributionChannel) this.channelList.getBO(LISTFIRSTITEM);
		wrapper.SetDistributionChannel(distributionChannel);
		// -- канал дистрибуции
	}

	/**
	 * Fetches the MD items for the same criteria, combines them with productList in an
	 * MDListBulkBO and adds it to object storage; init must have loaded productList first.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),
				paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}

	public MatDetRaw getResult() {
		return matDetRaw;
	}

	/**
	 * Scans all products in order and keeps those whose rep item code equals repCode, ignoring
	 * case; it returns an empty list when none match.
	 */
	public List<Item> getAllRepProductItems(String repCode) {
		List<Item> items = new ArrayList<>();

		for (Item item : productList.getAllItems()) {
			Product product = (Product) item;
			if (product.getRepItemCode().equalsIgnoreCase(repCode)) {
				items.add(item);
			}
		}
		return items;
	}
	
	/**
	 * Fetches the MD items for the criteria and returns null unless one matches the form on all
	 * five fields. On a match it returns a text built only from the form model, so every match
	 * yields the same string.
	 */
	public String checkMDItems() throws AuException {
		String existentMatdet = null;

		// Находим матдет от wrapper
		ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel model = (ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModel) ((GenericDatasource) getDatasource(
				"MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS")).getData();

		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),
				paramCriteria);
		for (Object item : mdItemList) {
			MDItem mdItem = (MDItem) item;
			// Level is compared by its enum constant name, the GRD code against the item's SAP
			// code, and each comparison ignores case.
			if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel())
					&& mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode())
					&& mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
					&& mdItem.getPlant().equalsIgnoreCase(model.getPlant())
					&& mdItem.getDistrChannel().equalsIgnoreCase(model.getDistributionChannel())) {

				existentMatdet = "rep-кода: " 
						+ model.getRepCode()
						+ ", grd-кода: " 
						+ model.getGrdCode()
						+ ",  " 
						+ "канала дистрибуции: "
						+  model.getDistributionChannel()
						+ ",  " 
						+ "завода: "
						+  model.getPlant();
			}
		}

		return existentMatdet;
	}
	
	/**
	 * Two passes. First, the channels split on SAP code "10": sales org "261" keeps every other
	 * channel, and any other sales org keeps only "10". Second, each kept channel stays only if
	 * divisionMap accepts its pairing with the product's division. For example, channels "10",
	 * "20" and "30" under sales org "261" keep "20" and "30", and then only those that pass the
	 * division check. List order is kept.
	 */
	private DistributionChannelList getFilteredChannelList(DistributionChannelList distributionChannelList,
			DivisionMap divisionMap, Product product) {
		DistributionChannelList list = new DistributionChannelList();
		DistributionChannelList list261 = new DistributionChannelList();
		DistributionChannelList listOthers = new DistributionChannelList();
		for (Object object : distributionChannelList) {
			DistributionChannel channel = (DistributionChannel) object;
			if (!channel.getSapCode().equals("10")) {
				list261.add(channel);
			} else {
				listOthers.add(channel);
			}
		}

		// The comparison is case-sensitive and exact, so "261" with spaces around it goes to the
		// other branch.
		if (salesOrgSapcode.equals("261")) {
			list = list261;
		} else {
			list = listOthers;
		}

		DistributionChannelList filteredList = new DistributionChannelList();

		for (Object object : list) {
			DistributionChannel distributionChannel = (DistributionChannel) object;
			// Both sides of the pair are DistributorDivision objects: one built from the channel's
			// OID, the other from the product's division id.
			DistributorDivision dChannel = new DistributorDivision(distributionChannel.getOid());
			DistributorDivision productDivision = new DistributorDivision(new OID(product.getDivisionId()));
			if (divisionMap.isCorrectPair(dChannel, productDivision)) {
				filteredList.add(distributionChannel);
			}
		}

		return filteredList;
	}
}
