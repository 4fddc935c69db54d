/*
 * Backs a form that creates a material-determination raw record for one sales organisation. init
 * reads the SapCode and RepItemCode criteria, loads the product list and block template, and seeds
 * an MDItem with the first product that has that rep code. makeDatasource builds the form and
 * product-list datasources by descriptor name, and refresh rebuilds them from the wrapper, the
 * MDItem and the matching products. checkMDItems reports an existing matching item, prepareResult
 * validates the form and registers a new MatDetRaw in object storage, and save persists it. init
 * must run first because the other methods read paramCriteria, mdItem and productList, and save
 * needs prepareResult to have built matDetRaw.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForSalesOrgWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForSalesOrgModel;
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

public class ManagerMatDetControlRawCreateForSalesOrgFormTransformer extends AbstractTransformer {

    /**
     * Field wrapper shared with the form datasource; init and refresh push values into it, so the
     * next model conversion shows them.
     */
    private MatDetControlRawCreateForSalesOrgWrapper wrapper;
    private String salesOrgSapcode;
    private MatDetRaw matDetRaw;
    private ProductList productList;
    private AuCriteria paramCriteria;
    private OID userid;
    private MDItem mdItem;
    private BlockTemplate blockTemplate;
    /**
     * Fixed 31.12.9999 finish date that init hands to the wrapper as the default.
     */
    private AuDate finishDate = new AuDate("31.12.9999");
    /**
     * Products whose rep item code matches the RepItemCode criterion, built once in init and
     * copied into a new BusinessObjectList on every product-list refresh.
     */
    private BusinessObjectList RepCodeProductsList;
    /**
     * Index of the product used to seed mdItem's SAP code.
     */
    private final int LISTFIRSTITEM = 0;

    public ManagerMatDetControlRawCreateForSalesOrgFormTransformer(Application application, Object param) {
        super(application, param);
        wrapper = new MatDetControlRawCreateForSalesOrgWrapper();
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        if (descriptor.getDescriptorName()
                .equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            // Registering the datasource lets getDatasource find it by name in refresh,
            // prepareResult and checkMDItems.
            putDatasource(datasource);
            return datasource;
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOProductListDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
            return datasource;
        }

        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        // A ProductListModel param means a product was picked. Its SAP code and name go into the
        // wrapper, and the values already on the form are copied into mdItem. Without that copy,
        // rebuilding the model from mdItem below would drop the user's dates and checkboxes.
        if (param instanceof ProductListModel) {
            ProductListModel productListModel = (ProductListModel) param;
            wrapper.SetGrdCode(productListModel.getSapCode());
            wrapper.SetMaterialName(productListModel.getName());
            Object modelBefore = ((GenericDatasource)datasource).getData();
            // The data is null on the first refresh, before any model has been set, so nothing is
            // copied then.
            if (modelBefore != null) {
                ManagerMatDetControlRawCreateForSalesOrgModel model = (ManagerMatDetControlRawCreateForSalesOrgModel) modelBefore;
                // Null dates are skipped so mdItem keeps its earlier dates, while the three
                // checkboxes are always written as 1 for true and 0 for false.
                if(model.getStartDate() != null) {
                    mdItem.setStartDate(model.getStartDate());
                }
                if(model.getFinishDate() != null) {
                    mdItem.setFinishDate(model.getFinishDate());
                }
                mdItem.setPallets(model.getPallets() ? 1 : 0);
                mdItem.setLayers(model.getLayers() ? 1 : 0);
                mdItem.setCases(model.getCases() ? 1 : 0);
            }
        } else {
            // Any other param clears the grd code on the wrapper.
            wrapper.SetGrdCode(null);
        }
        // Only the two known datasource names are rebuilt; a datasource with any other name is
        // left unchanged.
        if (datasource.getName()
                .equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS")) {
            wrapper.SetBlockTemplate(blockTemplate);
            // The model is converted from mdItem through the wrapper, which also carries the block
            // template, grd code, sales org, rep code and default finish date set earlier.
            ManagerMatDetControlRawCreateForSalesOrgModel model = (ManagerMatDetControlRawCreateForSalesOrgModel) datasource.getWrapper().
                    convertToDataModel(mdItem, ManagerMatDetControlRawCreateForSalesOrgModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().
                equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
            datasource.setData(datasource.getWrapper().
                    convertToDataModelList(new BusinessObjectList(RepCodeProductsList), ProductListModelList.class.getName()));
        }
    }

    public void delete(String dataSourceName, DataModel dataModel) throws AuException {
        if (dataModel == null) {
            return;
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
        Integer id = (Integer) param;
        Datasource datasource = getDatasource(dataSourceName);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
        
    }

    @Override
    public void send(String dataSourceName) throws Exception {
        
    }

    @Override
    public void save(String dataSourceName) throws Exception {

        // Persists the record built by prepareResult, so prepareResult must have run first.
        application.getObjectStorage().saveBO(matDetRaw);
    }

    public void prepareResult() throws Exception {
        ManagerMatDetControlRawCreateForSalesOrgModel managerMatDetControlRawCreateForSalesOrgModel =
                (ManagerMatDetControlRawCreateForSalesOrgModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS")).getData();
        String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();

        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        //create
        matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid, Integer.parseInt(MDItemType.NEW.getTypeCode()));
        //check input date
        if (DateUtil.compareDates(managerMatDetControlRawCreateForSalesOrgModel.getStartDate().getDate(), new Date()) < 0) {
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        }
        if (DateUtil.compareDates(managerMatDetControlRawCreateForSalesOrgModel.getFinishDate().getDate(), managerMatDetControlRawCreateForSalesOrgModel.getStartDate().getDate()) < 0) {
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        }
        matDetRaw.setStartDate(managerMatDetControlRawCreateForSalesOrgModel.getStartDate());
        matDetRaw.setFinishDate(managerMatDetControlRawCreateForSalesOrgModel.getFinishDate());
        matDetRaw.setIDocNumber(0);
        matDetRaw.setProductSapCode(managerMatDetControlRawCreateForSalesOrgModel.getGrdCode());

        // The IDoc serial is the local time as 14 digits, down to seconds, so two results made in
        // the same second share a serial.
        LocalDateTime currentDate = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String formatDateTime = currentDate.format(formatter);
        matDetRaw.setIDocSerial(formatDateTime);
        matDetRaw.setRepItemCode(managerMatDetControlRawCreateForSalesOrgModel.getRepCode());
        // An empty sales organisation is rejected here, before the checkbox and level fields are
        // set.
        if (managerMatDetControlRawCreateForSalesOrgModel.getSalesOrg().isEmpty()) {
            throw new AuErrorException("Не указана сбытовая организация");
        }
        matDetRaw.setSalesOrganization(managerMatDetControlRawCreateForSalesOrgModel.getSalesOrg());
        matDetRaw.setProductSapCode(managerMatDetControlRawCreateForSalesOrgModel.getGrdCode());
        matDetRaw.setPallets(managerMatDetControlRawCreateForSalesOrgModel.getPallets() ? 1 : 0);
        matDetRaw.setLayers(managerMatDetControlRawCreateForSalesOrgModel.getLayers() ? 1 : 0);
        matDetRaw.setCases(managerMatDetControlRawCreateForSalesOrgModel.getCases() ? 1 : 0);
        matDetRaw.setLevel(managerMatDetControlRawCreateForSalesOrgModel.getLevel());

        // The record reaches object storage only after every check above has passed.
        application.getObjectStorage().add(matDetRaw);
    }


    @Override
    public void init(Object param) throws Exception {
        // param must be an AuCriteria, or the cast throws. The same criteria object is later
        // reused for the block-template and MDItemList queries.
        paramCriteria = (AuCriteria) param;
        salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        wrapper.SetSalesOrgSapCode(salesOrgSapcode);
        wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));
        wrapper.SetFinishDate(finishDate);
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // Adding UserId means the storage queries below and in reloadMD and checkMDItems all carry
        // the current user.
        paramCriteria.setCriterion("UserId", userid);
        productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);

        BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage()
                .get(BlockTemplateList.class.getName(),paramCriteria);

        // The block template is picked from the list by the fixed OID.POSITIVE and later handed to
        // the wrapper on each form refresh.
        blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));
        RepCodeProductsList = new BusinessObjectList(getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));

        mdItem = new MDItem(OID.POSITIVE);
        // When no product has the rep code, mdItem keeps no SAP code, and the product list stays
        // empty.
        if (!RepCodeProductsList.isEmpty()) {
            Product product = (Product) RepCodeProductsList.getBO(LISTFIRSTITEM);
            mdItem.setSapCode(product.getSapCode());
        }
    }

    public void reloadMD() throws AuException {
        // Fetches the MD items for the current criteria, pairs them with the product list in a
        // bulk object, and adds that object to storage.
        MDListBulkBO result = new MDListBulkBO();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        result.setup(mdItemList, productList);
        objectStorage.add(result);
    }

    public MatDetRaw getResult() {
        return matDetRaw;
    }

    /**
     * Linear scan of all products, matching the rep item code ignoring case; the result keeps
     * productList order, so index 0 in init is the first match.
     */
    public List<Item> getAllRepProductItems(String repCode){
        List<Item> items = new ArrayList<>();
        for(Item item: productList.getAllItems()){
            Product product = (Product) item;
            if(product.getRepItemCode().equalsIgnoreCase(repCode)){
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Returns null when no stored item matches. A match needs the level's enum name, rep code, SAP
     * code and sales org all to equal the form values, ignoring case.
     */
    public String checkMDItems() throws AuException{
        String existentMatdet = null;
        ManagerMatDetControlRawCreateForSalesOrgModel model = (ManagerMatDetControlRawCreateForSalesOrgModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS")).getData();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(),  paramCriteria);
        for (Object item: mdItemList) {
            // This local mdItem hides the field, so the item used for the form is not touched.
            MDItem mdItem = (MDItem) item;
            if(mdItem.getLevel().name().equalsIgnoreCase(model.getLevel())
                    && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode())
                    && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
                    && mdItem.getSalesOrg().equalsIgnoreCase(model.getSalesOrg())){
                // The message is built from the form values, not from the item, so every match
                // yields the same text.
                existentMatdet = "rep-кода: "+model.getRepCode() +", grd-кода: " +model.getGrdCode()+",  сбытовой организации: "+model.getSalesOrg();
            }
        }
        return existentMatdet;
    }

}
