/*
 * Drives the rep-code lock dialogs of all levels. Subclasses supply the datasource name, wrapper,
 * model class and date getters, and the initContext, pick and fill hooks. init stores the criteria
 * with the current user's id and loads the product catalogue. It then looks up the starting
 * permission by OID among the rep code's items, or builds a blank one at the subclass's level, and
 * calls initContext last. Each refresh copies the form's dates and any picked row into mdItem and
 * converts it again. prepareResult checks the dates, builds the request through fill and keeps it.
 * save stores that request, so prepareResult must run first.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.PlantList;
import compass.aurora.business.ProductList;
import compass.aurora.business.UserAccount;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJOPriceListTypeModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJODistributionChannelModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOPlantModelDescriptor;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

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
import java.util.Date;

/**
 * Common part of the rep-code lock dialogs: the lock is a new permission request of the
 * exclusion material on the level of the screen, for the dates entered. init expects the criteria
 * of the level screen: OID of the permission the lock starts from (may be absent), RepItemCode,
 * SapCode (sales organisation).
 */
public abstract class ManagerMatDetControlLockRepFormTransformer extends AbstractTransformer {

	protected static final String EXCLUSION_MATERIAL = "Exclusion material";
	/**
	 * Product code of the exclusion material; it becomes the blank permission's SAP code and the
	 * request's product code.
	 */
	protected static final String EXCLUSION_MATERIAL_SAP_CODE = "10119874";

	protected AuCriteria paramCriteria;
	/**
	 * The permission the form edits; init sets it, and each refresh updates it in place with the
	 * dates from the form.
	 */
	protected MDItem mdItem;
	protected ProductList productList;
	/**
	 * The request built by the last prepareResult. It is null before that, and it is what save
	 * stores and getResult returns.
	 */
	private MatDetRaw matDetRaw;

	public ManagerMatDetControlLockRepFormTransformer(Application application, Object param) {
		super(application, param);
	}

	protected abstract String getDatasourceName();

	protected abstract GenericAuroraBOWrapper getWrapper();

	protected abstract String getModelClassName();

	protected abstract MatDetLevel getLevel();

	protected abstract AuDate getStartDate(DataModel model);

	protected abstract AuDate getFinishDate(DataModel model);

	/** Copies the level's own fields (rep code, sales organisation, plant...) from the form. */
	protected abstract void fill(MatDetRaw raw, DataModel model);

	/** Sets the wrapper up with the screen's context. */
	protected abstract void initContext(AuCriteria criteria) throws Exception;

	/**
	 * Takes a row picked in one of the form's lists (plant, channel, price list type) as the level's
	 * value; model is what the form shows. The levels without lists have nothing to take.
	 */
	protected void pick(DataModel model, Object row) {
	}

	/**
	 * The form's datasource, or the list of plants, channels or the sales organisation's price
	 * list types a field of the form picks from.
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		String name = descriptor.getDescriptorName();
		// Chooses a list descriptor from the search datasource's name, case-insensitively; null
		// means the name is not one of the three lists.
		POJODescriptor list = name.equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS") ? new POJOPlantModelDescriptor()
				: name.equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS") ? new POJODistributionChannelModelDescriptor()
				: name.equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS") ? new POJOPriceListTypeModelDescriptor() : null;
		if (name.equalsIgnoreCase(getDatasourceName()) || list != null) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			// The form datasource shares the subclass's wrapper, so the context set in initContext
			// applies to it. Each list datasource gets a new wrapper carrying its own descriptor.
			GenericAuroraBOWrapper wrapper = list == null ? getWrapper() : new GenericAuroraBOWrapper();
			if (list != null)
				wrapper.setDescriptor(list);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void init(Object param) throws Exception {
		paramCriteria = (AuCriteria) param;
		// The user id is written into the caller's criteria object itself, not into a copy.
		paramCriteria.setCriterion("UserId", objectStorage.getAuthorizedUser().getUserAccount().getOid());
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		String oid = paramCriteria.getCriterion(AuCriteria.OID_CRITERION);
		mdItem = null;
		// A null or empty OID criterion skips the lookup and leaves mdItem null, so the blank case
		// below applies.
		if (oid != null && !oid.isEmpty()) {
			MDListBulkBO bulk = new MDListBulkBO();
			// Items are read with getItemCriteria, that is, this rep code in this sales
			// organisation, and bound to the catalogue before the OID lookup.
			bulk.setup((MDItemList) objectStorage.get(MDItemList.class.getName(), getItemCriteria()), productList);
			mdItem = (MDItem) bulk.getMdItemList().getBO(new OID(oid));
		}
		if (mdItem == null) {
			// A lock of the whole rep code: a new request with nothing of its own set yet.
			mdItem = new MDItem(OID.POSITIVE);
			mdItem.setLevel(getLevel());
			mdItem.setRepItemCode(paramCriteria.getCriterion("RepItemCode"));
			mdItem.setSapCode(EXCLUSION_MATERIAL_SAP_CODE);
			// The scope fields get empty strings rather than null.
			mdItem.setDistrChannel("");
			mdItem.setPlant("");
			mdItem.setPriceList("");
			mdItem.setSoldTo("");
			mdItem.setShipTo("");
		}
		// Runs after mdItem exists, so subclasses can rely on both paramCriteria and mdItem being
		// set.
		initContext(paramCriteria);
	}

	protected AuCriteria getItemCriteria() {
		AuCriteria criteria = new AuCriteria();
		criteria.setCriterion("RepItemCode", paramCriteria.getCriterion("RepItemCode"));
		criteria.setCriterion("SalesOrg", paramCriteria.getCriterion("SapCode"));
		return criteria;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// Only the form's own datasource goes through mdItem; the list branches below rebuild
		// their data from object storage on every call.
		if (datasource != null && datasource.getName().equalsIgnoreCase(getDatasourceName())) {
			// Dates entered on the form survive a refresh, as does a row picked before.
			Object data = ((GenericDatasource) datasource).getData();
			// If the datasource holds no model of this exact class (for example, null), nothing is
			// copied or picked, and mdItem is converted as it stands.
			if (data instanceof DataModel && data.getClass().getName().equals(getModelClassName())) {
				// A cleared date on the form does not clear mdItem's date; null values are
				// skipped, so the previous date stays.
				if (getStartDate((DataModel) data) != null)
					mdItem.setStartDate(getStartDate((DataModel) data));
				if (getFinishDate((DataModel) data) != null)
					mdItem.setFinishDate(getFinishDate((DataModel) data));
				// param is the picked row, if there is one. pick runs after the dates are copied
				// and before mdItem is converted again.
				pick((DataModel) data, param);
			}
			datasource.setData(getWrapper().convertToDataModel(mdItem, getModelClassName()));
		} else if (datasource != null && datasource.getName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModelList(
					(PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE), PlantModelList.class.getName()));
		} else if (datasource != null && datasource.getName().equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
			datasource.setData(datasource.getWrapper().convertToDataModelList((DistributionChannelList) objectStorage
					.get(DistributionChannelList.class.getName(), OID.POSITIVE), DistributionChannelModelList.class.getName()));
		} else if (datasource != null && datasource.getName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {
			// priceListTypes returns null here when the criteria carry no SalesOrganizationId.
			datasource.setData(datasource.getWrapper().convertToDataModelList(priceListTypes(), PriceListTypeModelList.class.getName()));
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

	@Override
	public void save(String dataSourceName) throws Exception {
		// Saves the request from the last prepareResult; the datasource name is not used.
		objectStorage.saveBO(matDetRaw);
	}

	/**
	 * Builds the request from the form; the start may not be before today nor the finish before
	 * the start.
	 */
	public void prepareResult() throws Exception {
		DataModel model = (DataModel) ((GenericDatasource) getDatasource(getDatasourceName())).getData();
		UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
		// The request gets an OID built from OID.NEGATIVE, the current account's id and session
		// number, and the NEW type code parsed as an int. A non-numeric code would throw
		// NumberFormatException.
		MatDetRaw raw = new MatDetRaw(new OID(OID.NEGATIVE), account.getOid().toInt(), account.getSessionNumber(),
				Integer.parseInt(MDItemType.NEW.getTypeCode()));
		AuDate start = getStartDate(model);
		AuDate finish = getFinishDate(model);
		// A missing start is rejected before any comparison. Example: a start of yesterday
		// compares below now and throws AuErrorException.
		if (start == null || DateUtil.compareDates(start.getDate(), new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		// The finish is checked against the start, not against today, so a finish that compares
		// equal to the start passes.
		if (finish == null || DateUtil.compareDates(finish.getDate(), start.getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		raw.setStartDate(start);
		raw.setFinishDate(finish);
		raw.setIDocNumber(0);
		raw.setProductSapCode(EXCLUSION_MATERIAL_SAP_CODE);
		// The serial is the current local time as fourteen digits, from year through second.
		raw.setIDocSerial(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
		// fill adds the level-specific fields after the common ones are set.
		fill(raw, model);
		matDetRaw = raw;
		// The request is kept for save and getResult and also passed to objectStorage.add.
		objectStorage.add(raw);
	}

	/**
	 * Reads the rep code's permissions again for the screens behind.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		// The fresh bulk is passed to objectStorage.add and not kept in a field; mdItem is left
		// unchanged.
		result.setup((MDItemList) objectStorage.get(MDItemList.class.getName(), getItemCriteria()), productList);
		objectStorage.add(result);
	}

	public MatDetRaw getResult() {
		return matDetRaw;
	}

	/**
	 * The first price list type of the sales organisation's price lists, offered when the lock
	 * starts from no permission of its own; an empty type when there is none.
	 */
	protected compass.aurora.business.PriceListType firstPriceListType() throws AuException {
		core.aurora.business.BusinessObjectList types = priceListTypes();
		// Both null (no SalesOrganizationId) and an empty list give a new empty PriceListType
		// instead of null.
		if (types == null || types.isEmpty()) {
			return new compass.aurora.business.PriceListType();
		}
		return (compass.aurora.business.PriceListType) types.get(0);
	}

	/**
	 * The price list types of the sales organisation's price lists; null without a sales
	 * organisation.
	 */
	private core.aurora.business.BusinessObjectList priceListTypes() throws AuException {
		compass.aurora.business.block.PriceListHeaderList headers = (compass.aurora.business.block.PriceListHeaderList) objectStorage
				.get(compass.aurora.business.block.PriceListHeaderList.class.getName(), OID.POSITIVE);
		// The organisation is taken by OID from SalesOrganizationId, unlike getItemCriteria, which
		// uses the SapCode criterion.
		String salesOrgId = paramCriteria.getCriterion("SalesOrganizationId");
		return salesOrgId == null ? null : headers.getPriceListTypeList(new OID(salesOrgId));
	}
}
