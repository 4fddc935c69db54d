/*
 * Backs an edit form for one raw master-data record at sales-organization level. init reads the
 * AuCriteria parameter, passes the sales org code and the product criterion to the wrapper, and
 * loads the chosen record into matDetRaw. refresh converts that record into the single form
 * datasource. prepareResult checks the dates, replaces matDetRaw with a new edit record built from
 * the form and adds it to object storage. save persists it and getResult returns it, while
 * checkMDItems reports whether an item with the form's level, codes and sales org already exists.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.ProductList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.business.matdet.MatDetRawList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForSalesOrgWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForSalesOrgModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.util.Date;

public class ManagerMatDetControlRawEditForSalesOrgFormTransformer extends AbstractTransformer {
    
	/**
	 * Set in init with the sales org code and the material name, then used by the form datasource
	 * to convert records.
	 */
	private MatDetControlRawEditForSalesOrgWrapper wrapper;
	
	private String salesOrgSapcode;
	
	/**
	 * Starts as the record loaded in init, which refresh displays; prepareResult replaces it with
	 * a new edit record, and getResult and save then see that new record.
	 */
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	
	public ManagerMatDetControlRawEditForSalesOrgFormTransformer(Application application, Object param) {
		super(application, param);
		
		wrapper = new MatDetControlRawEditForSalesOrgWrapper();
	}
	
	/**
	 * Only the form descriptor name, matched case-insensitively, creates and registers a
	 * datasource; any other name gives null.
	 */
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception 
	{	
		GenericDatasource datasource = null;
		if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			datasource.setWrapper(wrapper);
			
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}
	
	public void refresh(String dataSourceName, Object param) throws Exception 
	{
 		Datasource datasource = getDatasource(dataSourceName);
 		
 		// The form model is rebuilt from matDetRaw, so a refresh after prepareResult shows the
 		// newly built record.
 		if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS")) {
 			ManagerMatDetControlRawEditForSalesOrgModel model 
 	        = (ManagerMatDetControlRawEditForSalesOrgModel)datasource.getWrapper().convertToDataModel(matDetRaw, ManagerMatDetControlRawEditForSalesOrgModel.class.getName());
 			datasource.setData(model);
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
	
	public void save(String dataSourceName) throws Exception
	{
    	// Persists the record that prepareResult built.
    	application.getObjectStorage().saveBO(matDetRaw);
	}
	
	
	/**
	 * The dates are checked before the new record is created, so a failed check leaves the record
	 * loaded in init in matDetRaw.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlRawEditForSalesOrgModel managerMatDetControlRawEditForSalesOrgModel = (ManagerMatDetControlRawEditForSalesOrgModel)((GenericDatasource)getDatasource("MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS")).getData();
		
		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        
		// A negative compareDates result means the start date is earlier than today, for example
		// yesterday, which raises an AuErrorException.
		if (DateUtil.compareDates(managerMatDetControlRawEditForSalesOrgModel.getStartDate().getDate(), new Date()) < 0) {
   		 throw new AuErrorException("Начальная дата не должна быть меньше текущей");
		}
   	 	// A finish date earlier than the start date is rejected with its own message.
   	 	if (DateUtil.compareDates(managerMatDetControlRawEditForSalesOrgModel.getFinishDate().getDate(), managerMatDetControlRawEditForSalesOrgModel.getStartDate().getDate()) < 0) {
   		 throw new AuErrorException("Конечная дата не должна быть меньше начальной");
		}
		// The form's id becomes the OID, stamped with the current user and session and the parsed
		// EDIT type code.
		matDetRaw = new MatDetRaw(new OID(Integer.valueOf(managerMatDetControlRawEditForSalesOrgModel.getId())), userid.toInt(), sessionid, Integer.parseInt(MDItemType.EDIT.getTypeCode()));
   	 	matDetRaw.setStartDate(managerMatDetControlRawEditForSalesOrgModel.getStartDate());
   	 	matDetRaw.setFinishDate(managerMatDetControlRawEditForSalesOrgModel.getFinishDate());
   	 	matDetRaw.setProductSapCode(managerMatDetControlRawEditForSalesOrgModel.getGrdCode());
   	 	matDetRaw.setRepItemCode(managerMatDetControlRawEditForSalesOrgModel.getRepCode());
   	 	matDetRaw.setSalesOrganization(managerMatDetControlRawEditForSalesOrgModel.getSalesOrg());
   	 	matDetRaw.setDistributionChannel(managerMatDetControlRawEditForSalesOrgModel.getDistributionChannel());
   	 	matDetRaw.setPlant(managerMatDetControlRawEditForSalesOrgModel.getPlant());
  		matDetRaw.setPriceList(managerMatDetControlRawEditForSalesOrgModel.getPriceList());
   	 	matDetRaw.setSoldTo(managerMatDetControlRawEditForSalesOrgModel.getClient());
   		matDetRaw.setShipTo(managerMatDetControlRawEditForSalesOrgModel.getAddress());
   		// Checkbox booleans are stored as 1 or 0.
   		matDetRaw.setPallets(managerMatDetControlRawEditForSalesOrgModel.getPallets() == true ? 1 : 0);
   		matDetRaw.setLayers(managerMatDetControlRawEditForSalesOrgModel.getLayers() == true ? 1 : 0);
   		matDetRaw.setCases(managerMatDetControlRawEditForSalesOrgModel.getCases() == true ? 1 : 0);
   		// The form's level is copied onto the record as well.
   		matDetRaw.setLevel(managerMatDetControlRawEditForSalesOrgModel.getLevel());
   	 	
   	 	// Adding to storage registers the record; save writes it out.
   	 	application.getObjectStorage().add(matDetRaw);
	}

	/* (non-Javadoc)
	 * @see compass.aurora.client.newui.data.AbstractTransformer#init(java.lang.Object)
	 */
	public void init(Object param) throws Exception {
		// The parameter must be an AuCriteria; its SapCode, ProductId and OID criteria are read
		// here.
		paramCriteria = (AuCriteria)param;
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.SetSalesOrgSapCode(salesOrgSapcode);
		// The ProductId criterion is given to the wrapper as the material name.
		wrapper.SetMaterialName(paramCriteria.getCriterion("ProductId"));
		
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		// UserId is put into the shared criteria before the queries, so those queries and the ones
		// in reloadMD and checkMDItems use the current user.
		paramCriteria.setCriterion("UserId", userid);
		MatDetRawList matDetRawList = (MatDetRawList)application.getObjectStorage().get(MatDetRawList.class.getName(), paramCriteria);
		// The OID criterion selects which loaded record the form edits.
		matDetRaw = (MatDetRaw)matDetRawList.getBO(new OID(paramCriteria.getCriterion("OID")));
		MDListBulkBO mdListBulkBO = new MDListBulkBO();
		// Products are loaded with OID.POSITIVE and cached for reloadMD.
		productList = (ProductList)objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
		
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		mdListBulkBO.setup(mdItemList, productList);
	}

	/**
	 * Метод перезагрузки базы мастер-данных.
	 * @throws AuException
	 */
	public void reloadMD()
		throws AuException
	{
		// Re-queries items with the stored criteria and cached products and adds a fresh bulk
		// object to storage.
		MDListBulkBO result = new MDListBulkBO();
		MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
		result.setup(mdItemList, productList);
		objectStorage.add(result);
	}

	/**
	 * @return the result
	 */
	public MatDetRaw getResult() {
		// Returns the record loaded in init until prepareResult replaces it.
		return matDetRaw;
	}
	
	/**
	 * Queries items again and returns a text naming the form's rep code, grd code and sales org if
	 * any item matches them and the level, all case-insensitively; it returns null if none
	 * matches.
	 */
	public String checkMDItems()
	throws AuException
	{
	   	 	String existentMatdet = null;
	       	ManagerMatDetControlRawEditForSalesOrgModel model = (ManagerMatDetControlRawEditForSalesOrgModel)((GenericDatasource)getDatasource("MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS")).getData();
			MDItemList mdItemList = (MDItemList)application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
			for (Object item: mdItemList) {
				MDItem mdItem = (MDItem) item;
				// All matches produce the same text from the form's values, for example rep R1,
				// grd G1 and sales org S1 give "rep-кода: R1, grd-кода: G1,  сбытовой организации:
				// S1".
				if( mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode()) && mdItem.getSalesOrg().equalsIgnoreCase(model.getSalesOrg()) ) existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ",  сбытовой организации: " + model.getSalesOrg();
			}
			
			return existentMatdet;
	}

}
