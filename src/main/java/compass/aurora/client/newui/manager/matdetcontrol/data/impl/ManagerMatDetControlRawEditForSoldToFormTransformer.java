/*
 * Backs an edit form for one MatDetRaw record tied to a distributor as the sold-to party. init
 * loads the record, the product list and the distributor from the criteria it is given, and passes
 * the distributor to the wrapper. makeDatasource registers the single form datasource, and refresh
 * fills it by converting matDetRaw into the form model. prepareResult checks the edited dates and
 * builds a new EDIT-typed MatDetRaw from the model plus channel, plant, price list and sold-to
 * carried over from the loaded record. save persists whatever matDetRaw holds; init has to run
 * before the other calls.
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
import compass.aurora.business.matdet.MatDetRawList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForSoldToWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForSoldToModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.util.Date;

public class ManagerMatDetControlRawEditForSoldToFormTransformer extends AbstractTransformer {
	
	/**
	 * Converts matDetRaw into the form model; init gives it the sales org code, product id and
	 * distributor before refresh uses it.
	 */
	private MatDetControlRawEditForSoldToWrapper wrapper = new MatDetControlRawEditForSoldToWrapper();
	
	/**
	 * Record being edited: loaded in init, replaced in prepareResult, persisted by save and
	 * returned by getResult.
	 */
	private MatDetRaw matDetRaw;
	private ProductList productList;
	/**
	 * Criteria from init with UserId added; reloadMD and checkMDItems reuse them to refetch the
	 * item list.
	 */
	private AuCriteria paramCriteria;
	private OID userid;
	private Distributor distributor;
	
	public ManagerMatDetControlRawEditForSoldToFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor)
	throws Exception {
		GenericDatasource datasource = null;
		// Only this descriptor name gets a datasource; any other name returns null and registers
		// nothing.
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			this.putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = this.getDatasource(dataSourceName);
		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS")) {
			Object data = ((GenericDatasource)datasource).getData();
			// When the form already holds a model, its dates and flags are copied back into
			// matDetRaw so the rebuild keeps the user's edits. A null date leaves the record's
			// date unchanged; each flag becomes 1 or 0.
			if(data instanceof ManagerMatDetControlRawEditForSoldToModel) {
				ManagerMatDetControlRawEditForSoldToModel oldModel = (ManagerMatDetControlRawEditForSoldToModel)data;
				if(oldModel.getStartDate() != null) {
					matDetRaw.setStartDate(oldModel.getStartDate());
				}					
				if(oldModel.getFinishDate() != null) {
					matDetRaw.setFinishDate(oldModel.getFinishDate());
				}					
				matDetRaw.setPallets(oldModel.getPallets() ? 1 : 0);
				matDetRaw.setLayers(oldModel.getLayers() ? 1 : 0);
				matDetRaw.setCases(oldModel.getCases() ? 1 : 0);
			}
			// The model is always rebuilt from matDetRaw, so fields not copied back come from the
			// record.
			ManagerMatDetControlRawEditForSoldToModel model = (ManagerMatDetControlRawEditForSoldToModel)wrapper.convertToDataModel(matDetRaw, ManagerMatDetControlRawEditForSoldToModel.class.getName());
			datasource.setData(model);
		}
	}

	@Override
	public void reload(String datasourceName, Object param) throws Exception {
	}

	@Override
	public void update(String datasourceName, Object param)
			throws AuException {
	}

	@Override
	public void validate(String datasourceName) throws Exception {
	}

	@Override
	public void send(String datasourceName) throws Exception {
	}

	@Override
	public void save(String datasourceName) throws Exception {
		// After prepareResult this is the new record, not the one loaded in init.
		objectStorage.saveBO(matDetRaw);
	}
	
	public void prepareResult() throws Exception {
		// Needs the form model, so makeDatasource and refresh must have run first.
		ManagerMatDetControlRawEditForSoldToModel managerMatDetControlRawEditForSoldToModel = (ManagerMatDetControlRawEditForSoldToModel)((GenericDatasource)getDatasource("MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS")).getData();
		
		UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
		String sessionid = account.getSessionNumber();			
		userid = account.getOid();

		// Keeps the loaded record so the fields the form does not edit can be carried over below.
		MatDetRaw old = matDetRaw;
		OID id = new OID(Integer.valueOf(managerMatDetControlRawEditForSoldToModel.getId()));
			
		// Both date checks run before matDetRaw is replaced, so a thrown error keeps the loaded
		// record. This one rejects a start date that compareDates places before the current date.
		if(DateUtil.compareDates(managerMatDetControlRawEditForSoldToModel.getStartDate().getDate(), new Date()) < 0) {
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
		
		// Only a negative comparison throws, so a finish date equal to the start date passes.
		if(DateUtil.compareDates(managerMatDetControlRawEditForSoldToModel.getFinishDate().getDate(), managerMatDetControlRawEditForSoldToModel.getStartDate().getDate()) < 0) {
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		// The new record keeps the form's id and takes the current user's id, session number and
		// the EDIT type code parsed to an int.
		matDetRaw = new MatDetRaw(id, userid.toInt(), sessionid, Integer.parseInt(MDItemType.EDIT.getTypeCode()));
		
		matDetRaw.setStartDate(managerMatDetControlRawEditForSoldToModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlRawEditForSoldToModel.getFinishDate());
		matDetRaw.setProductSapCode(managerMatDetControlRawEditForSoldToModel.getGrdCode());
		matDetRaw.setRepItemCode(managerMatDetControlRawEditForSoldToModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlRawEditForSoldToModel.getSalesOrg());
		matDetRaw.setDistributionChannel(old.getDistributionChannel());
		matDetRaw.setPlant(old.getPlant());
		matDetRaw.setPriceList(old.getPriceList());
		matDetRaw.setSoldTo(old.getSoldTo());
		// Each boolean flag from the form maps to 1 when true and 0 when false.
		matDetRaw.setPallets(managerMatDetControlRawEditForSoldToModel.getPallets() ? 1 : 0);
		matDetRaw.setLayers(managerMatDetControlRawEditForSoldToModel.getLayers() ? 1 : 0);
		matDetRaw.setCases(managerMatDetControlRawEditForSoldToModel.getCases() ? 1 : 0);	
		matDetRaw.setLevel(managerMatDetControlRawEditForSoldToModel.getLevel());
		
		// Adds the new record to object storage; getResult returns it from now on.
		objectStorage.add(matDetRaw);
	}

	@Override
	public void init(Object param) throws Exception {
		paramCriteria = (AuCriteria)param;		
		String salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.setSalesOrgSapCode(salesOrgSapcode);	
		wrapper.setMaterialName(paramCriteria.getCriterion("ProductId"));
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();			
		// UserId goes into the shared criteria, so it is sent with every later lookup that uses
		// paramCriteria.
		paramCriteria.setCriterion("UserId", userid);

		MatDetRawList matDetRawList = (MatDetRawList)application.getObjectStorage().get(MatDetRawList.class.getName(), paramCriteria);
		// Picks the record to edit out of the loaded list by the OID criterion.
		matDetRaw = (MatDetRaw)matDetRawList.getBO(new OID(paramCriteria.getCriterion("OID")));
		
		MDListBulkBO mdListBulkBO = new MDListBulkBO();
		// Kept in a field because reloadMD pairs it with a freshly fetched item list.
		productList = (ProductList)objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		mdListBulkBO.setup(mdItemList, productList);
		
		OID distributorId = new OID(paramCriteria.getCriterion("DistributorId"));
		distributor = (Distributor)objectStorage.get(Distributor.class.getName(), distributorId);
		wrapper.setDistributor(distributor);
	}

	/**
	 * Refetches the item list with the saved criteria, combines it with the product list from init
	 * and adds the result to object storage.
	 */
	public void reloadMD() throws AuException {
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}
	
	public MatDetRaw getResult() {
		return matDetRaw;
	}
	
	/**
	 * Returns null when no item matches, otherwise a message naming the rep code, grd code and
	 * client SAP code. Items are compared case-insensitively on level name, rep code, SAP code and
	 * sold-to against the form model; every item is checked, and a later match rewrites the same
	 * message.
	 */
	public String checkMDItems() throws AuException {
		String existentMatdet = null;
		ManagerMatDetControlRawEditForSoldToModel model = (ManagerMatDetControlRawEditForSoldToModel) ((GenericDatasource)this.getDatasource("MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS")).getData();
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		
		for(Object item : mdItemList) {
			MDItem mdItem = (MDItem)item;
			if(	mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) &&
				mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) &&
				mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode()) &&
				mdItem.getSoldTo().equalsIgnoreCase(model.getDistributorSapCode()) 
				) 
			{
				existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ", " + " клиента: " + model.getDistributorSapCode();
			}
		}		
		
		return existentMatdet;
	}
}
