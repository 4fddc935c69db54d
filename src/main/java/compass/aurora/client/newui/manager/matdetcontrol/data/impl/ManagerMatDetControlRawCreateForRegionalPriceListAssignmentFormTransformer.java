/*
 * Builds the form for creating a raw material-determination record that assigns a rep code's
 * product to a regional price list. init reads the incoming criteria, loads the product list, the
 * sales organisation's price-list types, a block template and the rep code's products, and seeds
 * mdItem. makeDatasource registers three datasources by name, and refresh fills them: the main
 * form from mdItem plus the shared wrapper, the product picker, and the price-list-type picker.
 * When a product or price-list type is picked, refresh carries the values already entered over
 * into the rebuilt form. prepareResult validates the form and builds the MatDetRaw that save
 * persists, and checkMDItems looks for an existing matching record; init must run before refresh,
 * and prepareResult before save or getResult.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.PriceListType;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.block.BlockTemplateList;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForRegionalPriceListAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOProductListDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.business.Item;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer extends AbstractTransformer
{
    /**
     * The main form datasource gets this same instance in makeDatasource, so every setter called
     * on it here shapes the model that refresh converts from mdItem.
     */
    private MatDetControlRawCreateForRegionalPriceListAssignmentWrapper wrapper;
    private String salesOrgSapcode;
    private MatDetRaw matDetRaw;
    private ProductList productList;
    private AuCriteria paramCriteria;
    private OID userid;
    private MDItem mdItem;
    private BusinessObjectList selectedPricelistTypeList;
    private BlockTemplate blockTemplate;
    /**
     * Default finish date that init passes to the wrapper.
     */
    private AuDate finishDate = new AuDate("31.12.9999");
    private BusinessObjectList RepCodeProductsList;
    private PriceListType priceListType;
    /**
     * Index used to take the first price-list type and the first product of the rep code as
     * defaults.
     */
    private final int LISTFIRSTITEM = 0;

    /**
     * Only creates the shared wrapper; all loading happens later in init.
     */
    public ManagerMatDetControlRawCreateForRegionalPriceListAssignmentFormTransformer(Application application, Object param)
    {
        super(application, param);
        this.wrapper = new MatDetControlRawCreateForRegionalPriceListAssignmentWrapper();
    }

    /**
     * Names are matched case-insensitively against three fixed descriptor names, and each match
     * registers a GenericDatasource through putDatasource before returning it. The main form
     * shares this.wrapper, while each picker list gets its own GenericAuroraBOWrapper with a POJO
     * descriptor. Any other name registers nothing and returns null.
     */
    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception
    {
        GenericDatasource datasource = null;
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS"))
        {
            datasource = new GenericDatasource(null, (TableModelDescriptor) descriptor, this);
            datasource.setWrapper(this.wrapper);
            this.putDatasource(datasource);
            return datasource;
        }

        if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS"))
        {
            datasource = new GenericDatasource(null, (TableModelDescriptor) descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOProductListDescriptor());
            datasource.setWrapper(wrapper);
            this.putDatasource(datasource);
            return datasource;
        }

        if (descriptor.getDescriptorName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS"))
        {
            datasource = new GenericDatasource(null, (TableModelDescriptor) descriptor, this);
            GenericAuroraBOWrapper priceTypeFilterListWrapper = new GenericAuroraBOWrapper();
            priceTypeFilterListWrapper.setDescriptor(new POJOPriceListTypeModelDescriptor());
            datasource.setWrapper(priceTypeFilterListWrapper);
            this.putDatasource(datasource);
            return datasource;
        }
        return null;
    }

    /**
     * Works in two phases: the type of param decides which picked value is recorded, then the
     * datasource name decides what data is rebuilt. mdItem is dereferenced, so init must already
     * have run.
     */
    @Override
    public void refresh(String dataSourceName, Object param) throws Exception
    {
        Datasource datasource = this.getDatasource(dataSourceName);
        
        // A picked product supplies the GRD code and material name. The form is rebuilt from
        // mdItem further down, so the dates, check boxes and price list already entered are first
        // copied back into mdItem and the wrapper; otherwise the rebuild would drop them.
        if (param instanceof ProductListModel)
        {
            ProductListModel productListModel = (ProductListModel) param;
            wrapper.SetGrdCode(productListModel.getSapCode());
            wrapper.SetMaterialName(productListModel.getName());
            
            // Null on the first fill of the form; then only the picked values are applied.
            Object modelBefore = ((GenericDatasource) datasource).getData();
            if (modelBefore != null) {
                ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel model = (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel) modelBefore;
                if (model.getStartDate() != null)
                    this.mdItem.setStartDate(model.getStartDate());
                if (model.getFinishDate() != null)
                    this.mdItem.setFinishDate(model.getFinishDate());
                // Check boxes are stored as integers, true becoming 1 and false 0.
                this.mdItem.setPallets(model.getPallets() ? 1 : 0);
                this.mdItem.setLayers(model.getLayers() ? 1 : 0);
                this.mdItem.setCases(model.getCases() ? 1 : 0);
                if (model.getPriceList() != null)
                    wrapper.SetPriceListSapCode(model.getPriceList());

            }
        }
        else if (param instanceof PriceListTypeModel)
        {
            // Mirror of the product branch for a picked price-list type: it keeps the form's GRD
            // code and material name instead of its price list.
            PriceListTypeModel priceListTypeModel = (PriceListTypeModel) param;
            wrapper.SetPriceListSapCode(priceListTypeModel.getSapCode());
            
            Object modelBefore = ((GenericDatasource) datasource).getData();
            if (modelBefore != null) {
                ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel model = (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel) modelBefore;
                if (model.getStartDate() != null)
                    this.mdItem.setStartDate(model.getStartDate());
                if (model.getFinishDate() != null)
                    this.mdItem.setFinishDate(model.getFinishDate());
                this.mdItem.setPallets(model.getPallets() ? 1 : 0);
                this.mdItem.setLayers(model.getLayers() ? 1 : 0);
                this.mdItem.setCases(model.getCases() ? 1 : 0);
                if (model.getGrdCode() != null)
                    wrapper.SetGrdCode(model.getGrdCode());
                if (model.getMaterialName() != null)
                    wrapper.SetMaterialName(model.getMaterialName());
            }
        }
        else
        {
            // Any other param, null included, clears the GRD code and price-list code on the
            // wrapper; the material name is left as it was.
            wrapper.SetGrdCode(null);
            wrapper.SetPriceListSapCode(null);
        }

        // The form model is rebuilt from mdItem each time, combined with whatever the wrapper now
        // holds, including the block template loaded in init.
        if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS"))
        {
            wrapper.SetBlockTemplate(blockTemplate);
            
            ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel model = (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel) datasource
                    .getWrapper().convertToDataModel(mdItem, ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel.class.getName());
           
            datasource.setData(model);
            
        }

        // Shows the rep code's products gathered in init, copied into a new BusinessObjectList on
        // each refresh.
        if (datasource.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS"))
            datasource.setData(datasource.getWrapper().convertToDataModelList(new BusinessObjectList(this.RepCodeProductsList),
                    ProductListModelList.class.getName()));

        // Lists the price-list types of the sales organisation given in init.
        if (datasource.getName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS"))
        {
            PriceListTypeModelList modelList = (PriceListTypeModelList) datasource.getWrapper().convertToDataModelList(selectedPricelistTypeList,
                    PriceListTypeModelList.class.getName());

            datasource.setData(modelList);
        }

    }

    @SuppressWarnings(
    { "unchecked", "unused" })
    public void delete(String dataSourceName, DataModel dataModel) throws AuException
    {
        if (dataModel == null)
            return;
    }

	@Override
	public void reload(String dataSourceName, Object paramm) throws Exception {
		Datasource datasource = this.getDatasource(dataSourceName);
	}

    @Override
    public void update(String dataSourceName, Object model) throws AuException
    {
    	
        Integer id = (Integer) model;
        Datasource datasource = this.getDatasource(dataSourceName);
        
    }

    @Override
    public void validate(String dataSourceName) throws Exception
    {

    }

    @Override
    public void send(String dataSourceName) throws Exception
    {

    }

    /**
     * Persists the record built by prepareResult, so it must follow a successful prepareResult.
     */
    @Override
    public void save(String dataSourceName) throws Exception
    {
        this.application.getObjectStorage().saveBO(matDetRaw);
    }
    
    /**
     * Reads the main form model, checks it, fills a new MatDetRaw for the current user and
     * session, and adds it to the object storage.
     */
    public void prepareResult() throws Exception {
        ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel managerMatDetControlRawCreateForRegionalPriceListAssignmentModel = (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel) ((GenericDatasource) this
                .getDatasource("MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS")).getData();
        String sessionid = this.application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();

        matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid, Integer.parseInt(MDItemType.NEW.getTypeCode()));
        // A negative compareDates result rejects the input: a start date before today, or a finish
        // date before the start date. Equal dates pass, so a one-day period starting today is
        // accepted.
        if (DateUtil.compareDates(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getStartDate().getDate(), new Date()) < 0)
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        if (DateUtil.compareDates(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getFinishDate().getDate(),
                managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getStartDate().getDate()) < 0)
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");

        this.matDetRaw.setStartDate(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getStartDate());
        this.matDetRaw.setFinishDate(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getFinishDate());
        this.matDetRaw.setIDocNumber(0);
        this.matDetRaw.setProductSapCode(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getGrdCode());

        // The IDoc serial is the local time as 14 digits, year through seconds; two calls within
        // the same second get the same serial.
        LocalDateTime currentDate = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String formatDateTime = currentDate.format(formatter);

        this.matDetRaw.setIDocSerial(formatDateTime);
        this.matDetRaw.setRepItemCode(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getRepCode());
        this.matDetRaw.setSalesOrganization(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getSalesOrg());
        this.matDetRaw.setProductSapCode(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getGrdCode());

        // Price list is required, and a null or empty value aborts with an error; this check runs
        // after the fields above have already been set on matDetRaw.
        if (managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getPriceList() == null
                || managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getPriceList().isEmpty())
            throw new AuErrorException("Не указан прайс-лист");

        this.matDetRaw.setPriceList(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getPriceList());
        this.matDetRaw.setPallets(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getPallets() ? 1 : 0);
        this.matDetRaw.setLayers(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getLayers() ? 1 : 0);
        this.matDetRaw.setCases(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getCases() ? 1 : 0);
        this.matDetRaw.setLevel(managerMatDetControlRawCreateForRegionalPriceListAssignmentModel.getLevel());

        // Only registered in the object storage here; writing it out is left to save.
        application.getObjectStorage().add(this.matDetRaw);
    }

    /**
     * param must be an AuCriteria carrying SapCode, RepItemCode and SalesOrganizationId. UserId is
     * added to that same criteria object, which reloadMD and checkMDItems later reuse to query MD
     * items.
     */
    @Override
    public void init(Object param) throws Exception
    {
        paramCriteria = (AuCriteria) param;
        this.salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        this.wrapper.SetSalesOrgSapCode(this.salesOrgSapcode);
        this.wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));
        this.wrapper.SetFinishDate(finishDate);

        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        paramCriteria.setCriterion("UserId", userid);
        this.productList = (ProductList) this.objectStorage.get(ProductList.class.getName(), OID.POSITIVE);

        PriceListHeaderList priceListHeaderList = (PriceListHeaderList) this.objectStorage.get(PriceListHeaderList.class.getName(), OID.POSITIVE);
        this.selectedPricelistTypeList = priceListHeaderList
                .getPriceListTypeList(new OID(paramCriteria.getCriterion("SalesOrganizationId")));
        // The first price-list type of the sales organisation becomes the wrapper's default.
        this.priceListType = (PriceListType) this.selectedPricelistTypeList.getBO(LISTFIRSTITEM);
        this.wrapper.SetPriceListType(priceListType);

        BlockTemplateList blockTemplateList = (BlockTemplateList) this.application.getObjectStorage().get(BlockTemplateList.class.getName(),
                paramCriteria);
        // The block template is looked up in the list loaded with the criteria, by OID.POSITIVE.
        blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));

        // Must follow loading productList, because getAllRepProductItems scans it.
        this.RepCodeProductsList = new BusinessObjectList(getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));

        // mdItem starts out with the SAP code of the first product of the rep code, if it has any.
        // refresh later builds the form model from it.
        this.mdItem = new MDItem(OID.POSITIVE);

        if (!RepCodeProductsList.isEmpty())
        {
            Product product = (Product) RepCodeProductsList.getBO(LISTFIRSTITEM);

            this.mdItem.setSapCode(product.getSapCode());
        }

    }

    /**
     * Fetches the MD items matching the stored criteria, pairs them with the product list in a new
     * MDListBulkBO and adds that to the object storage.
     */
    public void reloadMD() throws AuException
    {
        MDListBulkBO result = new MDListBulkBO();
        MDItemList mdItemList = (MDItemList) this.application.getObjectStorage().get(MDItemList.class.getName(), this.paramCriteria);
        result.setup(mdItemList, this.productList);
        objectStorage.add(result);

    }

    public MatDetRaw getResult()
    {
        return this.matDetRaw;
    }
    
    /**
     * Linear scan of every product, keeping those whose rep code equals repCode ignoring case;
     * returns an empty list when none match.
     */
    public List<Item> getAllRepProductItems(String repCode)
    {
        List<Item> items = new ArrayList<Item>();
        for (Item item : this.productList.getAllItems())
        {
            Product product = (Product) item;
            if (product.getRepItemCode().equalsIgnoreCase(repCode))
                items.add(item);
        }
        return items;
    }

    /**
     * Returns a description of the form's level, rep code, GRD code and price list when an
     * existing MD item matches all four case-insensitively, or null if none does. The text is
     * built from the form model, so it is the same however many items match.
     */
    public String checkMDItems() throws AuException
    {
        String existentMatdet = null;
        ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel model = (ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModel) ((GenericDatasource) this
                .getDatasource("MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS")).getData();
        MDItemList mdItemList = (MDItemList) this.application.getObjectStorage().get(MDItemList.class.getName(), this.paramCriteria);
        for (Object item : mdItemList)
        {
            MDItem mdItem = (MDItem) item;
            if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode())
                    && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode()) && mdItem.getPriceList().equalsIgnoreCase(model.getPriceList()))
                existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ",  прайслиста: " + model.getPriceList();
        }
        return existentMatdet;
    }
}
