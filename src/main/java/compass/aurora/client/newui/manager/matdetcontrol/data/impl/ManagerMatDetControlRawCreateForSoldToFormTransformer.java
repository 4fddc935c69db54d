/*
 * Backs a manager form that creates one material-determination raw record (MatDetRaw) for a single
 * sold-to distributor and rep item code. init must run first: it reads the AuCriteria parameter,
 * loads the product list, distributor, block template, channel list and division map, and builds
 * the MDItem that seeds the form. refresh copies that MDItem into the form model datasource,
 * keeping values the user already entered, and fills the product list datasource with the products
 * that share the rep code. prepareResult then validates the form model and builds and registers
 * the MatDetRaw, which save persists. checkMDItems and reloadMD query existing MD items with the
 * same criteria.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.Distributor;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawCreateForSoldToWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForSoldToModel;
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

public class ManagerMatDetControlRawCreateForSoldToFormTransformer extends AbstractTransformer {

    /**
     * Shared by the main datasource and by refresh; it holds the sales org, rep code, distributor
     * and finish date set in init, plus the product code and name picked in refresh.
     */
    private MatDetControlRawCreateForSoldToWrapper wrapper;
    private String salesOrgSapcode;
    private MatDetRaw matDetRaw;
    private ProductList productList;
    private AuCriteria paramCriteria;
    private OID userid;
    private MDItem mdItem;
    private Distributor distributor;
    private BlockTemplate blockTemplate;
    /**
     * Passed to the wrapper in init as its finish date; it does not seed mdItem, whose finish date
     * starts at the current date.
     */
    private AuDate finishDate = new AuDate("31.12.9999");

    /**
     * Products from productList whose rep item code matches the RepItemCode criterion, ignoring
     * case; filled once in init and used both for the product datasource and for the channel
     * check.
     */
    private BusinessObjectList RepCodeProductsList;
    private DistributionChannelList channelList;
    private DivisionMap divisionMap;

    /**
     * Index of the product that init picks as the default.
     */
    private final int LISTFIRSTITEM = 0;

    public ManagerMatDetControlRawCreateForSoldToFormTransformer(Application application, Object param) {
        super(application, param);
        wrapper = new MatDetControlRawCreateForSoldToWrapper();
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Descriptor names are matched ignoring case; an unknown name returns null and registers
        // no datasource.
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS")) {
            GenericDatasource ds;
            // Only the main form datasource uses the shared wrapper; each list datasource gets its
            // own GenericAuroraBOWrapper with a POJO descriptor.
            ds = new GenericDatasource(null, descriptor, this);
            ds.setWrapper(wrapper);
            putDatasource(ds);
            return ds;
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
            GenericDatasource ds;
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper listWrapper = new GenericAuroraBOWrapper();
            listWrapper.setDescriptor(new POJOPlantModelDescriptor());
            ds.setWrapper(listWrapper);
            putDatasource(ds);
            return ds;
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
            GenericDatasource ds;
            ds = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper listWrapper = new GenericAuroraBOWrapper();
            listWrapper.setDescriptor(new POJOProductListDescriptor());
            ds.setWrapper(listWrapper);
            putDatasource(ds);
            return ds;
        }
        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // A product picked from the list has its SAP code and name stored on the shared wrapper
        // before any datasource is rebuilt.
        if (param instanceof ProductListModel) {
            ProductListModel model = (ProductListModel) param;
            wrapper.setGrdCode(model.getSapCode());
            wrapper.setMaterialName(model.getName());
        }
        Datasource ds = getDatasource(dataSourceName);
        if (ds.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS")) {
            // Values already in the current model are written back into mdItem first, so
            // rebuilding the model from mdItem keeps them. When the datasource holds no model yet,
            // mdItem keeps its init defaults. Dates are copied only when non-null, while the three
            // check boxes are always copied as 1 for true and 0 for false.
            Object obj = ((GenericDatasource) ds).getData();
            if(obj instanceof ManagerMatDetControlRawCreateForSoldToModel){
                ManagerMatDetControlRawCreateForSoldToModel oldModel = (ManagerMatDetControlRawCreateForSoldToModel) obj;
                if(oldModel.getStartDate() != null){
                    mdItem.setStartDate(oldModel.getStartDate());
                }
                if(oldModel.getFinishDate() != null){
                    mdItem.setFinishDate(oldModel.getFinishDate());
                }
                mdItem.setPallets(oldModel.getPallets() ? 1 : 0);
                mdItem.setLayers(oldModel.getLayers() ? 1 : 0);
                mdItem.setCases(oldModel.getCases() ? 1 : 0);
            }
            ManagerMatDetControlRawCreateForSoldToModel detControlRawCreateForSoldToModel
                    = (ManagerMatDetControlRawCreateForSoldToModel) wrapper.convertToDataModel(mdItem, ManagerMatDetControlRawCreateForSoldToModel.class.getName());

            ds.setData(detControlRawCreateForSoldToModel);

        }
        if (ds.getName().equalsIgnoreCase("PRODUCTS_LIST_ITEM_MODEL_DS")) {
            // The rep-code products are wrapped in a new BusinessObjectList on every refresh
            // before conversion into a ProductListModelList.
            ds.setData(ds.getWrapper().convertToDataModelList(new BusinessObjectList(RepCodeProductsList), ProductListModelList.class.getName()));
        }
    }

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
        // Stores the matDetRaw created by the last prepareResult call, so prepareResult has to run
        // first.
        objectStorage.saveBO(
                matDetRaw
        );
    }

    public void prepareResult() throws Exception {

        // Reads the current form model, so refresh must already have filled the main datasource.
        ManagerMatDetControlRawCreateForSoldToModel model = (ManagerMatDetControlRawCreateForSoldToModel)
                ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS")).getData();
        String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // The new record gets a negative OID, the current user id and session number, and the type
        // code of MDItemType.NEW parsed as an integer.
        matDetRaw = new MatDetRaw(new OID(OID.NEGATIVE), userid.toInt(), sessionid, Integer.parseInt(MDItemType.NEW.getTypeCode()));

        // Both date checks run before any field is copied onto the new record. A start date before
        // now, or a finish date before the start, raises AuErrorException with a user-facing
        // message; only a negative comparison rejects, so a finish date equal to the start passes.
        if(DateUtil.compareDates(model.getStartDate().getDate(), new Date()) < 0){
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        }

        if(DateUtil.compareDates(model.getFinishDate().getDate(), model.getStartDate().getDate()) < 0){
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        }

        matDetRaw.setStartDate(model.getStartDate());
        matDetRaw.setFinishDate(model.getFinishDate());
        matDetRaw.setIDocNumber(0);

        // The chosen GRD code must belong to a rep-code product whose allowed channels include the
        // distributor's channel; otherwise AuErrorException is thrown and nothing is added to
        // objectStorage.
        if(isCorrectDistrChannel(model.getGrdCode())){
            matDetRaw.setProductSapCode(model.getGrdCode());

            LocalDateTime currentDate = LocalDateTime.now();
            // The IDoc serial is the current local time to the second as a 14-digit string (year,
            // month, day, hour, minute, second), so two records made in the same second get the
            // same serial.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            String formatDateTime = currentDate.format(formatter);
            matDetRaw.setIDocSerial(formatDateTime);

            matDetRaw.setRepItemCode(model.getRepCode());
            matDetRaw.setSalesOrganization(model.getSalesOrg());
            // Channel and sold-to come from the distributor loaded in init, not from the form
            // model.
            matDetRaw.setDistributionChannel(distributor.getDistributionChannelCode());
            matDetRaw.setSoldTo(distributor.getSapCode());
            matDetRaw.setPallets(model.getPallets() ? 1 : 0);
            matDetRaw.setLayers(model.getLayers() ? 1 : 0);
            matDetRaw.setCases(model.getCases() ? 1 : 0);
            matDetRaw.setLevel(model.getLevel());

            // The record is registered in objectStorage only on this success path; save later
            // persists the same object.
            objectStorage.add(matDetRaw);
        } else {
            throw new AuErrorException("Выбранный материал не соответствует каналу сбыта дистрибьютора!");
        }
    }

    @Override
    public void init(Object param) throws Exception {
        // The parameter must be an AuCriteria. Its SapCode, RepItemCode and DistributorId criteria
        // drive everything below, and UserId is added so that every later query made with
        // paramCriteria carries the current user.
        paramCriteria = (AuCriteria) param;
        salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        wrapper.setSalesOrgSapCode(salesOrgSapcode);
        wrapper.setRepItemCode(paramCriteria.getCriterion("RepItemCode"));
        wrapper.SetFinishDate(finishDate);
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        paramCriteria.setCriterion("UserId", userid);
        productList = (ProductList) objectStorage.get(ProductList.class.getName());
        OID distributorId = new OID(paramCriteria.getCriterion("DistributorId"));
        distributor = (Distributor) objectStorage.get(Distributor.class.getName(), distributorId);
        wrapper.setDistributor(distributor);
        BlockTemplateList blockTemplateList = (BlockTemplateList) application.getObjectStorage().get(compass.aurora.business.block.BlockTemplateList.class.getName(), paramCriteria);
        // Only the template stored under OID.POSITIVE is used; its pallets, layers and cases
        // become the defaults of mdItem.
        blockTemplate = (BlockTemplate) blockTemplateList.getBO(new OID(OID.POSITIVE));
        // This has to run after productList is loaded, because getAllRepProductItems reads it.
        RepCodeProductsList = new BusinessObjectList(getAllRepProductItems(paramCriteria.getCriterion("RepItemCode")));
        mdItem = new MDItem(OID.POSITIVE);
        // The form opens on the first product that carries the given rep code, if there is one.
        if (!RepCodeProductsList.isEmpty()) {
            Product selectedProduct = (Product) RepCodeProductsList.getBO(LISTFIRSTITEM);
            mdItem.setSapCode(selectedProduct.getSapCode());
        }
        mdItem.setPallets(blockTemplate.getPallets());
        mdItem.setLayers(blockTemplate.getLayers());
        mdItem.setCases(blockTemplate.getCases());
        // Both dates default to today; refresh later overwrites them with any non-null dates from
        // the form.
        mdItem.setStartDate(AuDate.getCurrentDate());
        mdItem.setFinishDate(AuDate.getCurrentDate());

        // The division map and channel list are used by getFilteredChannelList during
        // prepareResult.
        divisionMap = (DivisionMap) objectStorage.get(DivisionMap.class.getName(), OID.POSITIVE);
        channelList = (DistributionChannelList) objectStorage.get(DistributionChannelList.class.getName(), OID.POSITIVE);

    }

    public void reloadMD() throws AuException {
        // Fetches MD items with the same criteria as init and bundles them with productList into a
        // bulk object registered in objectStorage.
        MDListBulkBO result = new MDListBulkBO();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        result.setup(
                mdItemList,
                productList
        );
        objectStorage.add(result);
    }

    public MatDetRaw getResult() {
        return matDetRaw;
    }

    public List<Item> getAllRepProductItems(String repCode) {
        List<Item> result = new ArrayList<>();
        // Matching ignores case, and an empty result is allowed; init then leaves mdItem without a
        // SAP code.
        for (Item i : productList.getAllItems()) {
            Product product = (Product) i;
            if (product.getRepItemCode().equalsIgnoreCase(repCode)) {
                result.add(i);
            }
        }
        return result;
    }

    public String checkMDItems() throws AuException {
        // Returns null when no existing MD item matches. Otherwise it returns text naming the rep
        // code, GRD code and client, taken from the form model, that describes the duplicate.
        String result = null;
        ManagerMatDetControlRawCreateForSoldToModel model = (ManagerMatDetControlRawCreateForSoldToModel)
                ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS")).getData();

        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);

        for(Object o: mdItemList){
            MDItem mdItem = (MDItem) o;
            // A match needs all four fields to agree, each compared ignoring case: level by enum
            // name, rep code, SAP code and sold-to. Later matches overwrite result with the same
            // text, so only whether any match exists matters.
            if(mdItem.getLevel().name().equalsIgnoreCase(model.getLevel())
                    && mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode())
                    && mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode())
                    && mdItem.getSoldTo().equalsIgnoreCase(model.getDistributorSapCode())){
                result = "rep-кода: " + model.getRepCode() + ", grd-кода: "+ model.getGrdCode()
                        + ",  клиента: " + model.getDistributorSapCode();
            }
        }

        return result;
    }

    //Проверка существования канала сбыта дистрибьютора для материала
    private boolean isCorrectDistrChannel(String productSapCode) {
        // Returns true when any rep-code product with exactly this SAP code (case-sensitive,
        // unlike getAllRepProductItems) has, after filtering, a channel whose short name equals
        // the short name of the distributor's channel. If no product carries the code, the result
        // is false.
        Boolean isCorrect = false;
        for(Object o: RepCodeProductsList){
            Product product = (Product) o;
            if(product.getSapCode().equals(productSapCode)){
                DistributionChannelList filteredChannels = getFilteredChannelList(channelList, divisionMap, product);
                for(Object dch : filteredChannels){
                    DistributionChannel channel = (DistributionChannel) dch;
                    if(channel.getShortName().equals(distributor.getDistributionChannel().getShortName())){
                        isCorrect = true;
                    }
                }
            }
        }

        return isCorrect;
    }

    // Sales org "261" uses every channel except "10", other orgs only channel "10"; the result is narrowed to the product's division
    private DistributionChannelList getFilteredChannelList(DistributionChannelList distributionChannelList,
                                                           DivisionMap divisionMap,
                                                           Product product) {
        // Example: channels with SAP codes 10, 20 and 30 leave 20 and 30 for org 261 and only 10
        // for any other org. Each remaining channel is then kept only if divisionMap accepts the
        // pair built from the channel's OID and the product's division id.
        DistributionChannelList availableList261 = new DistributionChannelList();
        DistributionChannelList availableListOthers = new DistributionChannelList();

        for (Object bo : distributionChannelList) {
            DistributionChannel channel = (DistributionChannel) bo;
            if (!channel.getSapCode().equals("10")) {
                availableList261.add(channel);
            } else {
                availableListOthers.add(channel);
            }
        }

        DistributionChannelList availableList;
        if (salesOrgSapcode.equals("261")) {
            availableList = availableList261;
        } else {
            availableList = availableListOthers;
        }

        DistributionChannelList filteredList = new DistributionChannelList();

        for (Object bo : availableList) {
            DistributionChannel distributionChannel = (DistributionChannel) bo;
            // The channel's own OID is wrapped as a DistributorDivision, so the pair check
            // compares it with the product's division.
            DistributorDivision dChannel = new DistributorDivision(distributionChannel.getOid());
            DistributorDivision productDivision = new DistributorDivision(new OID(product.getDivisionId()));
            if (divisionMap.isCorrectPair(dChannel, productDivision)) {
                filteredList.add(distributionChannel);
            }
        }
        return filteredList;
    }
}
