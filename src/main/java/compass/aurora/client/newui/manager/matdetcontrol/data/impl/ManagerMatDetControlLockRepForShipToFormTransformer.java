/*
 * Builds a lock record for a representative item at a distributor's ship-to address, and supplies
 * the form data for editing it. init reads the caller's criteria, loads the chosen MD item, the
 * distributor and one of its addresses, and passes them to the shared wrapper. refresh turns the
 * item into the form model through that wrapper. prepareResult checks the model's dates and fills
 * a new MatDetRaw, which save then persists. init must run before refresh or prepareResult, and
 * prepareResult before save, because those fields are only set there.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Address;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlLockRepForShipToWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlLockRepForShipToModel;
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

public class ManagerMatDetControlLockRepForShipToFormTransformer extends AbstractTransformer {
	private MatDetControlLockRepForShipToWrapper wrapper;
	private MDItem mdItem;
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	private Distributor distributor;
	private Address address;
	/**
	 * The material name is handed to the wrapper in init, and the SAP code below is written into
	 * every record that prepareResult builds.
	 */
	private final String exclusionMaterial = "Exclusion material";
	private final String exclusionMaterialSapCode = "10119874";

	public ManagerMatDetControlLockRepForShipToFormTransformer(Application application, Object param) {
		super(application, param);

		wrapper = new MatDetControlLockRepForShipToWrapper();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		// Only this descriptor name gets a datasource, bound to the shared wrapper and registered
		// with the transformer; any other name returns null.
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLLOCKREPFORSHIPTOMODEL_MODEL_DS")) {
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

		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLLOCKREPFORSHIPTOMODEL_MODEL_DS")) {

			// Dates already entered in the previous model are copied onto the MD item before
			// conversion, so a refresh keeps them instead of showing the item's stored dates; a
			// null date leaves the item's value as it was.
			Object data = ((GenericDatasource) datasource).getData();
			if (data instanceof ManagerMatDetControlLockRepForShipToModel) {
				ManagerMatDetControlLockRepForShipToModel oldModel = (ManagerMatDetControlLockRepForShipToModel) data;
				if (oldModel.getStartDate() != null)
					mdItem.setStartDate(oldModel.getStartDate());
				if (oldModel.getFinishDate() != null)
					mdItem.setFinishDate(oldModel.getFinishDate());
			}

			ManagerMatDetControlLockRepForShipToModel model = (ManagerMatDetControlLockRepForShipToModel) wrapper
					.convertToDataModel(mdItem, ManagerMatDetControlLockRepForShipToModel.class.getName());
			datasource.setData(model);
		}
	}

	/**
	 * Reload, update, validate and send do nothing in this form; the only date checks are the ones
	 * in prepareResult.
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
		// Persists the record built by prepareResult; the field stays null until prepareResult has
		// run.
		objectStorage.saveBO(matDetRaw);
	}

	/**
	 * Reads the form model from the datasource and builds an unsaved MatDetRaw for the current
	 * user and session, typed as a NEW item. Throws AuErrorException when the start date compares
	 * before today or the finish date compares before the start date, so a finish date equal to
	 * the start date passes.
	 */
	public void prepareResult() throws Exception {
		GenericDatasource datasource = (GenericDatasource) getDatasource(
				"MANAGERMATDETCONTROLLOCKREPFORSHIPTOMODEL_MODEL_DS");
		ManagerMatDetControlLockRepForShipToModel managerMatDetControlLockRepForShipToModel = (ManagerMatDetControlLockRepForShipToModel) datasource.getData();

		UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
		String sessionid = account.getSessionNumber();
		userid = account.getOid();
		// parseInt needs the NEW type code to be numeric, or a NumberFormatException is thrown.
		// The record is created before the date checks, so the field is replaced even when a check
		// then fails.
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid,
				Integer.parseInt(MDItemType.NEW.getTypeCode()));

		if (DateUtil.compareDates(managerMatDetControlLockRepForShipToModel.getStartDate().getDate(), new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		if (DateUtil.compareDates(managerMatDetControlLockRepForShipToModel.getFinishDate().getDate(),
				managerMatDetControlLockRepForShipToModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		matDetRaw.setStartDate(managerMatDetControlLockRepForShipToModel.getStartDate());
		matDetRaw.setFinishDate((managerMatDetControlLockRepForShipToModel.getFinishDate()));
		matDetRaw.setIDocNumber(0);
		matDetRaw.setProductSapCode(exclusionMaterialSapCode);
		// The serial is the current local time down to the second, run together as a 14-digit
		// string, so two records prepared within the same second get the same serial.
		LocalDateTime currentDate = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

		String formatDateTime = currentDate.format(formatter);
		matDetRaw.setIDocSerial(formatDateTime);
		matDetRaw.setRepItemCode(managerMatDetControlLockRepForShipToModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlLockRepForShipToModel.getSalesOrg());
		// Ship-to comes from the address chosen in init, and the distribution channel comes from
		// that address's distributor.
		matDetRaw.setShipTo(address.getSapCode());
		matDetRaw.setDistributionChannel(distributor.getDistributionChannelCode());
		matDetRaw.setLevel(managerMatDetControlLockRepForShipToModel.getLevel());
		// Besides being kept for getResult and save, the record is added to the application's
		// object storage.
		application.getObjectStorage().add(matDetRaw);
	}

	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria that carries SapCode, OID, DistributorId and AddressId
		// criteria.
		paramCriteria = (AuCriteria) param;
		String salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.setSalesOrgSapCode(salesOrgSapcode);
		wrapper.setMaterialName(exclusionMaterial);
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// UserId is written into the shared criteria object, so this MD list query and every later
		// reloadMD query include the current user's OID.
		paramCriteria.setCriterion("UserId", userid);
		MDListBulkBO mdListBulkBO = new MDListBulkBO();

		productList = ((ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE));
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),
				paramCriteria);
		// The item is looked up in the bulk object's list after setup with the product list, not
		// directly in the fetched MDItemList.
		mdListBulkBO.setup(mdItemList, productList);
		mdItem = (MDItem) mdListBulkBO.getMdItemList().getBO(new OID(paramCriteria.getCriterion("OID")));
		OID distributorId = new OID(paramCriteria.getCriterion("DistributorId"));
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), distributorId);
		wrapper.setDistributor(distributor);
		OID addressId = new OID(paramCriteria.getCriterion("AddressId"));
		// The address is searched only among this distributor's addresses, so AddressId is
		// resolved against the distributor given by DistributorId.
		address = (Address) distributor.getAddresses().getBO(addressId);
		wrapper.setAddress(address);
	}

	/**
	 * Re-runs the MD list query with the same criteria and cached product list, then adds the
	 * rebuilt bulk object to the object storage; mdItem and the form model are left unchanged.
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
