/*
 * Loads imported quota items, lets the user remove or refresh single rows, and saves the import as
 * real quota records. init makes sure an ImportedQuota exists in object storage, loads the
 * product, distributor and region lists, and creates the save-options model. Two datasources show
 * the imported rows, through a QuotaItemModelWrapper, and the save options. delete and update keep
 * the in-memory importedQuota in step with storage. save turns every imported item into
 * PersonalQuotaItem entries of one GroupQuota, stores it, and then empties the import and resets
 * the options.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Distributor;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.Region;
import compass.aurora.business.RegionList;
import compass.aurora.business.quota.GroupQuota;
import compass.aurora.business.quota.PersonalQuotaItem;
import compass.aurora.business.quota.imp.ComparableQuotaItem;
import compass.aurora.business.quota.imp.ImportedQuota;
import compass.aurora.business.quota.imp.ImportedQuotaItem;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.data.QuotaItemModelWrapper;
import compass.aurora.client.newui.manager.ordering.data.model.ImportedQuotaItemModelList;
import compass.aurora.client.newui.manager.ordering.data.model.SaveOptionsModel;
import compass.aurora.client.newui.widget.impl.ManagerFormDirector;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.quota.QuotaTypeEnum;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.DateFormatterFactory;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ManagerQuotaImportFormTransformer extends AbstractTransformer {
    private ImportedQuota importedQuota;

    /**
     * Used by createQuotaItem to stamp the creation and last-update times.
     */
    private SimpleDateFormat formatter = DateFormatterFactory.getFormatter("dd.MM.yyyy HH:mm:ss");
    /**
     * These option codes are compared with saveOption in save; calcNewQuantity switches on the
     * same values written as the literals 0, 1 and 2.
     */
    private int SAME_UPDATE_AND_ARCHIVE = 0;
    private int SAME_SOURCE = 1;
    private int SAME_IGNORE = 2;
    private String quotaFileName = "Не выбран";

    private SaveOptionsModel saveOptionsModel;

    public ManagerQuotaImportFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;

        // Names are compared case-insensitively; any other descriptor name makes this return null.
        // Only the imported-items datasource gets a wrapper, which refresh depends on.
        if (descriptor.getDescriptorName().equalsIgnoreCase("SAVEOPTIONSMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            putDatasource(datasource);
        }
        if (descriptor.getDescriptorName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);

            QuotaItemModelWrapper centerWrapper = new QuotaItemModelWrapper();

            datasource.setWrapper(centerWrapper);

            putDatasource(datasource);
        }

        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);

        if (datasource.getName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
            // The current importedQuota is converted row by row through the wrapper, so refresh
            // shows whatever delete, update, reload or save left in it.
            ImportedQuotaItemModelList modelList = (ImportedQuotaItemModelList) datasource.getWrapper().
                    convertToDataModelList(importedQuota, ImportedQuotaItemModelList.class.getName());

            datasource.setData(modelList);
        }

        if (datasource.getName().equalsIgnoreCase("SAVEOPTIONSMODEL_MODEL_DS")) {
            datasource.setData(saveOptionsModel);
        }
    }

    /**
     * Needs init to have run, because saveOptionsModel is created there. A null name still
     * replaces the field but leaves the model's selected file as it was.
     */
    public void setQuotaFileName(String quotaFileName) {
        this.quotaFileName = quotaFileName;

        if (quotaFileName != null) {
            saveOptionsModel.setSelectedFile(quotaFileName);
        }
    }

    public void delete(String dataSourceName, DataModel dataModel) throws AuException {

        if (dataModel == null)
            return;

        // The model id is a numeric string; Integer.valueOf throws on anything else. The item is
        // deleted from storage and also removed from the in-memory list, so the next refresh no
        // longer shows it.
        if (dataSourceName.equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
            application.getObjectStorage().delete(ImportedQuotaItem.class.getName(),
                    new OID(Integer.valueOf(dataModel.getId())));

            importedQuota.removeOid(new OID(Integer.valueOf(dataModel.getId())));
        }

    }

    public void reload(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {
            // Re-reads the ImportedQuota with an empty criteria, replacing the list that refresh
            // converts; other datasource names are ignored.
            importedQuota = (ImportedQuota) application.getObjectStorage().get(ImportedQuota.class.getName(),
                    new AuCriteria());

        }
    }

    public void update(String dataSourceName, Object param) throws AuException {

        // param must be an Integer item id; a null id changes nothing.
        Integer id = (Integer) param;

        Datasource datasource = getDatasource(dataSourceName);

        if (datasource.getName().equalsIgnoreCase("IMPORTEDQUOTAITEMMODEL_MODEL_DS")) {

            if (id != null) {

                // The old copy is removed before the stored version is fetched and added, so the
                // list holds a single current copy of the item.
                importedQuota.removeOid(new OID(id));

                ImportedQuotaItem bo = (ImportedQuotaItem) application.getObjectStorage().get(ImportedQuotaItem.class.getName(),
                        new OID(id));

                importedQuota.addBO(bo);
            }

        }
    }

    public void validate(String dataSourceName) throws Exception {
    }

    public void send(String dataSourceName) throws Exception {
    }

    public void save(String dataSourceName) throws Exception {

        // Both checks run before anything is written, so an empty or faulty import leaves storage
        // untouched.
        if (importedQuota.size() <= 0) {
            throw new AuErrorException("Отсутствуют данные");
        }

        if (importedQuota.hasErrors()) {
            throw new AuErrorException("Импортированные данные содержат ошибки");
        }

        // Every item is saved with the update-and-archive option.
        int saveOption = SAME_UPDATE_AND_ARCHIVE;

        // All resulting quota items go into this one GroupQuota with OID 1, which is stored in a
        // single add and saveBO below.
        GroupQuota groupQuota = new GroupQuota(new OID(1));

        for (Object objItem : importedQuota) {
            ImportedQuotaItem item = (ImportedQuotaItem) objItem;

            // если опция не обновлять
            if (saveOption == SAME_IGNORE && item.hasSameItems()) {
                continue;
            }

            // обновить
            if (saveOption == SAME_UPDATE_AND_ARCHIVE && item.hasSameItems()) {

                OID sameQuotaOID = null;

                // архивируем
                for (ComparableQuotaItem bo : item.getObtainedSameItems()) {

                    groupQuota.add(createQuotaItem(
                            bo.getOid(),
                            item.getObtainedProduct(),
                            item.getObtainedDistributor(),

                            bo.getInitialQuantity(),
                            bo.getQuantity(),

                            bo.getQuotaStartDate().format(),
                            bo.getQuotaFinishDate().format(),
                            bo.getQuotaTypeEnum(),

                            bo.getShipToId(),

                            item.getObtainedRegion(),
                            bo.getTimeType(),
                            bo.getPortable(),

                            false,

                            null)
                    );

                    sameQuotaOID = bo.getOid();
                }

                // The new active entry gets OID -1, the imported quantity as its initial quantity,
                // and a quantity shifted by the change in initial quantity (see calcNewQuantity).
                int initialQuantity = item.getObtainedQuantity();
                int quantity = calcNewQuantity(item, 0);

                groupQuota.add(createQuotaItem(
                        new OID(-1),
                        item.getObtainedProduct(),
                        item.getObtainedDistributor(),

                        initialQuantity,
                        quantity,

                        item.getQuotaStartDate(),
                        item.getQuotaFinishDate(),
                        item.getQuotaType(),

                        item.getObtainedShipToAddress() == null ? null : item.getObtainedShipToAddress().getOidAsInt(),

                        item.getObtainedRegion(),

                        item.getTimeType(),
                        item.getIsPortable(),

                        true,

                        sameQuotaOID)
                );

                // Skips the general path below, so a matched item is not added a second time.
                continue;
            }

            // Reached only by items without matches: getOID gives OID(-1) and calcNewQuantity
            // returns the imported quantity, so quantity equals initial quantity.
            int initialQuantity = item.getObtainedQuantity();
            int quantity = calcNewQuantity(item, saveOption);

            groupQuota.add(createQuotaItem(
                    getOID(item),
                    item.getObtainedProduct(),
                    item.getObtainedDistributor(),

                    initialQuantity,
                    quantity,

                    item.getQuotaStartDate(),
                    item.getQuotaFinishDate(),
                    item.getQuotaType(),

                    item.getObtainedShipToAddress() == null ? null : item.getObtainedShipToAddress().getOidAsInt(),

                    item.getObtainedRegion(),

                    item.getTimeType(),
                    item.getIsPortable(),

                    true,

                    null)
            );

        }

        // сохраняем
        application.getObjectStorage().add(groupQuota);
        application.getObjectStorage().saveBO(groupQuota);

        // After the store, the import is emptied and the options are reset, so the form starts
        // over; the base save runs last.
        importedQuota.clear();

        // создаем новый вариант сохранения опций
        saveOptionsModel = createSaveOptionsModel();

        super.save(dataSourceName);

    }

    /**
     * Gives a fresh model with the default texts; the file text matches the initial value of
     * quotaFileName.
     */
    private SaveOptionsModel createSaveOptionsModel() {

        SaveOptionsModel model = new SaveOptionsModel(0);

        model.setSameQuotas("Обновить исходное кол-во");
        model.setSelectedFile("Не выбран");

        return model;
    }

    /**
     * Without matches, the imported quantity is returned as it is. Otherwise the first matching
     * item from getOneSameItem is used. Options 0 and 1 carry over what was already used: with old
     * quantity 30, old initial 50 and new initial 80, the result is 30 + 80 - 50 = 60. Option 2
     * and any other value return Integer.MIN_VALUE.
     */
    private int calcNewQuantity(ImportedQuotaItem item, int saveOption) {
        int quantity = Integer.MIN_VALUE;

        if (!item.hasSameItems()) {
            return item.getObtainedQuantity();
        }

        int oldQuantity = item.getOneSameItem().getQuantity();
        int oldInitialQuantity = item.getOneSameItem().getInitialQuantity();
        int newInitialQuantity = item.getObtainedQuantity();

        switch (saveOption) {
            case 0:
                quantity = oldQuantity + newInitialQuantity - oldInitialQuantity;
                break;
            case 1:
                quantity = oldQuantity + newInitialQuantity - oldInitialQuantity;
                break;
            case 2:
                break;
        }
        return quantity;
    }

    private OID getOID(ImportedQuotaItem item) {

        // Reuses the OID of the first matching quota; OID(-1) marks an item that has no match.
        return item.hasSameItems() ? item.getOneSameItem().getOid() : new OID(-1);
    }

    private PersonalQuotaItem createQuotaItem(OID oid, Product product, Distributor distr,
                                              int initialQuantity, int quantity,
                                              String startDate, String finishDate,
                                              QuotaTypeEnum quotaType,
                                              Integer shipToId,

                                              Region region,
                                              String timeType,
                                              boolean isPortable,

                                              boolean isActive,

                                              OID parentSameId) {

        // Name, product id and SAP code come from the product. Creation and last-update dates are
        // both set to the current time, so they are equal on a new entry.
        PersonalQuotaItem item = new PersonalQuotaItem(oid);

        item.setName(product.getName());
        item.setProductId(product.getOid().toInt());
        item.setSapCode(product.getSapCode());

        Date date = new Date();
        String formattedDate = formatter.format(date);

        item.setCreationDate(formattedDate);
        item.setLastUpdateDate(formattedDate);

        item.setDistributor(distr);
        item.setQuotaStartDate(startDate);
        item.setQuotaFinishDate(finishDate);

        item.setInitialQuantity(initialQuantity);
        item.setQuantity(quantity);

        item.setQuotaTypeEnum(quotaType);

        item.setShipToId(shipToId);

        item.setRegion(region);
        item.setTimeType(timeType);
        item.setPortable(isPortable);

        item.setActive(isActive);

        item.setParentSameId(parentSameId);

        return item;
    }

    public ImportedQuota getImportedQuota() {
        return importedQuota;
    }

    @Override
    public void init(Object param) throws Exception {

        // Looks up the ImportedQuota and adds an empty one when none is found, so the get further
        // down finds an object.
        try {
            application.getObjectStorage().get(ImportedQuota.class.getName());
        } catch (ObjectNotFoundException ex) {
            application.getObjectStorage().add(new ImportedQuota());
        }

        // These lookups run for the lists' load; their return values are not kept here.
        application.getObjectStorage().get(ProductList.class.getName(), OID.POSITIVE);
        ManagerFormDirector.getAvailableDistributorList();
        application.getObjectStorage().get(RegionList.class.getName(), OID.POSITIVE);

        importedQuota = (ImportedQuota) application.getObjectStorage().get(ImportedQuota.class.getName());

        // создаем набор самих опций
        saveOptionsModel = createSaveOptionsModel();
    }

    /**
     * Empties the list this transformer holds, so the next refresh shows no rows until a reload
     * reads it again.
     */
    public void clearQuota() {
        importedQuota.clear();
    }
}
