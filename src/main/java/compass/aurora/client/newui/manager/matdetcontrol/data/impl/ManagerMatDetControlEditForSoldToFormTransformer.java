/*
 * Backs an edit form for one material-determination item tied to a distributor as sold-to party.
 * init reads the criteria passed as param and loads the item, the product list and the
 * distributor. The single datasource gets its model from the item in refresh. prepareResult
 * validates the dates and builds a new MatDetRaw of the EDIT type, which it adds to object
 * storage, and save persists it. The shared fields come from init, and the model from refresh, so
 * calls must follow that order.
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlEditForSoldToWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditForSoldToModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class ManagerMatDetControlEditForSoldToFormTransformer extends AbstractTransformer {

	/**
	 * Builds the form model from the item; init supplies the sales organisation SAP code taken
	 * from the criteria.
	 */
	private MatDetControlEditForSoldToWrapper wrapper = new MatDetControlEditForSoldToWrapper();
	/**
	 * Set only by prepareResult; save and getResult both read it.
	 */
	private MatDetRaw matDetRaw;
	private MDItem mdItem;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userId;
	/**
	 * Distributor whose SAP code becomes the sold-to value and whose channel code is copied into
	 * the record.
	 */
	private Distributor distributor;

	public ManagerMatDetControlEditForSoldToFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(final TableModelDescriptor descriptor) throws Exception {
		// The datasource name is matched ignoring case; any other descriptor yields null and no
		// registration.
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLEDITFORSOLDTOMODEL_MODEL_DS")) {
			// Starts empty; refresh sets its data.
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void refresh(final String dataSourceName, final Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLEDITFORSOLDTOMODEL_MODEL_DS")) {
			Object data = ((GenericDatasource) datasource).getData();
			// carry the values edited in the current model back into the item before rebuilding the model
			if (data instanceof ManagerMatDetControlEditForSoldToModel) {
				ManagerMatDetControlEditForSoldToModel oldModel = (ManagerMatDetControlEditForSoldToModel) data;
				// Dates are copied back only when present, so clearing a date in the form keeps
				// the item's previous value.
				if (oldModel.getStartDate() != null) {
					mdItem.setStartDate(oldModel.getStartDate());
				}
				if (oldModel.getFinishDate() != null) {
					mdItem.setFinishDate(oldModel.getFinishDate());
				}
				// Flags become integers, true as 1 and false as 0, and are always copied.
				mdItem.setPallets(oldModel.getPallets() ? 1 : 0);
				mdItem.setLayers(oldModel.getLayers() ? 1 : 0);
				mdItem.setCases(oldModel.getCases() ? 1 : 0);				
			}
			// Converts the item afresh on each refresh; on the first one the datasource holds no
			// model and the item goes in unchanged.
			ManagerMatDetControlEditForSoldToModel model = (ManagerMatDetControlEditForSoldToModel) wrapper
					.convertToDataModel(mdItem, ManagerMatDetControlEditForSoldToModel.class.getName());
			datasource.setData(model);

		}
	}

	@Override
	public void reload(final String dataSourceName, final Object param) throws Exception {
	}

	@Override
	public void update(final String dataSourcename, Object param) throws AuException {

	}

	@Override
	public void validate(final String dataSourceName) throws Exception {

	}

	@Override
	public void send(final String dataSourceName) throws Exception {

	}

	@Override
	public void save(final String dataSourceName) throws Exception {
		// Writes the record from prepareResult, which therefore has to run before save.
		objectStorage.saveBO(matDetRaw);
	}

	/**
	 * Needs the model that refresh placed in the datasource, with both dates filled, since their
	 * getDate results are compared.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlEditForSoldToModel managerMatDetControlEditForSoldToModel = 
				(ManagerMatDetControlEditForSoldToModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLEDITFORSOLDTOMODEL_MODEL_DS"))
						.getData();
		UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
		String sessionid = account.getSessionNumber();
		userId = account.getOid();
		// Assigned before validation, so a thrown date error leaves getResult returning this bare
		// record, which is never added to storage.
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userId.toInt(), sessionid, Integer.parseInt(MDItemType.EDIT.getTypeCode()));
		// Fails with AuErrorException when compareDates places the finish date below the start
		// date.
		if (DateUtil.compareDates(managerMatDetControlEditForSoldToModel.getFinishDate().getDate(), managerMatDetControlEditForSoldToModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		matDetRaw.setStartDate(managerMatDetControlEditForSoldToModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlEditForSoldToModel.getFinishDate());
		matDetRaw.setIDocNumber(0);
		matDetRaw.setProductSapCode(managerMatDetControlEditForSoldToModel.getGrdCode());
		// The serial has 14 digits: a four-digit year, then two digits each for month, day,
		// 24-hour hour, minute and second.
		LocalDateTime currentDate = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
		String formatDateTime = currentDate.format(formatter);
		matDetRaw.setIDocSerial(formatDateTime);
		matDetRaw.setRepItemCode(managerMatDetControlEditForSoldToModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlEditForSoldToModel.getSalesOrg());
		matDetRaw.setDistributionChannel(distributor.getDistributionChannelCode());
		// Sold-to is the distributor's SAP code and the channel is the distributor's channel code,
		// both from init rather than the form.
		matDetRaw.setSoldTo(distributor.getSapCode());
		matDetRaw.setLevel(managerMatDetControlEditForSoldToModel.getLevel());
		matDetRaw.setPallets(managerMatDetControlEditForSoldToModel.getPallets() ? 1 : 0);
		matDetRaw.setLayers(managerMatDetControlEditForSoldToModel.getLayers() ? 1 : 0);
		matDetRaw.setCases(managerMatDetControlEditForSoldToModel.getCases() ? 1 : 0);
		// Taken from the loaded item, not from the form.
		matDetRaw.setCondRecordNumber(mdItem.getConditionRecordNumber());
		// Adds the record to object storage; persisting it is left to save.
		objectStorage.add(matDetRaw);
	}

	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria holding SapCode, OID and DistributorId; UserId is added to
		// it below.
		paramCriteria = (AuCriteria) param;
		
		String salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.setSalesOrgSapCode(salesOrgSapcode);
		
		userId = objectStorage.getAuthorizedUser().getUserAccount().getOid();
		// UserId goes into the criteria before the item list query, so that query and any later
		// reloadMD call both carry it.
		paramCriteria.setCriterion("UserId", userId);
		MDListBulkBO mdListBulkBO = new MDListBulkBO();
		productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		MDItemList mdItemList = (MDItemList) objectStorage.get(MDItemList.class.getName(), paramCriteria);
		mdListBulkBO.setup(mdItemList, productList);
		// Finds the edited item by the OID criterion in the list held by the bulk object once it
		// is set up with the product list.
		mdItem = (MDItem) mdListBulkBO.getMdItemList().getBO(new OID(paramCriteria.getCriterion("OID")));
		
		OID distributorId = new OID( paramCriteria.getCriterion("DistributorId") );
		distributor = (Distributor) objectStorage.get(Distributor.class.getName(), distributorId );
	}
	
	/**
	 * Queries the item list again with the criteria saved by init, sets it up with the stored
	 * product list, and adds the bulk object to object storage without touching mdItem.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);		
	}
	
	/**
	 * Null until prepareResult has run.
	 */
	public MatDetRaw getResult() {
		return matDetRaw;
	}
	
}
