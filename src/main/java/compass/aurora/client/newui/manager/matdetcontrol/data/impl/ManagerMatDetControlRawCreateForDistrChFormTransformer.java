/*
 * Drives a form that creates one new raw material-determination record for a distribution channel,
 * and feeds three datasources: the edited model, a list of channels, and a list of products
 * limited to one rep code. init has to run first: it reads the sales org and rep code from the
 * criteria, loads the products, the block template and the channels allowed for the sales org and
 * the product division, and seeds a shared MDItem. refresh copies form edits into that MDItem and
 * into the shared wrapper, then rebuilds the data of the datasource it was called for.
 * prepareResult checks the edited model and builds a MatDetRaw that it adds to object storage;
 * save hands that record to saveBO and getResult returns it.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DivisionMap;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForDistrChWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForDistrChModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ProductListModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJODistributionChannelModelDescriptor;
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

public class ManagerMatDetControlRawCreateForDistrChFormTransformer
        extends AbstractTransformer {

    /**
     * Shared by the main datasource and refresh: refresh sets the channel, GRD code, material name
     * and block template on it before each conversion, so those values reach the form model.
     */
    private MatDetControlRawCreateForDistrChWrapper wrapper;

    /**
     * Read from the "SapCode" criterion in init; getFilteredChannelList compares it with "261" to
     * pick which set of channels to keep.
     */
    private String salesOrgSapcode;

    /**
     * Stays null until prepareResult builds it, so save and getResult depend on prepareResult
     * having run.
     */
    private MatDetRaw matDetRaw;

    /**
     * Full product list loaded in init; getAllRepProductItems and reloadMD read it and need init
     * to have run first.
     */
    private ProductList productList;

    /**
     * Criteria passed to init, with "UserId" added there; the same object is then the query for
     * block templates and for MDItemList lookups.
     */
    private AuCriteria paramCriteria;

    private OID userid;
    /**
     * Channels allowed for the sales org and the first rep product's division; the channel filter
     * datasource is built from this list.
     */
    private BusinessObjectList channelList;

    /**
     * Working item behind the form: init creates it with only the first rep product's SAP code,
     * and refresh writes the dates and flags into it before it is converted back into the model.
     */
    private MDItem mdItem;

    private BlockTemplate blockTemplate;

    /**
     * Open-ended default finish date, given to the wrapper in init.
     */
    private AuDate finishDate = new AuDate("31.12.9999");

    /**
     * Список продуктов, внутри которого есть только продукты, соответствующие выбранному rep-коду
     */
    private BusinessObjectList RepCodeProductsList;

    /**
     * First channel of the filtered list, set on the wrapper as the default choice.
     */
    private DistributionChannel distributionChannel;

    private final int LISTFIRSTITEM = 0;


    public ManagerMatDetControlRawCreateForDistrChFormTransformer(Application application
            , Object paramForInit) {
        super(application, paramForInit);
        wrapper = new MatDetControlRawCreateForDistrChWrapper();
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor td) throws Exception {
        GenericDatasource datasource = null;
        if (td.getDescriptorName().equalsIgnoreCase
                ("MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, td, this);
            datasource.setWrapper(wrapper);

            putDatasource(datasource);
            return datasource;
        } else if (td.getDescriptorName().equalsIgnoreCase
                ("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
            datasource = new GenericDatasource(null, td, this);

            GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
            channelFilterListWrapper.setDescriptor(new POJODistributionChannelModelDescriptor());

            datasource.setWrapper(channelFilterListWrapper);

            putDatasource(datasource);
            return datasource;
        } else if (td.getDescriptorName().equalsIgnoreCase
                ("PRODUCTS_LIST_ITEM_MODEL_DS")) {
            datasource = new GenericDatasource(null, td, this);

            // This local wrapper hides the field, so the shared wrapper is not touched here.
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOProductListDescriptor());

            datasource.setWrapper(wrapper);

            putDatasource(datasource);
            return datasource;

        }
        return null;
    }

    @Override
    public void refresh(String datasourceAlias, Object form) throws Exception {
        Datasource genericDatasource = getDatasource(datasourceAlias);

        if (form instanceof DistributionChannelModel) {
            DistributionChannelModel canalModel = (DistributionChannelModel) form;
            wrapper.SetDistributionChannelSapCode(canalModel.getSapCode());

            // Assumes a GenericDatasource from makeDatasource; getData is null before the first
            // conversion, so nothing is copied then.
            Object bo = ((GenericDatasource) genericDatasource).getData();
            if (bo != null) {
                ManagerMatDetControlRawCreateForDistrChModel model =
                        (ManagerMatDetControlRawCreateForDistrChModel) bo;
                if (model.getStartDate()!=null) {
                    mdItem.setStartDate(model.getStartDate());
                }
                if (model.getFinishDate()!=null) {
                    mdItem.setFinishDate(model.getFinishDate());
                }
                // Checkbox values are stored as integers: true becomes 1 and false becomes 0.
                mdItem.setPallets(model.getPallets()?1:0);
                mdItem.setLayers(model.getLayers()?1:0);
                mdItem.setCases(model.getCases()?1:0);

                if (model.getGrdCode()!=null){
                    wrapper.SetGrdCode(model.getGrdCode());
                }
                if (model.getMaterialName()!=null){
                    wrapper.SetMaterialName(model.getMaterialName());
                }
            }
        }
        else if (form instanceof ProductListModel){
            ProductListModel productModel = (ProductListModel) form;
            wrapper.SetGrdCode(productModel.getSapCode());
            wrapper.SetMaterialName(productModel.getName());

            Object bo = ((GenericDatasource) genericDatasource).getData();
            if (bo != null) {
                ManagerMatDetControlRawCreateForDistrChModel model =
                        (ManagerMatDetControlRawCreateForDistrChModel) bo;
                if (model.getStartDate()!=null) {
                    mdItem.setStartDate(model.getStartDate());
                }
                if (model.getFinishDate()!=null) {
                    mdItem.setFinishDate(model.getFinishDate());
                }
                mdItem.setPallets(model.getPallets()?1:0);
                mdItem.setLayers(model.getLayers()?1:0);
                mdItem.setCases(model.getCases()?1:0);

                if (model.getDistributionChannel()!=null){
                    wrapper.SetDistributionChannelSapCode(model.getDistributionChannel());
                }
            }
        } else {
            // Any other form object resets both selections.
            wrapper.SetDistributionChannelSapCode(null);
            wrapper.SetGrdCode(null);
        }

        if (genericDatasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS")) {
            // The block template is pushed onto the wrapper on every refresh so that the
            // conversion can use it.
            wrapper.SetBlockTemplate(blockTemplate);

            // The form model is rebuilt from mdItem through the main wrapper, which also holds the
            // values set on it above.
            ManagerMatDetControlRawCreateForDistrChModel dataModel =
                    (ManagerMatDetControlRawCreateForDistrChModel)
                            genericDatasource.getWrapper().convertToDataModel(mdItem,
                                    ManagerMatDetControlRawCreateForDistrChModel.class.getName());
            genericDatasource.setData(dataModel);
        }

        if (genericDatasource.getName().equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
            DistributionChannelModelList dataModel =
                    (DistributionChannelModelList) genericDatasource.getWrapper().
                            convertToDataModelList(channelList,
                                    DistributionChannelModelList.class.getName());
            genericDatasource.setData(dataModel);
        }

        // The product list comes from the rep-code subset held since init, not from the full
        // product list.
        if (genericDatasource.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
            genericDatasource.setData(genericDatasource.getWrapper()
                    .convertToDataModelList(new BusinessObjectList(RepCodeProductsList),
                            ProductListModelList.class.getName()));
        }

    }

    public void delete(String datasourceAlias, DataModel model) throws AuException {
        if (model == null) {
            return;
        }

    }

    @Override
    public void reload(String datasourceAlias, Object form) throws Exception {
        getDatasource(datasourceAlias);

    }

    @Override
    public void update(String datasourceAlias, Object num) throws AuException {
        Integer i = (Integer) num;
        getDatasource(datasourceAlias);

    }

    @Override
    public void validate(String datasourceAlias) throws Exception {
    }

    @Override
    public void send(String datasourceAlias) throws Exception {
    }

    @Override
    public void save(String datasourceAlias) throws Exception {
        // Stores the record built by prepareResult, so prepareResult must be called before this.
        application.getObjectStorage().saveBO(matDetRaw);
    }

    public void prepareResult() throws Exception {

        // Uses the model last put into the main datasource by refresh.
        ManagerMatDetControlRawCreateForDistrChModel model =
                (ManagerMatDetControlRawCreateForDistrChModel)
                        ((GenericDatasource) getDatasource
                                ("MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS")).getData();

        String sessionid =
                application.getObjectStorage()
                        .getAuthorizedUser().getUserAccount().getSessionNumber();

        userid =
                application.getObjectStorage()
                        .getAuthorizedUser().getUserAccount().getOid();

        // New record with a negative OID, the user's numeric id, the session number and the NEW
        // type code parsed as an int. It is assigned before the checks below, so after a failed
        // check getResult returns a record that was never added to storage.
        matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt()
                , sessionid, Integer.parseInt(MDItemType.NEW.getTypeCode()));

        // A start date earlier than today is rejected.
        if (DateUtil.compareDates(model.getStartDate().getDate(),new Date()) < 0) {
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        }

        // The finish date may equal the start date but may not come before it.
        if (DateUtil.compareDates(model.getFinishDate().getDate(),model.getStartDate().getDate()) < 0) {
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        }


        matDetRaw.setStartDate(model.getStartDate());
        matDetRaw.setFinishDate(model.getFinishDate());
        matDetRaw.setIDocNumber(0);
        matDetRaw.setProductSapCode(model.getGrdCode());

        // IDoc serial is the current timestamp
        LocalDateTime currentDate = LocalDateTime.now();

        // The serial is 14 digits with one-second resolution, so two records prepared in the same
        // second get the same serial.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

        String formatDateTime = currentDate.format(formatter);



        matDetRaw.setIDocSerial(formatDateTime);
        matDetRaw.setRepItemCode(model.getRepCode());
        matDetRaw.setSalesOrganization(model.getSalesOrg());
        matDetRaw.setProductSapCode(model.getGrdCode());
        // A missing or empty channel throws before the record is added to storage.
        if (model.getDistributionChannel() == null || model.getDistributionChannel().isEmpty()){
            throw new AuErrorException("Не указан канал дитсрибуции");
        }

        matDetRaw.setDistributionChannel(model.getDistributionChannel());
        matDetRaw.setPallets(model.getPallets() ? 1 : 0);
        matDetRaw.setLayers(model.getLayers() ? 1 : 0);
        matDetRaw.setCases(model.getCases() ? 1 : 0);
        matDetRaw.setLevel(model.getLevel());

        // The record is only added to object storage here; it is written by save.
        application.getObjectStorage().add(matDetRaw);
    }

    @Override
    public void init(Object paramForInit) throws Exception {
        // paramForInit must be an AuCriteria that carries the "SapCode" and "RepItemCode"
        // criteria.
        this.paramCriteria = (AuCriteria)paramForInit;
        salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        wrapper.SetSalesOrgSapCode(salesOrgSapcode);
        wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));
        wrapper.SetFinishDate(finishDate);
        userid =
                application.getObjectStorage()
                        .getAuthorizedUser().getUserAccount().getOid();
        paramCriteria.setCriterion("UserId", userid);

        productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
        BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage().get(BlockTemplateList.class.getName(), this.paramCriteria);
        this.blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));

        // Keeps only the products whose rep code matches the criterion.
        this.RepCodeProductsList = new BusinessObjectList(
                getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));

        this.mdItem = new MDItem(OID.POSITIVE);

        // The first matching product sets the division used to filter channels and the SAP code of
        // mdItem, so at least one product must match the rep code.
        Product product = (Product) RepCodeProductsList.getBO(LISTFIRSTITEM);

        DivisionMap divisionMap = (DivisionMap) objectStorage.get(DivisionMap.class.getName(), OID.POSITIVE);

        DistributionChannelList channelList = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);

        this.channelList = getFilteredChannelList(channelList, divisionMap, product);
        // The first allowed channel becomes the default.
        this.distributionChannel = (DistributionChannel) this.channelList.getBO(LISTFIRSTITEM);
        this.wrapper.SetDistributionChannel(distributionChannel);

        this.mdItem.setSapCode(product.getSapCode());
    }

    /**
     * Builds a bulk object from the MD items that match the stored criteria and from the full
     * product list, then adds it to object storage.
     */
    public void reloadMD() throws AuException {
        MDListBulkBO result = new MDListBulkBO();

        MDItemList itemList = (MDItemList) application.getObjectStorage().
                get(MDItemList.class.getName(), this.paramCriteria);

        result.setup(itemList, productList);
        objectStorage.add(result);
    }

    public MatDetRaw getResult() {
        return this.matDetRaw;
    }

    /**
     * Matches rep codes ignoring case and keeps the order of the product list; returns an empty
     * list when nothing matches.
     */
    public List<Item> getAllRepProductItems(String repCode) {
        List<Item> result = new ArrayList<>();

        for (Item item : productList.getAllItems()) {
            Product product = (Product)item;

            if (product.getRepItemCode().equalsIgnoreCase(repCode)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns a text naming the rep code, GRD code and channel when an existing item matches the
     * edited model on level, rep code, GRD code and channel, or null when none does. Every match
     * produces the same text, so the loop only needs to find one.
     */
    public String checkMDItems() throws AuException {
        MDItem mdItem = null;
        MDItemList mdItemList = null;
        String existentMatdet = null;



        ManagerMatDetControlRawCreateForDistrChModel model =
                (ManagerMatDetControlRawCreateForDistrChModel)
                        ((GenericDatasource) getDatasource
                                ("MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS")).getData();
        mdItemList = (MDItemList) application.getObjectStorage().
                get(MDItemList.class.getName(), this.paramCriteria);

        for (Object item : mdItemList) {
            mdItem = (MDItem) item;
            // The level is compared by its enum name, ignoring case, against the model's level
            // string.
            if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) 
                    && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) 
                    && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
                    && mdItem.getDistrChannel().equalsIgnoreCase(model.getDistributionChannel())){
                existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode()
                        + ",  канала дистрибуции: " + model.getDistributionChannel();
            }
        }

        return existentMatdet;
    }

    /**
     * Works in two steps. First it splits the channels on SAP code "10": list261 gets every
     * channel except "10", and listOthers gets only "10". Sales org "261" keeps the first group
     * and any other org keeps the second. Then it keeps only the channels whose OID, paired with
     * the product's division, passes isCorrectPair. For example, with channels 10, 20 and 30, org
     * 261 tests 20 and 30, while any other org tests only 10.
     */
    private DistributionChannelList getFilteredChannelList(DistributionChannelList list,
                                                           DivisionMap divisionMap,
                                                           Product product){
        DistributionChannelList list261 = new DistributionChannelList();
        DistributionChannelList listOthers = new DistributionChannelList();

        for (Object channelObject : list){
            DistributionChannel distributionChannel = (DistributionChannel) channelObject;
            if (!distributionChannel.getSapCode().equals("10")){
                list261.add(distributionChannel);
            } else {
                listOthers.add(distributionChannel);
            }
        }

        DistributionChannelList analisedList;
        if (salesOrgSapcode.equals("261")){
            analisedList = list261;
        } else {
            analisedList = listOthers;
        }

        DistributionChannelList result = new DistributionChannelList();
        for (Object channelObject : analisedList){
            DistributionChannel distributionChannel = (DistributionChannel) channelObject;
            DistributorDivision dChannel =
                    new DistributorDivision(distributionChannel.getOid());

            // Depends only on the product, so each pass builds the same division.
            DistributorDivision productDivision = new DistributorDivision(new OID(product.getDivisionId()));

            if (divisionMap.isCorrectPair(dChannel, productDivision)){
                result.add(distributionChannel);
            }
        }
        return result;
    }
}
