/*
 * Backs an edit form for one master-data item together with a picker of price list types for its
 * sales organization. init must run first: it reads the AuCriteria parameter, loads the item list
 * for the current user and picks the item to edit into mdItem, and loads the price list types for
 * the given sales organization. makeDatasource registers a form datasource and a price-list-type
 * list datasource, and refresh fills them from mdItem and from that type list. prepareResult
 * checks the form's dates and builds a new MatDetRaw edit record, which it adds to object storage.
 * save persists that record and getResult returns it, so both depend on prepareResult having run.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.ProductList;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForRegionalPriceListAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModelList;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.util.Date;

public class ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer extends AbstractTransformer {
    
	/**
	 * Shared with the form datasource; init sets its sales org and rep item codes, and refresh
	 * sets or clears its price list code.
	 */
	private MatDetControlRawEditForRegionalPriceListAssignmentWrapper wrapper;
	
	private String salesOrgSapcode;
	
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	/**
	 * Item being edited, chosen by OID in init; refresh converts it into the form model and writes
	 * the form's current values back into it when a price list type is chosen.
	 */
	private MDItem mdItem;
	
	/**
	 * Price list types of the sales organization from init, converted into the filter list on
	 * refresh.
	 */
	private BusinessObjectList selectedPricelistTypeList;
	
	public ManagerMatDetControlRawEditForRegionalPriceListAssignmentFormTransformer(Application application, Object param) {
		super(application, param);
		
		wrapper = new MatDetControlRawEditForRegionalPriceListAssignmentWrapper();
	}
	
	/**
	 * Descriptor names are matched case-insensitively, and each created datasource is registered
	 * through putDatasource so that later getDatasource calls by the same name find it; any other
	 * name yields null.
	 */
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception 
	{	
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			
			putDatasource(datasource);
			return datasource;
		}
		if (descriptor.getDescriptorName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper priceTypeFilterListWrapper = new GenericAuroraBOWrapper();
			priceTypeFilterListWrapper.setDescriptor(new POJOPriceListTypeModelDescriptor());
			datasource.setWrapper(priceTypeFilterListWrapper);
			
			putDatasource(datasource);
			return datasource;
		}
		
		return null;
	}
	
	public void refresh(String dataSourceName, Object param) throws Exception 
	{
 		Datasource datasource = getDatasource(dataSourceName);
 		
 		// Choosing a price list type stores its SAP code on the wrapper, while any other param
 		// sets that code to null.
 		if (param instanceof PriceListTypeModel) {
			PriceListTypeModel priceListTypeModel = (PriceListTypeModel) param;
			wrapper.SetPriceListSapCode(priceListTypeModel.getSapCode());
			// keep the values already entered in the form
			Object modelBefore = ((GenericDatasource)datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel model = (ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel)modelBefore;
				if (model.getStartDate() != null) mdItem.setStartDate(model.getStartDate());
				if (model.getFinishDate() != null) mdItem.setFinishDate(model.getFinishDate());
				// Form booleans become 1 or 0 on the item, so a checked pallets box gives
				// setPallets(1) and an unchecked one gives setPallets(0).
				mdItem.setPallets(model.getPallets() == true ? 1 : 0);
				mdItem.setLayers(model.getLayers() == true ? 1 : 0);
				mdItem.setCases(model.getCases() == true ? 1 : 0);
			}
		} else wrapper.SetPriceListSapCode(null);
 		
 		// The form model is rebuilt from mdItem, which replaces the data shown; the values copied
 		// into mdItem above are what let user input survive this rebuild.
 		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS")) {
 			ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel model 
 	        = (ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel)datasource.getWrapper().convertToDataModel(mdItem, ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel.class.getName());
 			datasource.setData(model);
		}
 		// The filter list is rebuilt from the type list loaded in init, so it shows the same types
 		// on every refresh.
 		if (datasource.getName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS")) {
 	 		PriceListTypeModelList modelList 
 	 	    = ( PriceListTypeModelList)datasource.getWrapper().convertToDataModelList(selectedPricelistTypeList, PriceListTypeModelList.class.getName());
 			datasource.setData(modelList);
		}
	}
	
	public void delete(String dataSourceName, DataModel dataModel) throws AuException {
		if (dataModel == null) return;
	 	
	}
	
	public void reload(String dataSourceName, Object param) throws Exception {
		getDatasource(dataSourceName);
	}
	
	public void update(String dataSourceName, Object param) throws AuException {
		Integer id = (Integer)param;
		getDatasource(dataSourceName);
	}
	
	public void validate(String dataSourceName) throws Exception 
	{
   
	}
	
	public void send(String dataSourceName) throws Exception
	{
      
	}
	
	/**
	 * Persists the record that prepareResult built and added to storage.
	 */
	public void save(String dataSourceName) throws Exception
	{
    	application.getObjectStorage().saveBO(matDetRaw);
	}
	
	
	/**
	 * Reads the form model, stamps a new edit record with the logged-in user and session, rejects
	 * bad dates, then copies the form fields across and adds the record to object storage.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel managerMatDetControlRawEditForRegionalPriceListAssignmentModel = 
    		(ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel)((GenericDatasource)getDatasource("MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS")).getData();
		
		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// The model's id becomes the record's OID, and the EDIT item type code is parsed to an int
		// for the constructor.
		matDetRaw = new MatDetRaw(new OID(Integer.valueOf(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getId())), userid.toInt(), sessionid, Integer.parseInt(MDItemType.EDIT.getTypeCode()));
        
		// compareDates below zero means the first date is earlier, so a start date of yesterday
		// raises an AuErrorException here and nothing is added to storage.
		if (DateUtil.compareDates(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getStartDate().getDate(), new Date()) < 0) {
   		 throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
   	 	// A finish date earlier than the start date is rejected in the same way, with a second
   	 	// message.
   	 	if (DateUtil.compareDates(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getFinishDate().getDate(), managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getStartDate().getDate()) < 0) {
   		 throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
   	 	matDetRaw.setStartDate(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getStartDate());
   	 	matDetRaw.setFinishDate(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getFinishDate());
   	 	matDetRaw.setProductSapCode(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getGrdCode());
   	 	matDetRaw.setRepItemCode(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getRepCode());
   	 	matDetRaw.setSalesOrganization(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getSalesOrg());
   	 	matDetRaw.setDistributionChannel(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getDistributionChannel());
   	 	matDetRaw.setPlant(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getPlant());
   	 	matDetRaw.setPriceList(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getPriceList());
   	 	matDetRaw.setSoldTo(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getClient());
   		matDetRaw.setShipTo(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getAddress());
   		// Checkbox values are stored as 1 for true and 0 for false.
   		matDetRaw.setPallets(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getPallets() == true ? 1 : 0);
   		matDetRaw.setLayers(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getLayers() == true ? 1 : 0);
   		matDetRaw.setCases(managerMatDetControlRawEditForRegionalPriceListAssignmentModel.getCases() == true ? 1 : 0);
   	 	
   	 	// Adding to object storage only registers the record; writing it out is done by save.
   	 	application.getObjectStorage().add(matDetRaw);
	}

	/* (non-Javadoc)
	 * @see compass.aurora.client.newui.data.AbstractTransformer#init(java.lang.Object)
	 */
	public void init(Object param) throws Exception {
		// The parameter must be an AuCriteria; its SapCode, RepItemCode, OID and
		// SalesOrganizationId criteria are all read below.
		paramCriteria = (AuCriteria)param;
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.SetSalesOrgSapCode(salesOrgSapcode);
		wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));
		
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// UserId is added to the shared criteria before any query, so this lookup and the later
		// ones in reloadMD and checkMDItems all carry the current user.
		paramCriteria.setCriterion("UserId", userid);
		MDListBulkBO mdListBulkBO = new MDListBulkBO();
		// Products are loaded once with OID.POSITIVE and kept for reloadMD.
		productList = (ProductList)objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		mdListBulkBO.setup(mdItemList, productList);
		
		// The edited item is taken from the bulk object's list after setup has combined items with
		// products, looked up by the OID criterion.
		mdItem = (MDItem)mdListBulkBO.getMdItemList().getBO(new OID(paramCriteria.getCriterion("OID")));
		
		PriceListHeaderList priceListHeaderList = (PriceListHeaderList)objectStorage.get(PriceListHeaderList.class.getName(), OID.POSITIVE);
		// Only the types belonging to the SalesOrganizationId criterion are kept for the filter
		// list.
		selectedPricelistTypeList = priceListHeaderList.getPriceListTypeList(new OID(paramCriteria.getCriterion("SalesOrganizationId")));
	}

	/**
	 * Метод перезагрузки базы мастер-данных.
	 * @throws AuException
	 */
	public void reloadMD()
		throws AuException
	{
		// Re-queries the items with the same criteria, combines them with the cached product list,
		// and adds the fresh bulk object to storage; mdItem itself is left unchanged.
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}

	/**
	 * @return the result
	 */
	public MatDetRaw getResult() {
		// Holds null until prepareResult has built a record.
		return matDetRaw;
	}
	
	/**
	 * Queries the item list again and looks for any item with the form's level, rep code, grd code
	 * and price list, all compared case-insensitively; it returns a text naming these values if
	 * one exists, or null if none does.
	 */
	public String checkMDItems()
	throws AuException
	{
	   	 	String existentMatdet = null;
	       	ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel model = (ManagerMatDetControlRawEditForRegionalPriceListAssignmentModel)((GenericDatasource)getDatasource("MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS")).getData();
			MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
			for (Object item: mdItemList) {
				MDItem mdItem = (MDItem) item;
				// Every match builds the same text from the form's values, so one match or several
				// give the same result, for example rep R1, grd G1 and price list P1 give
				// "rep-кода: R1, grd-кода: G1,  прайслиста: P1".
				if( mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode()) && mdItem.getPriceList().equalsIgnoreCase(model.getPriceList()) ) existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ",  прайслиста: " + model.getPriceList();
			}
			
			return existentMatdet;
	}

}
