/*
 * Backs an edit form for one material-determination raw record, narrowed to a chosen distribution
 * channel, by feeding two datasources and writing the edited record back to object storage. init
 * must run first: it reads the record, the products and the permitted channels into fields, which
 * refresh then converts into the models of the datasources that makeDatasource registers. refresh
 * rebuilds the form model from the held MatDetRaw. When a channel is picked, it first copies the
 * form's dates and pack flags into that record so those edits survive the rebuild. checkMDItems
 * reports a duplicate, prepareResult validates the form and replaces the held record with one
 * built from it, and save then stores that record.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.DistributionChannel;
import compass.aurora.business.DistributionChannelList;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DivisionMap;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.business.matdet.MDItemType;
import compass.aurora.business.matdet.MDListBulkBO;
import compass.aurora.business.matdet.MatDetRaw;
import compass.aurora.business.matdet.MatDetRawList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForDistrChWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.DistributionChannelModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForDistrChModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJODistributionChannelModelDescriptor;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagerMatDetControlRawEditForDistrChFormTransformer extends AbstractTransformer {

    /**
     * Shared by the main form datasource; init sets its sales organization and material name and
     * refresh sets its channel before matDetRaw is converted through it.
     */
    private MatDetControlRawEditForDistrChWrapper wrapper = new MatDetControlRawEditForDistrChWrapper();
    private String salesOrgSapcode;
    /**
     * The record under edit: loaded by init, updated in place by refresh, replaced by
     * prepareResult, stored by save and returned by getResult.
     */
    private MatDetRaw matDetRaw;
    /**
     * Read once by init and reused by reloadMD and getAllRepProductItems, so later calls do not
     * query products again.
     */
    private ProductList productList;
    /**
     * Criteria passed to init and extended there with UserId; every later MDItemList query reuses
     * this object, so all of them select the same records.
     */
    private AuCriteria paramCriteria;
    private OID userid;
    /**
     * Channels offered in the filter list, already narrowed by init by sales organization and
     * product division.
     */
    private BusinessObjectList channelList;

    public ManagerMatDetControlRawEditForDistrChFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor)
            throws Exception {
        GenericDatasource datasource;
        // Descriptor names are matched ignoring case; any other descriptor returns null and
        // registers nothing.
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            // Registering the datasource lets refresh, prepareResult and checkMDItems fetch it
            // later by name.
            putDatasource(datasource);
            return datasource;
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            // The channel list gets its own wrapper with the POJO channel descriptor, not the
            // shared form wrapper, so channel selection state stays apart from the form
            // conversion.
            GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
            channelFilterListWrapper.setDescriptor(new POJODistributionChannelModelDescriptor());
            datasource.setWrapper(channelFilterListWrapper);
            putDatasource(datasource);
            return datasource;
        }
        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {

        Datasource datasource = getDatasource(dataSourceName);

        // A channel picked in the filter arrives as a DistributionChannelModel; any other param
        // clears the wrapper's channel instead.
        if (param instanceof DistributionChannelModel) {
            DistributionChannelModel distributionChannelModel = (DistributionChannelModel) param;
            wrapper.SetDistributionChannel(distributionChannelModel.getSapCode());
            // The user's current dates and pallet, layer and case choices are copied into
            // matDetRaw before the rebuild below, otherwise that rebuild would overwrite them with
            // the loaded values. Null dates leave the record's dates as they were, and each flag
            // becomes 1 for true and 0 for false.
            Object modelBefore = ((GenericDatasource) datasource).getData();
            if (modelBefore != null) {
                ManagerMatDetControlRawEditForDistrChModel model = (ManagerMatDetControlRawEditForDistrChModel) modelBefore;
                if (model.getStartDate() != null) {
                    matDetRaw.setStartDate(model.getStartDate());
                }
                if (model.getFinishDate() != null) {
                    matDetRaw.setFinishDate(model.getFinishDate());
                }
                matDetRaw.setPallets(model.getPallets() ? 1 : 0);
                matDetRaw.setLayers(model.getLayers() ? 1 : 0);
                matDetRaw.setCases(model.getCases() ? 1 : 0);
            }
        } else {
            wrapper.SetDistributionChannel(null);
        }

        // Which model is built depends only on the datasource name, so one call refreshes one
        // datasource, while the channel handling above runs for either.
        if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS")) {
            ManagerMatDetControlRawEditForDistrChModel model =
                    (ManagerMatDetControlRawEditForDistrChModel) datasource.getWrapper()
                            .convertToDataModel(matDetRaw,
                                    ManagerMatDetControlRawEditForDistrChModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("DISTR_CHANNEL_FILTER_SEARCH_LIST_DS")) {
            DistributionChannelModelList modelList = (DistributionChannelModelList)
                    datasource.getWrapper().convertToDataModelList(channelList, DistributionChannelModelList.class.getName());
            datasource.setData(modelList);
        }
    }

    public void delete(String dataSourceName, DataModel dataModel)
            throws AuException {
        if (dataModel == null) return;
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
        getDatasource(dataSourceName);
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException {
        Integer id = (Integer) param;
        getDatasource(dataSourceName);
    }

    @Override
    public void validate(String dataSourceName) throws Exception {

    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void save(String dataSourceName) throws Exception {
        // Stores whatever matDetRaw holds: the record prepareResult built from the form if it ran
        // first, otherwise the one loaded by init.
        application.getObjectStorage().saveBO(matDetRaw);
    }

    /**
     * Подготовка данных к изменению основной записи матдета MatDetRaw
     * на основании измененных данных из датасорса.
     * Метод должен быть вызван ДО save(...)
     */
    public void prepareResult() throws Exception {
        // Reads the form model from the main datasource, so refresh must have filled it before
        // this call.
        ManagerMatDetControlRawEditForDistrChModel managerMatDetControlRawEditForDistrChModel =
                (ManagerMatDetControlRawEditForDistrChModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS")).getData();
        // The signed-in account's session number and OID are stamped into the new record below.
        String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // A negative comparison result rejects the input with an AuErrorException: the start date
        // is checked against now, then the finish date against the start. For example, a start of
        // today with a finish of yesterday passes the first check and fails the second.
        if (DateUtil.compareDates(managerMatDetControlRawEditForDistrChModel.getStartDate().getDate(), new Date()) < 0) {
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        }
        if (DateUtil.compareDates(managerMatDetControlRawEditForDistrChModel.getFinishDate().getDate(),
                managerMatDetControlRawEditForDistrChModel.getStartDate().getDate()) < 0) {
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        }

        // matDetRaw is replaced only once the dates pass, so a refused record keeps the loaded
        // one. Fields not copied below from the model are not carried over from the loaded record.
        matDetRaw = new MatDetRaw(new OID(Integer.valueOf(managerMatDetControlRawEditForDistrChModel.getId())), userid.toInt(), sessionid,
                Integer.parseInt(MDItemType.EDIT.getTypeCode()));
        matDetRaw.setStartDate(managerMatDetControlRawEditForDistrChModel.getStartDate());
        matDetRaw.setFinishDate(managerMatDetControlRawEditForDistrChModel.getFinishDate());
        matDetRaw.setProductSapCode(managerMatDetControlRawEditForDistrChModel.getGrdCode());
        matDetRaw.setRepItemCode(managerMatDetControlRawEditForDistrChModel.getRepCode());
        matDetRaw.setSalesOrganization(managerMatDetControlRawEditForDistrChModel.getSalesOrg());
        matDetRaw.setDistributionChannel(managerMatDetControlRawEditForDistrChModel.getDistributionChannel());
        matDetRaw.setPlant(managerMatDetControlRawEditForDistrChModel.getPlant());
        matDetRaw.setPriceList(managerMatDetControlRawEditForDistrChModel.getPriceList());
        matDetRaw.setSoldTo(managerMatDetControlRawEditForDistrChModel.getClient());
        matDetRaw.setShipTo(managerMatDetControlRawEditForDistrChModel.getAddress());
        // Boolean pack flags are stored as 1 or 0, the same encoding refresh uses.
        matDetRaw.setPallets(managerMatDetControlRawEditForDistrChModel.getPallets() ? 1 : 0);
        matDetRaw.setLayers(managerMatDetControlRawEditForDistrChModel.getLayers() ? 1 : 0);
        matDetRaw.setCases(managerMatDetControlRawEditForDistrChModel.getCases() ? 1 : 0);
        matDetRaw.setLevel(managerMatDetControlRawEditForDistrChModel.getLevel());
        // The new record is added to object storage here, and save later passes this same object
        // to saveBO.
        application.getObjectStorage().add(matDetRaw);
    }

    @Override
    public void init(Object param) throws Exception {
        // param must be an AuCriteria, or the cast throws. Its SapCode criterion becomes the sales
        // organization that getFilteredChannelList compares with "261".
        paramCriteria = (AuCriteria) param;
        salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        wrapper.SetSalesOrgSapCode(salesOrgSapcode);
        wrapper.SetMaterialName(paramCriteria.getCriterion("ProductId"));
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // Adding the user's OID as UserId makes every later query with these criteria carry it.
        paramCriteria.setCriterion("UserId", userid);

        MatDetRawList matDetRawList = (MatDetRawList) application.getObjectStorage().get(
                MatDetRawList.class.getName(), paramCriteria);
        // The record to edit is picked from the fetched list by the OID criterion.
        matDetRaw = (MatDetRaw) matDetRawList.getBO(new OID(paramCriteria.getCriterion("OID")));

        MDListBulkBO mdListBulkBO = new MDListBulkBO();
        productList = (ProductList) objectStorage.get(ProductList.class.getName(),
                OID.POSITIVE);

        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(
                MDItemList.class.getName(), paramCriteria);
        mdListBulkBO.setup(mdItemList, productList);

        // The product whose division limits the channels is the first product sharing the record's
        // rep code, in productList order.
        BusinessObjectList repCodeProductsList = new BusinessObjectList(getAllRepProductItems(matDetRaw.getRepItemCode()));
        Product product = (Product) repCodeProductsList.getBO(0);

        DivisionMap divisionMap = (DivisionMap) objectStorage.get(
                DivisionMap.class.getName(), OID.POSITIVE);
        DistributionChannelList channelList = (DistributionChannelList) objectStorage.get(
                DistributionChannelList.class.getName(), OID.POSITIVE);

        // The field receives only the filtered channels; the local variable of the same name holds
        // the full list.
        this.channelList = getFilteredChannelList(channelList, divisionMap, product);
    }

    /**
     * Перезагрузка записей о матдетах в датаменеджере.
     * Выполняется на основании критериев, установленных методом init
     */
    public void reloadMD() throws AuException {
        // Builds a fresh bulk object from the same criteria as init and the cached product list,
        // then adds it to object storage.
        MDListBulkBO result = new MDListBulkBO();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(
                MDItemList.class.getName(), paramCriteria);
        result.setup(mdItemList, productList);
        objectStorage.add(result);
    }

    /**
     * Получение результирующего объекта - записи о матдете
     *
     * @return результирующая запись
     */
    public MatDetRaw getResult() {
        return matDetRaw;
    }

    /**
     * Проверка списка матдетов на наличие существующих записей, сходных с
     * редактируемой записью.
     *
     * @return строка, отображающая rep-код, grd-код и канал, для которых уже
     * существует матдет; null, если запись будет являться уникальной
     */
    public String checkMDItems() throws AuException {
        String existentMatdet = null;
        // The candidate comes from the form model, so this checks the values the user entered, not
        // the loaded record.
        ManagerMatDetControlRawEditForDistrChModel model = (ManagerMatDetControlRawEditForDistrChModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS")).getData();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(
                MDItemList.class.getName(), paramCriteria);
        // Every item is compared; level name, rep code, grd code and channel must all match,
        // ignoring case. The message uses only the model's values, so one match or several give
        // the same text, and no match leaves null.
        for (Object item : mdItemList) {
            MDItem mdItem = (MDItem) item;
            if ((mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()))
                    && (mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()))
                    && (mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode()))
                    && (mdItem.getDistrChannel().equalsIgnoreCase(model.getDistributionChannel()))) {
                existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() +
                        ",  канала дистрибуции: " + model.getDistributionChannel();
            }
        }
        return existentMatdet;
    }

    private DistributionChannelList getFilteredChannelList(DistributionChannelList distributionChannelList,
                                                           DivisionMap divisionMap, Product product) {
        DistributionChannelList list;
        // list261 collects every channel except "10" and listOthers only "10". For example,
        // channels 10, 20 and 30 leave 20 and 30 for organization 261 and only 10 for any other
        // organization.
        DistributionChannelList list261 = new DistributionChannelList();
        DistributionChannelList listOthers = new DistributionChannelList();

        // Для сбытовой организации 261 - все каналы, кроме "10"; для остальных - только "10"
        for (Object object : distributionChannelList) {
            DistributionChannel channel = (DistributionChannel) object;
            if (!channel.getSapCode().equals("10")) {
                list261.add(channel);
            } else {
                listOthers.add(channel);
            }
        }
        if (salesOrgSapcode.equals("261")) {
            list = list261;
        } else {
            list = listOthers;
        }

        DistributionChannelList filteredList = new DistributionChannelList();
        // A channel from the chosen subset is kept only when the division map accepts the pair of
        // its OID, taken as a distributor division, and the product's division id; the product
        // side is the same on every pass.
        for (Object object : list) {
            DistributionChannel distributionChannel = (DistributionChannel) object;
            DistributorDivision dChannel = new DistributorDivision(distributionChannel.getOid());
            DistributorDivision productDivision = new DistributorDivision(new OID(product.getDivisionId()));
            if (divisionMap.isCorrectPair(dChannel,
                    productDivision)) {
                filteredList.add(distributionChannel);
            }
        }

        return filteredList;
    }

    /**
     * Collects products whose rep code equals repCode ignoring case, in productList order; an
     * empty list means no product matched.
     */
    private List<Item> getAllRepProductItems(String repCode) {
        List<Item> items = new ArrayList<Item>();
        for (Item item : productList.getAllItems()) {
            Product product = (Product) item;
            if (product.getRepItemCode().equalsIgnoreCase(repCode)) items.add(item);
        }
        return items;
    }
}
