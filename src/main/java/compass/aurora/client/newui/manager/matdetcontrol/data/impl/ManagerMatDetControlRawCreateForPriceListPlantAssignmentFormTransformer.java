/*
 * Backs a form that creates one raw material-determination record for a rep code, with a price
 * list type and a plant assigned to it. init reads the criteria, loads the product, price list,
 * plant and block template lists from object storage, and builds the rep-code product list and a
 * working MDItem. refresh reads those fields, so init has to run first. makeDatasource registers
 * four datasources by descriptor name, and refresh fills the named one: when it gets a picked
 * product, price list type or plant, it writes that pick into the shared wrapper and keeps the
 * other values already on the form. prepareResult validates the form model and adds a new
 * MatDetRaw to object storage, which save persists and getResult returns; checkMDItems reports an
 * existing item with the same key fields.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.PriceListType;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.block.BlockTemplateList;
import compass.aurora.business.block.PriceListHeaderList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOPriceListTypeModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForPriceListPlantAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModelList;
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

public class ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer extends AbstractTransformer {
	/**
	 * Created once in the constructor and shared by the form datasource, so codes picked in
	 * separate refresh calls build up here until the model is rebuilt.
	 */
	private MatDetControlRawCreateForPriceListPlantAssignmentWrapper wrapper;
	private String salesOrgSapcode;
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	private MDItem mdItem;
	private BusinessObjectList selectedPricelistTypeList;
	private BusinessObjectList plantList;
	private BlockTemplate blockTemplate;
	/**
	 * Default finish date, handed to the wrapper in init before any form model is built.
	 */
	private AuDate finishDate = new AuDate("31.12.9999");
	/**
	 * Products whose rep code matches the criteria's RepItemCode, built in init and shown by the
	 * product-list datasource.
	 */
	private BusinessObjectList RepCodeProductsList;
	private Plant plant;
	private PriceListType priceListType;
	/**
	 * Index of the first element, used to preselect the first price list type, the first plant and
	 * the first rep-code product.
	 */
	private final int LISTFIRSTITEM = 0;


	public ManagerMatDetControlRawCreateForPriceListPlantAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
		wrapper = new MatDetControlRawCreateForPriceListPlantAssignmentWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// данные создаваемого элемента
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		// список продуктов rep-кода
		else if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			// This local variable hides the field, so the shared form wrapper is not replaced
			// here.
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJOProductListDescriptor());
			// Нужен для конвертирования BusinessObjectList в список моделей
			datasource.setWrapper(wrapper);

			putDatasource(datasource);
			return datasource;
		}
		// список-фильтра для типов прайс-листов
		else if (descriptor.getDescriptorName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {

			datasource = new GenericDatasource(null, descriptor, this);

			GenericAuroraBOWrapper priceTypeFilterListWrapper = new GenericAuroraBOWrapper();
			priceTypeFilterListWrapper.setDescriptor(new POJOPriceListTypeModelDescriptor());
			// Нужен для конвертирования BusinessObjectList в список моделей
			datasource.setWrapper(priceTypeFilterListWrapper);

			putDatasource(datasource);
			return datasource;
		}
		// список-фильтра для кода завода
		else if (descriptor.getDescriptorName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {

			datasource = new GenericDatasource(null, descriptor, this);

			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper.setDescriptor(new POJOPlantModelDescriptor());
			// Нужен для конвертирования BusinessObjectList в список моделей
			datasource.setWrapper(channelFilterListWrapper);

			putDatasource(datasource);
			return datasource;
		}
		return null;
	}


	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (param instanceof ProductListModel) {
			ProductListModel productListModel = (ProductListModel) param;
			wrapper.SetGrdCode(productListModel.getSapCode());
			wrapper.SetMaterialName(productListModel.getName());
			// Перенос предварительно заполненных полей
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) modelBefore;
				// Dates are copied only when present, so a cleared date on the form keeps the
				// value mdItem already had.
				if (model.getStartDate() != null) {
					mdItem.setStartDate(model.getStartDate());
				}
				if (model.getFinishDate() != null) {
					mdItem.setFinishDate(model.getFinishDate());
				}
				// The checkboxes are copied every time and stored as 1 or 0, so an unchecked box
				// resets the flag: pallets true gives 1, false gives 0.
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				if (model.getPriceList() != null) {
					wrapper.SetPriceListSapCode(model.getPriceList());
				}
				if(model.getPlant() != null) {
					wrapper.setPlantSapCode(model.getPlant());
				}

			}
		} else if (param instanceof PriceListTypeModel) {
			PriceListTypeModel priceListTypeModel = (PriceListTypeModel) param;
			wrapper.SetPriceListSapCode(priceListTypeModel.getSapCode());
			// Перенос предварительно заполненных полей
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) modelBefore;
				if (model.getStartDate() != null) {
					mdItem.setStartDate(model.getStartDate());
				}
				if (model.getFinishDate() != null) {
					mdItem.setFinishDate(model.getFinishDate());
				}
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				if (model.getGrdCode() != null) {
					wrapper.SetGrdCode(model.getGrdCode());
				}
				if (model.getMaterialName() != null) {
					wrapper.SetMaterialName(model.getMaterialName());
				}
				if (model.getPlant() != null) {
					wrapper.setPlantSapCode(model.getPlant());
				}
			}
		} else if (param instanceof PlantModel) {
			PlantModel plantModel = (PlantModel) param;
			wrapper.setPlantSapCode(plantModel.getSapCode());
			// Перенос предварительно заполненных полей
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) modelBefore;
				if (model.getStartDate() != null) {
					mdItem.setStartDate(model.getStartDate());
				}
				if (model.getFinishDate() != null) {
					mdItem.setFinishDate(model.getFinishDate());
				}
				mdItem.setPallets(model.getPallets() ? 1 : 0);
				mdItem.setLayers(model.getLayers() ? 1 : 0);
				mdItem.setCases(model.getCases() ? 1 : 0);
				if (model.getGrdCode() != null) {
					wrapper.SetGrdCode(model.getGrdCode());
				}
				if (model.getMaterialName() != null) {
					wrapper.SetMaterialName(model.getMaterialName());
				}
				if (model.getPriceList() != null) {
					wrapper.SetPriceListSapCode(model.getPriceList());
				}
			}
		} else {
			// Any other param, null included, clears the GRD, price list and plant codes, but
			// leaves the material name and the mdItem fields as they were.
			wrapper.SetGrdCode(null);
			wrapper.SetPriceListSapCode(null);
			wrapper.setPlantSapCode(null);
		}
		// Модель создаваемого элемента
		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS")) {
			// The block template is set on the wrapper before the conversion, so that the form
			// model converted from mdItem carries it.
			wrapper.SetBlockTemplate(blockTemplate);
			ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) datasource.getWrapper().convertToDataModel(mdItem, ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel.class.getName());
			datasource.setData(model);
		}
		// Создание списка продуктов rep-кода
		if (datasource.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
			// The rep-code products are wrapped in a new BusinessObjectList and converted to list
			// models for display.
			datasource.setData(datasource.getWrapper().convertToDataModelList(new BusinessObjectList(RepCodeProductsList), ProductListModelList.class.getName()));
		}
		// Модель списка фильтра для типов прайс-листов
		if (datasource.getName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {
			PriceListTypeModelList modelList = (PriceListTypeModelList) datasource.getWrapper().convertToDataModelList(selectedPricelistTypeList, PriceListTypeModelList.class.getName());
			datasource.setData(modelList);
		}
		// Модель списка фильтра для заводов
		if (datasource.getName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
			PlantModelList modelList = (PlantModelList) datasource.getWrapper().convertToDataModelList(plantList, PlantModelList.class.getName());
			datasource.setData(modelList);
		}
	}

	/**
	 * Does nothing in either case; a null model returns early, and a non-null one reaches the end
	 * with no action.
	 */
	public void delete(String dataSourceName, DataModel dataModel) throws AuException {
		if (dataModel == null) {
			return;
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
		// Only looks up the datasource; no data is rebuilt.
		getDatasource(dataSourceName);
	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {
		Integer id;
		// The cast means a param that is not an Integer throws ClassCastException; nothing else
		// changes.
		id = (Integer) param;

		getDatasource(dataSourceName);
	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}


	@Override
	public void save(String dataSourceName) throws Exception {
		// Persists the object built by prepareResult, so prepareResult must have succeeded before
		// this is called.
		application.getObjectStorage().saveBO(matDetRaw);
	}


	/**
	 * Builds the record from the current form model. The session number and OID of the authorized
	 * user go into a MatDetRaw with a negative OID and the NEW type code parsed to an int.
	 * matDetRaw is replaced before validation, so after a failed check getResult returns the new,
	 * partly filled object.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel managerMatDetControlRawCreateForPriceListPlantAssignmentModel = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS")).getData();
		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid, Integer.parseInt(MDItemType.NEW.getTypeCode()));
		// A start date earlier than now, by DateUtil's comparison, is rejected before anything is
		// added to object storage.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getStartDate().getDate(), new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		// Only a finish date earlier than the start date fails; equal dates pass because only a
		// negative comparison throws.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getFinishDate().getDate(), managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		matDetRaw.setStartDate(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getFinishDate());
		matDetRaw.setIDocNumber(0);
		matDetRaw.setProductSapCode(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getGrdCode());
		LocalDateTime currentDate = LocalDateTime.now();
		// The IDoc serial is the current local time written as a fourteen-digit, year-to-second
		// timestamp.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
		String formatDateTime = currentDate.format(formatter);
		matDetRaw.setIDocSerial(formatDateTime);
		matDetRaw.setRepItemCode(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getSalesOrg());
		matDetRaw.setProductSapCode(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getGrdCode());
		// A missing or empty price list code is rejected, and the same goes for the plant code
		// below.
		if (managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPriceList() == null || managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPriceList().isEmpty()) {
			throw new AuErrorException("Не указан прайс-лист");
		} else {
			matDetRaw.setPriceList(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPriceList());
		}
		if (managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPlant() == null || managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPlant().isEmpty()) {
			throw new AuErrorException("Не указан завод");
		}
		matDetRaw.setPlant(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPlant());
		// The form's booleans become 1 or 0, matching how refresh stores them on mdItem.
		matDetRaw.setPallets(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getPallets() ? 1 : 0);
		matDetRaw.setLayers(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getLayers() ? 1 : 0);
		matDetRaw.setCases(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getCases() ? 1 : 0);
		matDetRaw.setLevel(managerMatDetControlRawCreateForPriceListPlantAssignmentModel.getLevel());
		// Reached only when every check has passed, so a rejected form adds nothing to object
		// storage.
		application.getObjectStorage().add(matDetRaw);
	}


	@Override
	public void init(Object param) throws Exception {
		this.paramCriteria = (AuCriteria) param;
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.SetSalesOrgSapCode(salesOrgSapcode);
		wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));
		wrapper.SetFinishDate(finishDate);

		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		paramCriteria.setCriterion("UserId", userid);

		// Список продуктов
		this.productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);

		// Список прайс-листов
		PriceListHeaderList priceListHeaderList = (PriceListHeaderList) objectStorage.get(PriceListHeaderList.class.getName(), OID.POSITIVE);

		// Список типов прайс-листов
		selectedPricelistTypeList = priceListHeaderList.getPriceListTypeList(new OID(paramCriteria.getCriterion("SalesOrganizationId")));
		// The price list types come from the headers of the given sales organization, and the
		// first one is preselected on the wrapper.
		priceListType = (PriceListType) selectedPricelistTypeList.getBO(LISTFIRSTITEM);
		wrapper.SetPriceListType(priceListType);

		// Список заводов
		plantList = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		// The first plant of the full plant list is preselected on the wrapper in the same way.
		plant = (Plant) plantList.getBO(LISTFIRSTITEM);
		wrapper.setPlant(plant);
		// Шаблон блока
		BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage().get(BlockTemplateList.class.getName(), paramCriteria);
		// The block template is taken from the criteria-filtered list by a positive OID.
		blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));
		// Все продукты с заданным rep-кодом
		RepCodeProductsList = new BusinessObjectList(getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));
		// The working item that refresh converts into the form model and into which it copies the
		// form's dates and flags.
		mdItem = new MDItem(OID.POSITIVE);
		// The first product with the rep code, if it has any, becomes the initial GRD code of the
		// new item.
		if (!RepCodeProductsList.isEmpty()) {
			Product product = (Product) RepCodeProductsList.getBO(LISTFIRSTITEM);
			mdItem.setSapCode(product.getSapCode());
		}
	}

	/**
	 * Fetches the item list again with the init criteria, combines it with the product list in an
	 * MDListBulkBO, and adds that to object storage.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}


	public MatDetRaw getResult() {
		return matDetRaw;
	}


	/**
	 * Scans every product and compares rep codes case-insensitively, so "ab1" matches "AB1".
	 * Returns an empty list when nothing matches, and relies on productList having been loaded by
	 * init.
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
	 * Checks the form model against the items fetched with the init criteria. The return value
	 * describes the rep, GRD, price list and plant codes of a duplicate, or is null when there is
	 * none.
	 */
	public String checkMDItems() throws AuException {
		String existentMatdet = null;
		ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS")).getData();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		for (Object item : mdItemList) {
			MDItem mdItem = (MDItem) item;
			// The level is compared through the enum's name against the model's level string, and
			// the item's SAP code against the form's GRD code, all case-insensitively.
			if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
					&& mdItem.getPlant().equalsIgnoreCase(model.getPlant()) && mdItem.getPriceList().equalsIgnoreCase(model.getPriceList())) {
				// A later match overwrites this text, but since it is built only from the model's
				// values, the result is the same however many items match.
				existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ",  прайслиста: " + model.getPriceList() + ",  завода: " + model.getPlant();
			}
		}
		return existentMatdet;
	}
}
