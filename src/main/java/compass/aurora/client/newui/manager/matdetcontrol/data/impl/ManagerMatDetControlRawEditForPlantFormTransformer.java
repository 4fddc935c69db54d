/*
 * Backs a form that edits one MatDetRaw record for a plant. init reads the record named by the
 * criteria's OID and loads the product, plant and MD item lists. makeDatasource registers the
 * form-model and plant-list datasources, and refresh fills them from matDetRaw and plantList.
 * prepareResult checks the form's dates and replaces matDetRaw with a new EDIT-type record built
 * from the form model plus fields of the previous record; checkMDItems reports an existing item
 * with the same key. init has to run first, and the model datasource has to be filled by refresh
 * before prepareResult or checkMDItems read it.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.PlantList;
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
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForPlantWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForPlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOPlantModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateUtil;
import core.aurora.service.OID;

import java.util.Date;

public class ManagerMatDetControlRawEditForPlantFormTransformer extends AbstractTransformer {

    /**
     * Shared by the model datasource and refresh; it carries the sales org, material name and
     * chosen plant code used when converting matDetRaw into the form model.
     */
    private MatDetControlRawEditForPlantWrapper wrapper = new MatDetControlRawEditForPlantWrapper();
    /**
     * Loaded in init, changed in place by refresh, then replaced by prepareResult; getResult and
     * save always work on whichever record is current.
     */
    private MatDetRaw matDetRaw;
    private ProductList productList;
    private AuCriteria paramCriteria;
    private OID userid;
    /**
     * Filled only in init; refreshing the plant datasource before init finds it still null.
     */
    private BusinessObjectList plantList;

    public ManagerMatDetControlRawEditForPlantFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        // Both names are matched ignoring case, and the same strings are used later in refresh and
        // in getDatasource lookups.
        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
            return datasource;
        }

        if (descriptor.getDescriptorName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
            GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
            // Plant rows get their own wrapper built on the plant model descriptor, separate from
            // the form's shared wrapper.
            GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
            channelFilterListWrapper.setDescriptor(new POJOPlantModelDescriptor());
            datasource.setWrapper(channelFilterListWrapper);
            putDatasource(datasource);
            return datasource;
        }
        // Any other descriptor registers nothing and yields null.
        return null;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        // A plant chosen in the list is pushed into the shared wrapper whichever datasource is
        // refreshed, so a later rebuild of the form model sees it.
        if (param instanceof PlantModel) {
            PlantModel plantModel = (PlantModel) param;
            wrapper.setPlantSapCode(plantModel.getSapCode());
        }

        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS")) {
            if (param instanceof PlantModel) {
                matDetRaw.setPlant(((PlantModel) param).getSapCode());
            }

            // The datasource still holds the previous model, if any, at this point.
            Object data = ((GenericDatasource) datasource).getData();
            // If the datasource already holds a model, its values are written back into matDetRaw
            // before the model is rebuilt, so form edits survive a refresh. The plant from that
            // model is used only when param carries no plant.
            if (data instanceof ManagerMatDetControlRawEditForPlantModel) {
                ManagerMatDetControlRawEditForPlantModel oldModel = (ManagerMatDetControlRawEditForPlantModel) data;
                if (!(param instanceof PlantModel)) {
                    matDetRaw.setPlant(oldModel.getPlant());
                }
                if (oldModel.getStartDate() != null) {
                    matDetRaw.setStartDate(oldModel.getStartDate());
                }
                if (oldModel.getFinishDate() != null) {
                    matDetRaw.setFinishDate(oldModel.getFinishDate());
                }
                // Checkboxes are stored as 1 or 0, for example pallets ticked gives 1, cleared
                // gives 0.
                matDetRaw.setPallets(oldModel.getPallets() ? 1 : 0);
                matDetRaw.setLayers(oldModel.getLayers() ? 1 : 0);
                matDetRaw.setCases(oldModel.getCases() ? 1 : 0);
            }

            // Converted only after the plant and the earlier edits are in matDetRaw, so the new
            // model shows all of them.
            ManagerMatDetControlRawEditForPlantModel model = (ManagerMatDetControlRawEditForPlantModel) wrapper.convertToDataModel(matDetRaw, ManagerMatDetControlRawEditForPlantModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS")) {
            // The whole plant list from init is converted each time; param does not filter it.
            PlantModelList modelList = (PlantModelList) datasource.getWrapper().convertToDataModelList(plantList, PlantModelList.class.getName());
            datasource.setData(modelList);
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
        // Persists the current record: the new one after prepareResult, otherwise the one loaded
        // in init.
        objectStorage.saveBO(matDetRaw);
    }

    //Формируем результирующий бизнес-объект
    public void prepareResult() throws Exception {
        // Reads the model that refresh placed in the form datasource; this method depends on that
        // refresh having run.
        ManagerMatDetControlRawEditForPlantModel managerMatDetControlRawEditForPlantModel = (ManagerMatDetControlRawEditForPlantModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS")).getData();

        //Получаем юзера и сессию
        UserAccount account = objectStorage.getAuthorizedUser().getUserAccount();
        String sessionid = account.getSessionNumber();
        // The user field is reset to the currently authorized user, which may differ from the one
        // read in init.
        userid = account.getOid();

        //Создаем matdet raw
        MatDetRaw old = matDetRaw;
        OID id = new OID(Integer.valueOf(managerMatDetControlRawEditForPlantModel.getId()));
        //Проверка дат
        if (DateUtil.compareDates(managerMatDetControlRawEditForPlantModel.getStartDate().getDate(), new Date()) < 0)
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        if (DateUtil.compareDates(managerMatDetControlRawEditForPlantModel.getFinishDate().getDate(), managerMatDetControlRawEditForPlantModel.getStartDate().getDate()) < 0)
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        // The new record takes the model's id, the user's OID as an int and the session number,
        // and is typed with the EDIT item code parsed as an integer.
        matDetRaw = new MatDetRaw(id, userid.toInt(), sessionid, Integer.parseInt(MDItemType.EDIT.getTypeCode()));
        //Заполняем данные из модели, недостающие копируем из старого бо
        matDetRaw.setStartDate(managerMatDetControlRawEditForPlantModel.getStartDate());
        matDetRaw.setFinishDate(managerMatDetControlRawEditForPlantModel.getFinishDate());
        matDetRaw.setProductSapCode(managerMatDetControlRawEditForPlantModel.getGrdCode());
        matDetRaw.setRepItemCode(managerMatDetControlRawEditForPlantModel.getRepCode());
        matDetRaw.setSalesOrganization(managerMatDetControlRawEditForPlantModel.getSalesOrg());
        matDetRaw.setDistributionChannel(old.getDistributionChannel());
        matDetRaw.setPlant(managerMatDetControlRawEditForPlantModel.getPlant());
        matDetRaw.setPriceList(old.getPriceList());
        matDetRaw.setSoldTo(old.getSoldTo());
        matDetRaw.setShipTo(old.getShipTo());

        matDetRaw.setPallets(managerMatDetControlRawEditForPlantModel.getPallets() ? 1 : 0);
        matDetRaw.setLayers(managerMatDetControlRawEditForPlantModel.getLayers() ? 1 : 0);
        matDetRaw.setCases(managerMatDetControlRawEditForPlantModel.getCases() ? 1 : 0);
        matDetRaw.setLevel(managerMatDetControlRawEditForPlantModel.getLevel());

        // The new record is only added to object storage here; save persists it separately.
        objectStorage.add(matDetRaw);
    }


    @Override
    public void init(Object param) throws Exception {
        // param has to be an AuCriteria holding SapCode, ProductId and OID criteria, otherwise the
        // cast fails.
        paramCriteria = (AuCriteria) param;
        String salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        wrapper.setSalesOrgSapCode(salesOrgSapcode);
        wrapper.setMaterialName(paramCriteria.getCriterion("ProductId"));

        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // The criteria, now carrying UserId, are kept in paramCriteria and reused by the item
        // queries in reloadMD and checkMDItems.
        paramCriteria.setCriterion("UserId", userid);
        MatDetRawList matDetRawList = (MatDetRawList) application.getObjectStorage().get(MatDetRawList.class.getName(), paramCriteria);
        // The record to edit is picked from the fetched list by the OID criterion.
        matDetRaw = (MatDetRaw) matDetRawList.getBO(new OID(paramCriteria.getCriterion("OID")));

        MDListBulkBO mdListBulkBO = new MDListBulkBO();
        productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        mdListBulkBO.setup(mdItemList, productList);
        //Загружаем данные по заводам
        plantList = (PlantList)objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
    }

    //Перегружаем матдет
    public void reloadMD() throws AuException {
        // Re-runs the item query with the stored criteria and pairs it with the product list from
        // init, so init has to have run first.
        MDListBulkBO result = new MDListBulkBO();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        result.setup(mdItemList, productList);
        objectStorage.add(result);
    }

    public MatDetRaw getResult() {
        return matDetRaw;
    }

    //Проверяем, есть ли старые айтемы, которые можно перепутать
    public String checkMDItems() throws AuException {
        // Stays null when no existing item matches.
        String existentMatdet = null;
        ManagerMatDetControlRawEditForPlantModel model = (ManagerMatDetControlRawEditForPlantModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS")).getData();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        // Every item is checked; if several match, the description built for the last match is
        // returned.
        for (Object item : mdItemList) {
            MDItem rawItem = (MDItem)item;
            //Если совпадают level, код рэпа, код грд и завод, то возвращаем описание совпадения
            if (rawItem.getLevel().name().equalsIgnoreCase(model.getLevel()) && rawItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) && rawItem.getSapCode().equalsIgnoreCase(model.getGrdCode()) && rawItem.getPlant().equalsIgnoreCase(model.getPlant())) {
                existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ",  завода: " + model.getPlant();
            }
        }
        return existentMatdet;
    }
}
