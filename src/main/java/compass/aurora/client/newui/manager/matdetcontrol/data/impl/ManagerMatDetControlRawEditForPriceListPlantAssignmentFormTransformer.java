/*
 * Backs an edit form for one material-determination item through three datasources: the main form
 * model, a list of price-list types and a list of plants. init must run first, because it loads
 * the item, the price-list types of the sales organization and the plants that later calls read.
 * refresh turns those cached objects into data for the named datasource, and when a price-list
 * type or plant is picked it first copies the form's edited values back into the item.
 * prepareResult checks the dates and builds a MatDetRaw edit record from the form, which save
 * persists and getResult returns, while checkMDItems looks for an existing item with the same
 * keys.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.impl;

import compass.aurora.business.PlantList;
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
import compass.aurora.client.newui.manager.matdetcontrol.data.MatDetControlRawEditForPriceListPlantAssignmentWrapper;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawEditForPriceListPlantAssignmentModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PlantModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.PriceListTypeModelList;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.pojodescriptors.POJOPlantModelDescriptor;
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

public class ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer extends AbstractTransformer
{
    /**
     * Shared by the main datasource; init and refresh set the sales-org, rep item, price-list and
     * plant codes on it before each conversion of mdItem.
     */
    private MatDetControlRawEditForPriceListPlantAssignmentWrapper wrapper;
    private String salesOrgSapcode;
    /**
     * Edit record created by prepareResult and null before that, so save and getResult depend on
     * prepareResult having run.
     */
    private MatDetRaw matDetRaw;
    private ProductList productList;
    /**
     * Criteria received by init, extended there with UserId, and reused by reloadMD and
     * checkMDItems to query the item list again.
     */
    private AuCriteria paramCriteria;
    private OID userid;
    /**
     * Item being edited, found in init by the "OID" criterion; refresh writes form values into it
     * and converts it into the form model.
     */
    private MDItem mdItem;
    /**
     * Price-list types of the sales organization given by the "SalesOrganizationId" criterion;
     * source of the price-list filter datasource.
     */
    private BusinessObjectList selectedPricelistTypeList;
    private BusinessObjectList plantList;

    public ManagerMatDetControlRawEditForPriceListPlantAssignmentFormTransformer(Application application, Object param)
    {
        super(application, param);
        wrapper = new MatDetControlRawEditForPriceListPlantAssignmentWrapper();
    }

    /**
     * Builds a datasource chosen by descriptor name, ignoring case, and registers it with
     * putDatasource so getDatasource can find it later; any other name returns null. The two
     * filter lists get their own generic wrapper with a POJO descriptor, while the main form uses
     * the shared wrapper field.
     */
    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception
    {
        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS"))
        {
            datasource = new GenericDatasource(null, descriptor, this);
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
            return datasource;
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS"))
        {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper priceTypeFilterListWrapper = new GenericAuroraBOWrapper();
            priceTypeFilterListWrapper.setDescriptor(new POJOPriceListTypeModelDescriptor());
            datasource.setWrapper(priceTypeFilterListWrapper);
            putDatasource(datasource);
            return datasource;
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS"))
        {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper channelFilterListWrapper = new GenericAuroraBOWrapper();
            channelFilterListWrapper.setDescriptor(new POJOPlantModelDescriptor());
            datasource.setWrapper(channelFilterListWrapper);
            putDatasource(datasource);
            return datasource;
        }

        return null;
    }

    /**
     * Fills the named datasource from the state cached by init, first applying any selection
     * passed in param.
     */
    @Override
    public void refresh(String dataSourceName, Object param) throws Exception
    {
        Datasource datasource = getDatasource(dataSourceName);
        // A price-list type was picked: its SAP code goes to the wrapper, and the form's current
        // dates, flags and plant are copied into mdItem and the wrapper, so the conversion below
        // keeps what the user has entered instead of showing the stored item again.
        if (param instanceof PriceListTypeModel)
        {
            PriceListTypeModel priceListTypeModel = (PriceListTypeModel) param;
            wrapper.SetPriceListSapCode(priceListTypeModel.getSapCode());

            Object modelBefore = ((GenericDatasource) datasource).getData();
            if (modelBefore != null)
            {
                ManagerMatDetControlRawEditForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawEditForPriceListPlantAssignmentModel) modelBefore;
                if (model.getStartDate() != null)
                {
                    mdItem.setStartDate(model.getStartDate());
                }
                if (model.getFinishDate() != null)
                {
                    mdItem.setFinishDate(model.getFinishDate());
                }
                // Each checkbox is stored as 1 or 0; for example, pallets checked with layers and
                // cases cleared gives 1, 0 and 0.
                mdItem.setPallets((model.getPallets()) ? 1 : 0);
                mdItem.setLayers((model.getLayers()) ? 1 : 0);
                mdItem.setCases((model.getCases()) ? 1 : 0);

                if (model.getPlant() != null)
                {
                    wrapper.setPlantSapCode(model.getPlant());
                }
            }
        }
        else if (param instanceof PlantModel)
        {
            // A plant was picked; this mirrors the price-list branch with the roles swapped,
            // taking the plant from the selection and the price list from the form.
            PlantModel plantModel = (PlantModel) param;
            wrapper.setPlantSapCode(plantModel.getSapCode());;

            Object modelBefore = ((GenericDatasource) datasource).getData();
            if (modelBefore != null)
            {
                ManagerMatDetControlRawEditForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawEditForPriceListPlantAssignmentModel) modelBefore;
                if (model.getStartDate() != null)
                {
                    mdItem.setStartDate(model.getStartDate());
                }
                if (model.getFinishDate() != null)
                {
                    mdItem.setFinishDate(model.getFinishDate());
                }
                mdItem.setPallets((model.getPallets()) ? 1 : 0);
                mdItem.setLayers((model.getLayers()) ? 1 : 0);
                mdItem.setCases((model.getCases()) ? 1 : 0);

                if (model.getPriceList() != null)
                {
                    wrapper.SetPriceListSapCode(model.getPriceList());
                }
            }
        }
        else
        {
            // Any other param, null included, clears both codes on the wrapper before the data is
            // rebuilt.
            wrapper.SetPriceListSapCode(null);
            wrapper.setPlantSapCode(null);
        }
        // Only the block whose name matches the datasource runs: the main form converts mdItem,
        // and the filter lists convert the lists loaded by init.
        if (datasource.getName().equalsIgnoreCase("MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS"))
        {
            ManagerMatDetControlRawEditForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawEditForPriceListPlantAssignmentModel) datasource.getWrapper().convertToDataModel(mdItem,
                    ManagerMatDetControlRawEditForPriceListPlantAssignmentModel.class.getName());
            datasource.setData(model);
        }
        if (datasource.getName().equalsIgnoreCase("PRICELIST_TYPE_FILTER_SEARCH_LIST_DS"))
        {
            PriceListTypeModelList modelList = (PriceListTypeModelList) datasource.getWrapper().convertToDataModelList(selectedPricelistTypeList, PriceListTypeModelList.class.getName());
            datasource.setData(modelList);
        }
        if (datasource.getName().equalsIgnoreCase("PLANT_FILTER_SEARCH_LIST_DS"))
        {
            PlantModelList modelList = (PlantModelList) datasource.getWrapper().convertToDataModelList(plantList, PlantModelList.class.getName());
            datasource.setData(modelList);
        }
    }

    public void delete(String dataSourceName, DataModel dataModel) throws AuException
    {
        if (dataModel == null)
        {
            return;
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception
    {
        Datasource datasource = getDatasource(dataSourceName);
        return;
    }

    @Override
    public void update(String dataSourceName, Object param) throws AuException
    {
        Integer id = (Integer) param;
        Datasource datasource = getDatasource(dataSourceName);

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
     * Persists the record built by prepareResult through the object storage.
     */
    @Override
    public void save(String dataSourceName) throws Exception
    {
        application.getObjectStorage().saveBO(matDetRaw);
    }

    /**
     * Reads the main form model, creates an EDIT-type MatDetRaw keyed by the model id with the
     * current user's OID and session number, checks the dates, copies the form fields and adds the
     * record to the object storage.
     */
    public void prepareResult() throws Exception
    {
        ManagerMatDetControlRawEditForPriceListPlantAssignmentModel managerMatDetControlRawEditForPriceListPlantAssignmentModel = (ManagerMatDetControlRawEditForPriceListPlantAssignmentModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS")).getData();
        String sessionid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getSessionNumber();
        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // The model id and the EDIT type code are both parsed as integers here, so a non-numeric
        // value throws NumberFormatException. The matDetRaw field is assigned before the date
        // checks, so a failed check still leaves a new, unfilled record in it.
        matDetRaw = new MatDetRaw(new OID(Integer.valueOf(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getId())), userid.toInt(), sessionid, Integer.parseInt(MDItemType.EDIT.getTypeCode()));
        // Rejects a start date that compareDates places before the current date.
        if (DateUtil.compareDates(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getStartDate().getDate(), new Date()) < 0)
        {
            throw new AuErrorException("Начальная дата не должна быть меньше текущей");
        }
        // Rejects a finish date before the start date; equal dates pass, because only a negative
        // comparison throws.
        if (DateUtil.compareDates(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getFinishDate().getDate(), managerMatDetControlRawEditForPriceListPlantAssignmentModel.getStartDate().getDate()) < 0)
        {
            throw new AuErrorException("Конечная дата не должна быть меньше начальной");
        }
        matDetRaw.setStartDate(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getStartDate());
        matDetRaw.setFinishDate(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getFinishDate());
        matDetRaw.setProductSapCode(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getGrdCode());
        matDetRaw.setRepItemCode(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getRepCode());
        matDetRaw.setSalesOrganization(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getSalesOrg());
        matDetRaw.setDistributionChannel(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getDistributionChannel());
        matDetRaw.setPlant(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getPlant());
        matDetRaw.setPriceList(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getPriceList());
        matDetRaw.setSoldTo(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getClient());
        matDetRaw.setShipTo(managerMatDetControlRawEditForPriceListPlantAssignmentModel.getAddress());
        // Checkbox values become 1 or 0, the same mapping refresh uses for mdItem.
        matDetRaw.setPallets((managerMatDetControlRawEditForPriceListPlantAssignmentModel.getPallets()) ? 1 : 0);
        matDetRaw.setLayers((managerMatDetControlRawEditForPriceListPlantAssignmentModel.getLayers()) ? 1 : 0);
        matDetRaw.setCases((managerMatDetControlRawEditForPriceListPlantAssignmentModel.getCases()) ? 1 : 0);
        // Adds the record to the object storage; writing it out is left to save.
        application.getObjectStorage().add(matDetRaw);

    }

    /**
     * Must run before refresh, prepareResult or checkMDItems, since it sets paramCriteria, mdItem
     * and both filter lists.
     */
    @Override
    public void init(Object param) throws Exception
    {
        paramCriteria = (AuCriteria) param;
        // Reads the sales-org SAP code and the rep item code from the criteria and hands both to
        // the wrapper.
        salesOrgSapcode = paramCriteria.getCriterion("SapCode");
        wrapper.SetSalesOrgSapCode(salesOrgSapcode);
        wrapper.SetRepItemCode(paramCriteria.getCriterion("RepItemCode"));

        userid = application.getObjectStorage().getAuthorizedUser().getUserAccount().getOid();
        // The current user's OID is added as "UserId" before the item query, so that criterion is
        // part of this query and of every later query using paramCriteria.
        paramCriteria.setCriterion("UserId", userid);
        MDListBulkBO mdListBulkBO = new MDListBulkBO();

        // Loads the product list with OID.POSITIVE; it is combined with the item list in the bulk
        // object here and again in reloadMD.
        productList = (ProductList) objectStorage.get(ProductList.class.getName(), OID.POSITIVE);

        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        mdListBulkBO.setup(mdItemList, productList);
        // Picks the edited item from the bulk object's list by the OID taken from the "OID"
        // criterion.
        mdItem = (MDItem) mdListBulkBO.getMdItemList().getBO(new OID(paramCriteria.getCriterion("OID")));

        PriceListHeaderList priceListHeaderList = (PriceListHeaderList) objectStorage.get(PriceListHeaderList.class.getName(), OID.POSITIVE);
        selectedPricelistTypeList = priceListHeaderList.getPriceListTypeList(new OID(paramCriteria.getCriterion("SalesOrganizationId")));

        // All plants loaded with OID.POSITIVE feed the plant filter datasource.
        plantList = (PlantList) objectStorage.get(PlantList.class.getName(), OID.POSITIVE);
    }

    /**
     * Queries the items again with the same criteria and adds a newly set-up MDListBulkBO to the
     * object storage; mdItem and the datasources stay unchanged.
     */
    public void reloadMD() throws AuException
    {
        MDListBulkBO result = new MDListBulkBO();

        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        result.setup(mdItemList, productList);
        objectStorage.add(result);
    }

    public MatDetRaw getResult()
    {
        return matDetRaw;
    }

    /**
     * Queries the items again and compares each one with the form's level, rep code, GRD code,
     * plant and price list, ignoring case in every comparison. It returns a description when one
     * matches and null when none does.
     */
    public String checkMDItems() throws AuException
    {
        String existentMatdet = null;
        ManagerMatDetControlRawEditForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawEditForPriceListPlantAssignmentModel) ((GenericDatasource) getDatasource("MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS")).getData();
        MDItemList mdItemList = (MDItemList) application.getObjectStorage().get(MDItemList.class.getName(), paramCriteria);
        for (Object item : mdItemList)
        {
            MDItem mdItem = (MDItem) item;
            // The item level is compared by its enum name; for example, an item whose level name
            // equals the form's level string and whose four codes also match counts as existing.
            if (mdItem.getLevel().name().equalsIgnoreCase(model.getLevel()) &&
                    mdItem.getRepItemCode().equalsIgnoreCase(model.getRepCode()) &&
                    mdItem.getSapCode().equalsIgnoreCase(model.getGrdCode()) &&
                    mdItem.getPlant().equalsIgnoreCase(model.getPlant()) &&
                    mdItem.getPriceList().equalsIgnoreCase(model.getPriceList()))
            {
                // The text is built from the form model, not from the matched item, so it is the
                // same whichever item matched, and a later match only overwrites it with identical
                // text.
                existentMatdet = "rep-кода: " + model.getRepCode() + ", grd-кода: " + model.getGrdCode() + ",  прайслиста: " + model.getPriceList()  + ",  завода: " + model.getPlant();
            }
        }
        return existentMatdet;
    }
}
