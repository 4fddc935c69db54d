/*
 * Backs a form that creates a raw material-determination record for one plant and product. init
 * reads the sales org and rep item code from an AuCriteria, loads products, a block template and
 * plants, and seeds a shared MDItem with the first matching product's SAP code. refresh copies the
 * user's current form values into that MDItem and the shared wrapper, then rebuilds the form model
 * or fills the plant and product pick lists. prepareResult validates the form and builds a
 * MatDetRaw; save passes that record to saveBO, so prepareResult must run first. checkMDItems
 * looks for an existing entry with the same level, rep code, GRD code and plant.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForPlantWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForPlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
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

public class ManagerMatDetControlRawCreateForPlantFormTransformer extends AbstractTransformer {

	/**
	 * Shared by the main form datasource and refresh; holds plant code, GRD code, material name,
	 * sales org, rep code, block template and finish date, which are used when mdItem is converted
	 * into the form model.
	 */
	private MatDetControlRawCreateForPlantWrapper wrapper;
	private String salesOrgSapcode;
	private MatDetRaw matDetRaw;
	private ProductList productList;
	private AuCriteria paramCriteria;
	private OID userid;
	private BusinessObjectList plantList;
	private MDItem mdItem;
	private BlockTemplate blockTemplate;
	/**
	 * Default finish date handed to the wrapper in init.
	 */
	private AuDate finishDate = new AuDate("31.12.9999");
	/**
	 * Products whose rep item code matches the criterion from init; they feed the product pick
	 * list, and the first one seeds mdItem.
	 */
	private BusinessObjectList RepCodeProductsList;
	private Plant plant;
	/**
	 * Index used to pick the first plant and the first product.
	 */
	private final int LISTFIRSTITEM = 0;

	public ManagerMatDetControlRawCreateForPlantFormTransformer(Application app, Object param) {
		super(app, param);
		wrapper = new MatDetControlRawCreateForPlantWrapper();
	}

	/**
	 * Matches the descriptor name case-insensitively. The main form datasource gets the shared
	 * wrapper, so refresh and the form see the same state. Each list datasource gets a new
	 * GenericAuroraBOWrapper with a POJO descriptor. Every created datasource is registered with
	 * putDatasource, and an unknown name returns null.
	 */
	@Override
	public Datasource makeDatasource(TableModelDescriptor modelDescriptor) throws Exception {

		if (modelDescriptor.getDescriptorName()
				.equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS")) {

			GenericDatasource datasource = new GenericDatasource(null, modelDescriptor, this);
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;

		}


		if (modelDescriptor.getDescriptorName()
				.equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, modelDescriptor, this);
			GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
			channelFilterListWrapper.setDescriptor(new POJOPlantModelDescriptor());
			datasource.setWrapper(channelFilterListWrapper);
			putDatasource(datasource);
			return datasource;
		}

		if (modelDescriptor.getDescriptorName()
				.equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
			GenericDatasource datasource = new GenericDatasource(null, modelDescriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJOProductListDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
			return datasource;
		}

		return null;
	}

	/**
	 * The type of param shows which pick came in. When a form model already exists, its dates,
	 * checkbox flags and codes are copied into mdItem and the wrapper before the rebuild, so a new
	 * pick keeps the user's other edits. mdItem is created in init, so init must run first.
	 */
	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);

		if (param instanceof PlantModel) {
			PlantModel plantModel = (PlantModel) param;
			// For a plant pick, the GRD code and material name typed earlier are kept when
			// non-null.
			wrapper.setPlantSapCode(plantModel.getSapCode());
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) modelBefore;
				if (model.getStartDate() != null)
					mdItem.setStartDate(model.getStartDate());
				if (model.getFinishDate() != null)
					mdItem.setFinishDate(model.getFinishDate());
				// Booleans become 1 or 0, the form the MDItem counters hold.
				mdItem.setPallets(model.getPallets() == true ? 1 : 0);
				mdItem.setLayers(model.getLayers() == true ? 1 : 0);
				mdItem.setCases(model.getCases() == true ? 1 : 0);
				if(model.getGrdCode() !=  null)
				wrapper.setGrdCode(model.getGrdCode());
				if(model.getMaterialName() != null)
					wrapper.setMaterialName(model.getMaterialName());
			}
		} else if (param instanceof ProductListModel) {
			ProductListModel productListModel = (ProductListModel) param;
			// For a product pick, the product's SAP code becomes the GRD code; a plant already
			// chosen in the form is kept.
			wrapper.setGrdCode(productListModel.getSapCode());
			wrapper.setMaterialName(productListModel.getName());
			Object modelBefore = ((GenericDatasource) datasource).getData();
			if (modelBefore != null) {
				ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) modelBefore;
				if (model.getStartDate() != null)
					mdItem.setStartDate(model.getStartDate());
				if (model.getFinishDate() != null)
					mdItem.setFinishDate(model.getFinishDate());
				mdItem.setPallets(model.getPallets() == true ? 1 : 0);
				mdItem.setLayers(model.getLayers() == true ? 1 : 0);
				mdItem.setCases(model.getCases() == true ? 1 : 0);
				if(model.getPlant() != null)
				wrapper.setPlantSapCode(model.getPlant());
			}
		}else {
			// Any other param clears the plant and GRD code but leaves the material name.
			wrapper.setPlantSapCode(null);
			wrapper.setGrdCode(null);
		}

        if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS")) {
        	// The block template must be set before conversion so the rebuilt model can use it.
        	wrapper.SetBlockTemplate(blockTemplate);
            ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) wrapper.convertToDataModel(mdItem, ManagerMatDetControlRawCreateForPlantModel.class.getName());
            datasource.setData(model);
        }
		
		if (datasource.getName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
			// Converts the plant list loaded in init; it does not reload from storage.
			PlantModelList modelList = (PlantModelList) datasource.getWrapper().convertToDataModelList(plantList,
					PlantModelList.class.getName());
			datasource.setData(modelList);
		}
		if (datasource.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
			// Wraps the filtered products in a new BusinessObjectList for conversion.
			datasource.setData(datasource.getWrapper().convertToDataModelList(new BusinessObjectList(RepCodeProductsList), ProductListModelList.class.getName()));
		}

	}

	/**
	 * reload, update, validate and send do nothing here.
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
		// matDetRaw is null until prepareResult succeeds.
		objectStorage.saveBO(matDetRaw);
	}


	/**
	 * Reads the form model. It then starts a MatDetRaw with a negative OID, the user's OID as an
	 * int, the session number, and the NEW type code parsed to an int.
	 */
	public void prepareResult() throws Exception {
		ManagerMatDetControlRawCreateForPlantModel managerMatDetControlRawCreateForPlantModel = (ManagerMatDetControlRawCreateForPlantModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS")).getData();
		String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
     
		matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid, Integer.parseInt(MDItemType.NEW.getTypeCode()));
		
		// Throws when compareDates returns a negative value for start date against now; the
		// message says the start date must not be earlier than the current date.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForPlantModel.getStartDate().getDate(), new Date()) < 0)
		{
			throw new AuErrorException("Начальная дата не должна быть меньше текущей");
			
		}

		// Throws only on a negative result, so a finish date equal to the start date passes.
		if (DateUtil.compareDates(managerMatDetControlRawCreateForPlantModel.getFinishDate().getDate(), managerMatDetControlRawCreateForPlantModel.getStartDate().getDate()) < 0)
		{
			throw new AuErrorException("Конечная дата не должна быть меньше начальной");
			
		}
		
		
		matDetRaw.setStartDate(managerMatDetControlRawCreateForPlantModel.getStartDate());
		matDetRaw.setFinishDate(managerMatDetControlRawCreateForPlantModel.getFinishDate());
		matDetRaw.setIDocNumber(0);
		 // The GRD code from the form becomes the product SAP code.
		 matDetRaw.setProductSapCode(managerMatDetControlRawCreateForPlantModel.getGrdCode());

		LocalDateTime currentDate = LocalDateTime.now();
        // The pattern yields a 14-digit local timestamp, year through seconds, used as the IDoc
        // serial.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String formatDateTime = currentDate.format(formatter);
        
		matDetRaw.setIDocSerial(formatDateTime); 

		matDetRaw.setRepItemCode(managerMatDetControlRawCreateForPlantModel.getRepCode());
		matDetRaw.setSalesOrganization(managerMatDetControlRawCreateForPlantModel.getSalesOrg());
		// The plant is required: null or empty throws with a "plant not specified" message. Fields
		// set above stay on matDetRaw, but it is not added to storage.
		if (managerMatDetControlRawCreateForPlantModel.getPlant() == null || managerMatDetControlRawCreateForPlantModel.getPlant().isEmpty())
			throw new AuErrorException("Не указан завод");
		matDetRaw.setPlant(managerMatDetControlRawCreateForPlantModel.getPlant());
		matDetRaw.setPallets(managerMatDetControlRawCreateForPlantModel.getPallets() == true ? 1 : 0);
		matDetRaw.setLayers(managerMatDetControlRawCreateForPlantModel.getLayers() == true ? 1 : 0);
		matDetRaw.setCases(managerMatDetControlRawCreateForPlantModel.getCases() == true ? 1 : 0);
       matDetRaw.setLevel(managerMatDetControlRawCreateForPlantModel.getLevel());
       
        // The record is added to storage only after every check above passes.
        objectStorage.add(matDetRaw);
	}

	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria. UserId is written into it, and the same criteria object is
		// reused by the queries in reloadMD and checkMDItems.
		paramCriteria = (AuCriteria) param;
		salesOrgSapcode = paramCriteria.getCriterion("SapCode");
		wrapper.setSalesOrgSapCode(salesOrgSapcode);
		wrapper.setRepItemCode(paramCriteria.getCriterion("RepItemCode"));
		wrapper.SetFinishDate(finishDate);
		userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
		paramCriteria.setCriterion("UserId", userid);
		productList = (ProductList) objectStorage.get(ProductList.class.getName());
		
	    BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage().get(BlockTemplateList.class.getName(), paramCriteria);
	    // Picks the block template with the positive OID from the list loaded for these criteria.
	    blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));

		plantList = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
		// The first plant in the list becomes the wrapper's default plant.
		plant = (Plant) plantList.getBO(LISTFIRSTITEM);
		wrapper.SetPlant(plant);

		RepCodeProductsList = new BusinessObjectList(getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));
		mdItem = new MDItem(OID.POSITIVE);
		// With no matching products, mdItem keeps no SAP code.
		if (!RepCodeProductsList.isEmpty()) {
			Product product = (Product) RepCodeProductsList.getBO(LISTFIRSTITEM);
			mdItem.setSapCode(product.getSapCode());
		}
		
	}

	/**
	 * Queries MDItemList with the init criteria, combines it with the product list in an
	 * MDListBulkBO and adds the result to storage.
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
	 * Scans all products linearly and keeps, in list order, those whose rep item code equals
	 * repCode ignoring case.
	 */
	public List<Item> getAllRepProductItems(String repCode) {
		List<Item> items = new ArrayList<Item>();
		for (Item item : productList.getAllItems()) {
			Product product = (Product) item;
			if (product.getRepItemCode().equalsIgnoreCase(repCode))
				items.add(item);
		}
		return items;
	}

	/**
	 * Returns null when no stored entry matches the form. Otherwise it returns text naming the rep
	 * code, GRD code and plant, for the caller to report a duplicate.
	 */
	public String checkMDItems() throws AuException
	{
		String existentMatdet = null;
        ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS")).getData();
		
        
	       MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
	       
	       // The loop does not stop at the first match, but the text is built only from model
	       // fields, so any match gives the same string.
	       for (Object item : mdItemList)
	       {
               MDItem mdItem = (MDItem) item;
               
               // All four fields must match ignoring case; the level enum is compared by its name.
               if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel())
            		   && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode())
            		   && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
            		   && mdItem.getPlant().equalsIgnoreCase(model.getPlant()))
               {
            	   existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode()+",  завода: "+model.getPlant();
               }
	       }
		
		return existentMatdet;
	}
}
