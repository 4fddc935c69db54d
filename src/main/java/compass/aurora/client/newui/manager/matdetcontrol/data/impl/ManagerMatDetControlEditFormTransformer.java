/*
 * Edits or closes one permission item of any level and turns the change into an EDIT request. init
 * runs first: it loads the product list and the rep code's items for the sales organisation, then
 * finds the item by the criteria's OID. refresh writes the form's values back into mdItem and
 * rebuilds the model from it. prepareResult checks the dates, builds matDetRaw and adds it to
 * object storage, and save sends it. closeMatDet instead builds and saves a request at once and
 * then reloads the items. All requests are built by newRaw from mdItem's keys.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlEditWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Form transformer for changing an active permission of any level: the change goes to the server
 * as a request of type EDIT carrying the permission's condition record. init expects the
 * criteria OID (the permission), RepItemCode and SapCode (sales organisation).
 */
public class ManagerMatDetControlEditFormTransformer extends AbstractTransformer {

	/**
	 * The only descriptor name makeDatasource accepts, compared ignoring case.
	 */
	public static final String DS_NAME = "MANAGERMATDETCONTROLEDITMODEL_MODEL_DS";

	/**
	 * Declared as the generic type; init casts it to MatDetControlEditWrapper, which holds because
	 * the constructor always creates that class.
	 */
	private final GenericAuroraBOWrapper wrapper;
	/**
	 * The criteria passed to init, kept so that getItemCriteria can rebuild the item query in
	 * reloadMD.
	 */
	private AuCriteria paramCriteria;
	/**
	 * Loaded once in init and reused by reloadMD.
	 */
	private ProductList productList;
	/**
	 * The permission being edited or closed; refresh copies form edits into it and newRaw copies
	 * its keys.
	 */
	protected MDItem mdItem;
	/**
	 * Null until prepareResult or closeMatDet fills it; save and getResult use this value.
	 */
	private MatDetRaw matDetRaw;

	public ManagerMatDetControlEditFormTransformer(Application application, Object param) {
		super(application, param);
		wrapper = new MatDetControlEditWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		if (descriptor.getDescriptorName().equalsIgnoreCase(DS_NAME)) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void init(Object param) throws Exception {
		// A param that is not AuCriteria fails here with a ClassCastException.
		paramCriteria = (AuCriteria) param;
		((MatDetControlEditWrapper) wrapper).SetSalesOrgSapCode(paramCriteria.getCriterion("SapCode"));
		// UserId is set on the caller's criteria object itself, so the caller sees it afterwards.
		paramCriteria.setCriterion("UserId", objectStorage.getAuthorizedUser().getUserAccount().getOid());
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		MDListBulkBO bulk = new MDListBulkBO();
		bulk.setup((MDItemList) objectStorage.get(MDItemList.class.getName(), getItemCriteria()), productList);
		// getBO gives null when no item has that OID, for example when the item changed since the
		// list was shown, and init then throws.
		mdItem = (MDItem) bulk.getMdItemList().getBO(new OID(paramCriteria.getCriterion(AuCriteria.OID_CRITERION)));
		if (mdItem == null) {
			throw new AuErrorException("Разрешение не найдено, возможно оно уже изменено.");
		}
	}

	private AuCriteria getItemCriteria() {
		AuCriteria criteria = new AuCriteria();
		// SapCode is sent under the key SalesOrg, matching how init passes it to the wrapper.
		criteria.setCriterion("RepItemCode", paramCriteria.getCriterion("RepItemCode"));
		criteria.setCriterion("SalesOrg", paramCriteria.getCriterion("SapCode"));
		return criteria;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource != null && datasource.getName().equalsIgnoreCase(DS_NAME)) {
			// On the first refresh the data is not yet this model, so nothing is copied and the
			// model comes straight from mdItem.
			Object data = ((GenericDatasource) datasource).getData();
			// The values edited on the form go back into the item before the model is rebuilt.
			if (data instanceof ManagerMatDetControlEditModel) {
				ManagerMatDetControlEditModel old = (ManagerMatDetControlEditModel) data;
				// A cleared date on the form keeps the item's date instead of wiping it.
				if (old.getStartDate() != null)
					mdItem.setStartDate(old.getStartDate());
				if (old.getFinishDate() != null)
					mdItem.setFinishDate(old.getFinishDate());
				// The booleans are stored as 1 for true and 0 for false.
				mdItem.setPallets(old.getPallets() ? 1 : 0);
				mdItem.setLayers(old.getLayers() ? 1 : 0);
				mdItem.setCases(old.getCases() ? 1 : 0);
			}
			datasource.setData(wrapper.convertToDataModel(mdItem, ManagerMatDetControlEditModel.class.getName()));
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
		// Sends the request built by prepareResult, which must therefore run first.
		objectStorage.saveBO(matDetRaw);
	}

	/**
	 * Builds the change request from the form; the finish may not be before the start.
	 */
	public void prepareResult() throws Exception {
		// This assumes the datasource already exists and holds this model.
		ManagerMatDetControlEditModel model = (ManagerMatDetControlEditModel) ((GenericDatasource) getDatasource(DS_NAME)).getData();
		// A finish one day before the start compares below 0 and is rejected; equal dates give 0
		// and pass. A missing date gets the same error.
		if (model.getStartDate() == null || model.getFinishDate() == null
				|| DateUtil.compareDates(model.getFinishDate().getDate(), model.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		matDetRaw = newRaw(model.getStartDate(), model.getFinishDate());
		matDetRaw.setPallets(model.getPallets() ? 1 : 0);
		matDetRaw.setLayers(model.getLayers() ? 1 : 0);
		matDetRaw.setCases(model.getCases() ? 1 : 0);
		// The request is only added to storage here; save sends it.
		objectStorage.add(matDetRaw);
	}

	/**
	 * Closes the permission: a change request ending it today, saved at once.
	 */
	public void closeMatDet() throws Exception {
		AuDate today = AuDate.getCurrentDate();
		// The item's start is kept if it is today or earlier. A missing or future start becomes
		// today, so a permission due to start later is closed with start and finish both today,
		// and the finish is never before the start.
		AuDate start = mdItem.getStartDate() != null && DateUtil.compareDates(mdItem.getStartDate().getDate(), today.getDate()) <= 0
				? mdItem.getStartDate() : today;
		matDetRaw = newRaw(start, today);
		// The flags come from the item as they are, not from the form, so edits on the form are
		// not part of a close.
		matDetRaw.setPallets(mdItem.getPallets());
		matDetRaw.setLayers(mdItem.getLayers());
		matDetRaw.setCases(mdItem.getCases());
		// Saved directly, without prepareResult or save; reloadMD then puts a fresh item list into
		// storage.
		objectStorage.saveBO(matDetRaw);
		reloadMD();
	}

	private MatDetRaw newRaw(AuDate start, AuDate finish) throws AuException {
		UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
		// A negative OID marks a new object; the request carries the user's id and session number
		// and the EDIT type code parsed as an int.
		MatDetRaw raw = new MatDetRaw(new OID(OID.NEGATIVE), account.getOid().toInt(), account.getSessionNumber(),
				Integer.parseInt(MDItemType.EDIT.getTypeCode()));
		raw.setStartDate(start);
		raw.setFinishDate(finish);
		raw.setIDocNumber(0);
		// The serial is 14 digits: the local time down to the second.
		raw.setIDocSerial(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
		raw.setProductSapCode(mdItem.getSapCode());
		raw.setRepItemCode(mdItem.getRepItemCode());
		raw.setSalesOrganization(mdItem.getSalesOrg());
		// A null level is passed on as null rather than failing.
		raw.setLevel(mdItem.getLevel() == null ? null : mdItem.getLevel().name());
		raw.setDistributionChannel(mdItem.getDistrChannel());
		raw.setPlant(mdItem.getPlant());
		raw.setPriceList(mdItem.getPriceList());
		raw.setSoldTo(mdItem.getSoldTo());
		raw.setShipTo(mdItem.getShipTo());
		// The condition record number ties the request to the permission being changed or closed.
		raw.setCondRecordNumber(mdItem.getConditionRecordNumber());
		return raw;
	}

	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		// The items are fetched with the init query and the new bulk is added to storage; mdItem
		// itself is not replaced.
		result.setup((MDItemList) objectStorage.get(MDItemList.class.getName(), getItemCriteria()), productList);
		objectStorage.add(result);
	}

	public MatDetRaw getResult() {
		return matDetRaw;
	}
}
