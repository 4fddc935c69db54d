/*
 * Backs a form that creates a new material determination record for one distributor ship-to
 * address. init reads the request criteria, loads the distributor, address, block template,
 * channel and division data, and seeds an MDItem with defaults. refresh copies that item and the
 * user's edits into the form datasources. checkMDItems reports an existing matching record, and
 * prepareResult validates the form and builds and registers a MatDetRaw, which save then persists.
 * init must run before refresh, prepareResult or checkMDItems, because all three read state that
 * it fills.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DivisionMap;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForShipToWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForShipToModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOPlantModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOProductListDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Item;
import core.aurora.client.newui.TableModelDescriptor;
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

public class ManagerMatDetControlRawCreateForShipToFormTransformer extends AbstractTransformer {
	
	private MatDetControlRawCreateForShipToWrapper wrapper;
	private String salesOrgSapcode;
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	private MDItem mdItem;
	private Distributor distributor;
	private Address address;
	private BlockTemplate blockTemplate;
	/**
	 * Default finish date given to the wrapper in init; it is separate from the finish date on
	 * mdItem, which init sets to today.
	 */
	private AuDate finishDate = new AuDate("31.12.9999");
	/**
	 * Products whose rep item code matches the request, built in init; it supplies the default
	 * material, the product list datasource and the channel check.
	 */
	private BusinessObjectList RepCodeProductsList;
	private DistributionChannelList channelList;
	private DivisionMap divisionMap;
	private final int LISTFIRSTITEM = 0;

	public ManagerMatDetControlRawCreateForShipToFormTransformer(Application application, Object param) {
		super(application, param);
		wrapper = new MatDetControlRawCreateForShipToWrapper();

	}

	/**
	 * Each recognised datasource is registered with putDatasource so that getDatasource in
	 * refresh, prepareResult and checkMDItems can find it; any other descriptor name gives null.
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {

		if (descriptor.getDescriptorName()
				.equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			// The main form shares the field wrapper, so the grd code and material name set in
			// refresh reach this datasource's conversion.
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		if (descriptor.getDescriptorName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {

			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper.setDescriptor(new POJOPlantModelDescriptor());

			datasource.setWrapper(channelFilterListWrapper);
			putDatasource(datasource);
			return datasource;
		}
		if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {

			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			// This local wrapper is a separate object from the field of the same name and converts
			// product items through the product list descriptor.
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJOProductListDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// Choosing a product in the list passes its model here; its SAP code becomes the grd code
		// and its name the material name before the form is rebuilt.
		if (param instanceof ProductListModel) {

			ProductListModel productListModel = (ProductListModel) param;
			wrapper.setGrdCode(productListModel.getSapCode());
			wrapper.setMaterialName(productListModel.getName());
		}

		Datasource datasource = getDatasource(dataSourceName);

		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS")) {
			Object data = ((GenericDatasource) datasource).getData();
			// Dates the user has entered and the three flags are copied back onto mdItem first, so
			// rebuilding the model from mdItem keeps the edits. Each boolean is stored as 1 or 0.
			if (data instanceof ManagerMatDetControlRawCreateForShipToModel) {
				ManagerMatDetControlRawCreateForShipToModel oldModel = (ManagerMatDetControlRawCreateForShipToModel) data;

				if (oldModel.getStartDate() != null)
					mdItem.setStartDate(oldModel.getStartDate());
				if (oldModel.getFinishDate() != null)
					mdItem.setFinishDate(oldModel.getFinishDate());

				mdItem.setPallets(oldModel.getPallets() ? 1 : 0);
				mdItem.setLayers(oldModel.getLayers() ? 1 : 0);
				mdItem.setCases(oldModel.getCases() ? 1 : 0);

			}

			ManagerMatDetControlRawCreateForShipToModel model = (ManagerMatDetControlRawCreateForShipToModel) wrapper
					.convertToDataModel(mdItem, ManagerMatDetControlRawCreateForShipToModel.class.getName());

			datasource.setData(model);
		}
		if (datasource.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {

			// A new list wrapping RepCodeProductsList is converted, so the datasource gets the
			// rep-code products and not the full catalogue.
			datasource.setData(

					datasource.getWrapper().convertToDataModelList(new BusinessObjectList(RepCodeProductsList),

							ProductListModelList.class.getName()));
		}

	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {

	}

	@Override
	public void update(String dataSourceName, Object param) throws AuException {

	}

	@Override
	public void validate(String dataSourceName) throws Exception {

	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	/**
	 * Persists the MatDetRaw built by prepareResult, so prepareResult must run first.
	 */
	@Override
	public void save(String dataSourceName) throws Exception {

		objectStorage.saveBO(matDetRaw);

	}

	public void prepareResult() throws Exception {

		ManagerMatDetControlRawCreateForShipToModel managerMatDetControlRawCreateForShipToModel = (ManagerMatDetControlRawCreateForShipToModel) ((GenericDatasource) getDatasource(
				"MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS")).getData();
		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// The record starts with a negative OID and the NEW type code, parsed as an int from its
		// string form.
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid,
				Integer.parseInt(MDItemType.NEW.getTypeCode()));

		// The start date must not be earlier than today, and the finish date must not be earlier
		// than the start date. Either failure throws before the record is added to storage.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForShipToModel.getStartDate().getDate(),
				new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		if (DateUtil.compareDates(managerMatDetControlRawCreateForShipToModel.getFinishDate().getDate(),
				managerMatDetControlRawCreateForShipToModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		matDetRaw.setStartDate(managerMatDetControlRawCreateForShipToModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlRawCreateForShipToModel.getFinishDate());
		matDetRaw.setIDocNumber(0);
		// The chosen grd code must belong to a rep-code product that is sold through the
		// distributor's channel; otherwise an error is thrown and nothing is added.
		if (isCorrectDistrChannel(managerMatDetControlRawCreateForShipToModel.getGrdCode())) {
			matDetRaw.setProductSapCode(managerMatDetControlRawCreateForShipToModel.getGrdCode());
			LocalDateTime currentDate = LocalDateTime.now();
			// The IDoc serial is the current local time as a 14-digit year, month, day, hour,
			// minute and second string.
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
			String formatDateTime = currentDate.format(formatter);
			matDetRaw.setIDocSerial(formatDateTime);
			matDetRaw.setRepItemCode(managerMatDetControlRawCreateForShipToModel.getRepCode());
			matDetRaw.setSalesOrganization(managerMatDetControlRawCreateForShipToModel.getSalesOrg());
			// Ship-to and distribution channel come from the address and distributor loaded in
			// init, not from the form model.
			matDetRaw.setShipTo(address.getSapCode());
			matDetRaw.setDistributionChannel(distributor.getDistributionChannelCode());
			matDetRaw.setPallets(managerMatDetControlRawCreateForShipToModel.getPallets() ? 1 : 0);
			matDetRaw.setLayers(managerMatDetControlRawCreateForShipToModel.getLayers() ? 1 : 0);
			matDetRaw.setCases(managerMatDetControlRawCreateForShipToModel.getCases() ? 1 : 0);
			matDetRaw.setLevel(managerMatDetControlRawCreateForShipToModel.getLevel());
			objectStorage.add(matDetRaw);
		} else
			throw new AuErrorException("Выбранный материал не соответствует каналу сбыта дистрибьютора!");

	}

	@Override
	public void init(Object param) throws Exception {
		paramCriteria = (AuCriteria) param;
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.setSalesOrgSapCode(salesOrgSapcode);
		wrapper.setRepItemCode(paramCriteria.getCriterion("RepItemCode"));
		wrapper.SetFinishDate(finishDate);
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// UserId is added to the shared criteria, so later lookups with paramCriteria (block
		// templates here, MD items in reloadMD and checkMDItems) include it.
		paramCriteria.setCriterion("UserId", userid);
		productList = (ProductList) objectStorage.get(ProductList.class.getName());
		OID distributorId = new OID(paramCriteria.getCriterion("DistributorId"));
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), distributorId);
		wrapper.setDistributor(distributor);
		OID addressId = new OID(paramCriteria.getCriterion("AddressId"));
		// The address is looked up only among this distributor's addresses.
		address = (Address) distributor.getAddresses().getBO(addressId);
		wrapper.setAddress(address);
		BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage()
				.get(BlockTemplateList.class.getName(), paramCriteria);
		// The block template with the positive OID gives the default pallets, layers and cases
		// flags for the new item.
		blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));
		RepCodeProductsList = new BusinessObjectList(getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));
		mdItem = new MDItem(OID.POSITIVE);
		// The first product with the given rep code, if there is one, supplies the default
		// material.
		if (!this.RepCodeProductsList.isEmpty()) {
			Product product = (Product) this.RepCodeProductsList.getBO(LISTFIRSTITEM);
			mdItem.setSapCode(product.getSapCode());
		}
		mdItem.setPallets(blockTemplate.getPallets());
		mdItem.setLayers(blockTemplate.getLayers());
		mdItem.setCases(blockTemplate.getCases());
		// Start and finish dates both default to today; the user is expected to change them before
		// prepareResult.
		mdItem.setStartDate(AuDate.getCurrentDate());
		mdItem.setFinishDate(AuDate.getCurrentDate());
		divisionMap = (DivisionMap) objectStorage.get(DivisionMap.class.getName(), OID.POSITIVE);
		channelList = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(),
				OID.POSITIVE);
	}

	/**
	 * Loads the MD items that match the criteria, bundles them with the product list and adds the
	 * bundle to storage.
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
	 * Compares rep codes without regard to case; if no product matches, it returns an empty list.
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
	 * Reports a clash when an existing MD item has the form's level, rep code and grd code and
	 * ships to the loaded address, all compared without regard to case. It returns null when there
	 * is no match; with several matches, the message describes the last one found.
	 */
	public String checkMDItems() throws AuException {
		String existentMatdet = null;
		ManagerMatDetControlRawCreateForShipToModel model = (ManagerMatDetControlRawCreateForShipToModel) ((GenericDatasource) getDatasource(
				"MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS")).getData();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),
				paramCriteria);
		for (Object item : mdItemList) {
			MDItem mdItem = (MDItem) item;
			if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel())
					&& mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode())
					&& mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
					&& mdItem.getShipTo().equalsIgnoreCase(address.getSapCode())) {
				existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ", "
						+ " \nадреса: " + model.getAddress();
			}
		}
		return existentMatdet;
	}

	/**
	 * Checks every rep-code product whose SAP code matches exactly. It returns true if any of that
	 * product's allowed channels has the same short name as the distributor's channel. With an
	 * empty product list or no matching code, it returns false.
	 */
	private boolean isCorrectDistrChannel(String productSapCode) {
		Boolean isCorrect = false;
		for (Object object : RepCodeProductsList) {
			Product product = (Product) object;
			if (product.getSapCode().equals(productSapCode)) {
				DistributionChannelList filteredChannels = getFilteredChannelList(channelList, divisionMap, product);
				for (Object obj : filteredChannels) {
					DistributionChannel channel = (DistributionChannel) obj;
					if (channel.getShortName().equals(distributor.getDistributionChannel().getShortName())) {
						isCorrect = true;
					}
				}
			}
		}
		return isCorrect;
	}

	private DistributionChannelList getFilteredChannelList(DistributionChannelList distributionChannelList,
			DivisionMap divisionMap, Product product) {

		DistributionChannelList list261 = new DistributionChannelList();
		DistributionChannelList listOthers = new DistributionChannelList();

		// Channels are split by SAP code: those not equal to "10" go to list261, and those equal
		// to "10" go to listOthers.
		for (Object object : distributionChannelList) {
			DistributionChannel channel = (DistributionChannel) object;
			if (!channel.getSapCode().equals("10")) {
				list261.add(channel);
			} else
				listOthers.add(channel);
		}

		DistributionChannelList list = null;
		// With codes "10", "20" and "30", sales org "261" keeps "20" and "30"; any other sales org
		// keeps only "10".
		if (salesOrgSapcode.equals("261")) {
			list = list261;
		} else {
			list = listOthers;
		}

		DistributionChannelList tempList = new DistributionChannelList();

		for (Object object : list) {
			DistributionChannel distributionChannel = (DistributionChannel) object;
			// Each channel's OID and the product's division id are wrapped as divisions, so the
			// division map can say whether the pair is allowed; only allowed channels are
			// returned.
			DistributorDivision dChannel = new DistributorDivision(distributionChannel.getOid());
			DistributorDivision productDivision = new DistributorDivision(new OID(product.getDivisionId()));
			if (divisionMap.isCorrectPair(dChannel, productDivision)) {
				tempList.add(distributionChannel);
			}
		}

		return tempList;
	}

}
