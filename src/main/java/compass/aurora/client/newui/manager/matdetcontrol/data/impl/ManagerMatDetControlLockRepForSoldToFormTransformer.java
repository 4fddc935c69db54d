/*
 * Builds a lock record for a representative item at a distributor's sold-to level, and supplies
 * the form data for editing it. init reads the caller's criteria, loads the chosen MD item and the
 * distributor, and passes them to the shared wrapper. refresh turns the item into the form model
 * through that wrapper. prepareResult checks the model's dates and fills a new MatDetRaw, which
 * save persists. init must come before refresh or prepareResult, and prepareResult before save,
 * because the fields they read are set only there.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.ProductList;
import compass.aurora.business.UserAccount;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForSoldToWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForSoldToModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class ManagerMatDetControlLockRepForSoldToFormTransformer extends AbstractTransformer {
	private MatDetControlLockRepForSoldToWrapper wrapper;
	private MDItem mdItem;
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	private Distributor distributor;
	/**
	 * The material name goes to the wrapper in init, and the SAP code below is written into each
	 * record that prepareResult builds.
	 */
	private final String exclusionMaterial = "Exclusion material";
	private final String exclusionMaterialSapCode = "10119874";

	public ManagerMatDetControlLockRepForSoldToFormTransformer(Application application, Object param) {
		super(application, param);

		wrapper = new MatDetControlLockRepForSoldToWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Only this descriptor name gets a datasource tied to the shared wrapper and registered
		// here; any other name returns null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLLOCKREPFORSOLDTOMODEL_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);

			datasource.setWrapper(wrapper);
			putDatasource(datasource);

			return datasource;
		}
		return null;

	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);

		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLLOCKREPFORSOLDTOMODEL_MODEL_DS")) {

			// Dates already entered in the previous model are copied onto the MD item first, so
			// converting again keeps them; a null date leaves the item's own value.
			Object data = ((GenericDatasource) datasource).getData();
			if (data instanceof ManagerMatDetControlLockRepForSoldToModel) {
				ManagerMatDetControlLockRepForSoldToModel oldModel = (ManagerMatDetControlLockRepForSoldToModel) data;
				if (oldModel.getStartDate() != null)
					mdItem.setStartDate(oldModel.getStartDate());
				if (oldModel.getFinishDate() != null)
					mdItem.setFinishDate(oldModel.getFinishDate());
			}

			ManagerMatDetControlLockRepForSoldToModel model = (ManagerMatDetControlLockRepForSoldToModel) wrapper
					.convertToDataModel(mdItem, ManagerMatDetControlLockRepForSoldToModel.class.getName());
			datasource.setData(model);
		}
	}

	/**
	 * Reload, update, validate and send are empty here; prepareResult performs the only checks.
	 */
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
		// Saves the record from prepareResult, which is null if prepareResult has not run.
		objectStorage.saveBO(matDetRaw);
	}

	/**
	 * Converts the form model into an unsaved MatDetRaw for the current user and session, typed as
	 * a NEW item. Rejects, with AuErrorException, a start date before today or a finish date
	 * before the start date; equal start and finish dates are accepted.
	 */
	public void prepareResult() throws Exception {
		GenericDatasource datasource = (GenericDatasource) getDatasource(
				"MANAGERMATDETCONTROLLOCKREPFORSOLDTOMODEL_MODEL_DS");
		ManagerMatDetControlLockRepForSoldToModel managerMatDetControlLockRepForSoldToModel = (ManagerMatDetControlLockRepForSoldToModel) datasource
				.getData();

		UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
		String sessionid = account.getSessionNumber();
		userid = account.getOid();
		// The NEW type code must parse as an integer. Because the record is built before the date
		// checks, a failed check still leaves this new record in the field.
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid,
				Integer.parseInt(MDItemType.NEW.getTypeCode()));

		if (DateUtil.compareDates(managerMatDetControlLockRepForSoldToModel.getStartDate().getDate(), new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		if (DateUtil.compareDates(managerMatDetControlLockRepForSoldToModel.getFinishDate().getDate(),
				managerMatDetControlLockRepForSoldToModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		matDetRaw.setStartDate(managerMatDetControlLockRepForSoldToModel.getStartDate());
		matDetRaw.setFinishDate((managerMatDetControlLockRepForSoldToModel.getFinishDate()));
		matDetRaw.setIDocNumber(0);
		matDetRaw.setProductSapCode(exclusionMaterialSapCode);
		// The serial is the local time to the second written as 14 digits, so records prepared in
		// the same second share a serial.
		LocalDateTime currentDate = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

		String formatDateTime = currentDate.format(formatter);
		matDetRaw.setIDocSerial(formatDateTime);
		// Sold-to and distribution channel both come from the distributor loaded in init; no
		// address is involved.
		matDetRaw.setSoldTo(distributor.getSapCode());
		matDetRaw.setRepItemCode(managerMatDetControlLockRepForSoldToModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlLockRepForSoldToModel.getSalesOrg());
		matDetRaw.setDistributionChannel(distributor.getDistributionChannelCode());
		matDetRaw.setLevel(managerMatDetControlLockRepForSoldToModel.getLevel());
		// The record is also put into the application's object storage, in addition to the field
		// that getResult and save read.
		application.getObjectStorage().add(matDetRaw);
	}

	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria holding SapCode, OID and DistributorId criteria.
		paramCriteria = (AuCriteria) param;

		String salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.setSalesOrgSapCode(salesOrgSapcode);
		wrapper.setMaterialName(exclusionMaterial);
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// The current user's OID is added to the shared criteria, so this query and each later
		// reloadMD query carry it.
		paramCriteria.setCriterion("UserId", userid);
		MDListBulkBO mdListBulkBO = new MDListBulkBO();
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),
				paramCriteria);
		mdListBulkBO.setup(mdItemList, productList);

		// The item is taken from the bulk object's list after it is set up with the product list.
		mdItem = (MDItem) mdListBulkBO.getMdItemList().getBO(new OID(paramCriteria.getCriterion("OID")));
		OID distributorId = new OID(paramCriteria.getCriterion("DistributorId"));
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), distributorId);
		wrapper.setDistributor(distributor);

	}

	/**
	 * Repeats the MD list query with the stored criteria and product list, and adds the rebuilt
	 * bulk object to the object storage without touching mdItem.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),
				paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}

	/**
	 * Returns null until prepareResult has run, and afterwards the last record it built.
	 */
	public MatDetRaw getResult() {
		return matDetRaw;
	}

}
