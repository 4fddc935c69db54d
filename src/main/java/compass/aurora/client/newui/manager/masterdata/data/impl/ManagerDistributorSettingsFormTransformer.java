/*
 * Loads one distributor with its lookup lists, shows its settings through several named form
 * datasources, writes the user's edits back into it and saves it. init fetches the distributor by
 * the given criteria, attaches its lists of possible values, and resolves its division, plant and
 * default delivery type. makeDatasource registers a GenericDatasource for each known descriptor
 * name. refresh turns the distributor into a fresh model for one datasource and caches the section
 * models in fields. reload copies flags from those cached models back into the distributor, and
 * save checks and persists it. So init must run before refresh, and a section must be refreshed
 * before reload or save reads its cached model.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.Address;
import compass.aurora.business.DeliveryType;
import compass.aurora.business.DeliveryTypeList;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.DistributorDivisionList;
import compass.aurora.business.DistributorTypeList;
import compass.aurora.business.Plant;
import compass.aurora.business.PlantList;
import compass.aurora.business.RegionList;
import compass.aurora.business.vmi.SocratBatchGroup;
import compass.aurora.business.vmi.SocratBatchGroupList;
import compass.aurora.business.vmi.VmiStatus;
import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.data.model.DistributorSettingsDeliveryTypeModel;
import compass.aurora.client.newui.data.model.DistributorSettingsDeliveryTypeModelList;
import compass.aurora.client.newui.data.model.DistributorSettingsSocratBatchGroupModel;
import compass.aurora.client.newui.data.model.DistributorSettingsSocratBatchGroupModelList;
import compass.aurora.client.newui.data.model.DistributorSettingsVmiStatusModel;
import compass.aurora.client.newui.data.model.DistributorSettingsVmiStatusModelList;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODistributorSettingsDeliveryTypeModelDescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODistributorSettingsSocratBatchGroupModelDescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODistributorSettingsVmiStatusModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorParametersHeaderModel;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCenterModel;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCurrencyModel;
import compass.aurora.client.newui.manager.masterdata.data.model.DistributorSettingsCurrencyModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModel;
import compass.aurora.client.newui.manager.masterdata.data.model.LegalAddressModelList;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJODistributorParametersHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJODistributorSettingsCenterModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJODistributorSettingsCurrencyModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.pojodescriptors.POJOLegalAddressModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.Currency;
import core.aurora.business.CurrencyList;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.util.Date;

public class ManagerDistributorSettingsFormTransformer extends AbstractTransformer {
    /**
     * The one business object this transformer edits: set by init, changed by refresh selections
     * and by reload, and persisted by save.
     */
    private Distributor distributor;
    private DistributorParametersHeaderModel distributorModel;
    /**
     * Section models cached by refresh, one per center datasource; reload and save read the user's
     * current checkbox and field values from these, so each is null until its datasource is
     * refreshed.
     */
    private DistributorSettingsCenterModel reportsModel;
    private DistributorSettingsCenterModel deliveryTypesModel;
    private DistributorSettingsCenterModel orderModel;
    private DistributorSettingsCenterModel sapSchemaModel;
    private DistributorSettingsCenterModel requisitesModel;
    private DistributorSettingsCenterModel mainModel;
    private DistributorSettingsCenterModel currencyModel;
    private LegalAddressModelList legalAddressModelList;
    /**
     * Delivery-type object ids: refresh compares them with getOidAsInt, and reload wraps them in
     * an OID to add or remove the matching type.
     */
    private final int RAILWAY44PALLETS_ID = 1;
    private final int TRUCKS32PALLETS_ID = 2;
    private final int RAILWAY24PALLETS_ID = 3;
    /**
     * Upper limit that save puts on the string length of the two delay values; for example
     * 1234567890 has 10 characters and is rejected, and a minus sign also counts as a character.
     */
    private final int MAX_DIGITS = 9;

    public ManagerDistributorSettingsFormTransformer(Application application, Object param) {
        // Only hands the arguments to the base class; nothing is loaded until init runs.
        super(application, param);
    }

    /**
     * Matches the descriptor name ignoring case, builds a GenericDatasource bound to this
     * transformer, and gives it a wrapper whose POJO descriptor drives model conversion.
     * putDatasource registers it so getDatasource can find it by name later. An unknown name
     * registers nothing and returns null. The seven center datasources all use the center-model
     * descriptor, so they hold the same model type and differ only in what refresh adds to each.
     */
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;

        if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper headerWrapper = new GenericAuroraBOWrapper();
            headerWrapper.setDescriptor(new POJODistributorParametersHeaderModelDescriptor());
            datasource.setWrapper(headerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSCURRENCY_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSMAIN_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSREQUISITES_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSORDER_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSREPORTS_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSSAPSCHEMA_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSDELIVERYTYPES_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            centerWrapper.setDescriptor(new POJODistributorSettingsCenterModelDescriptor());
            datasource.setWrapper(centerWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS")) {
            // The bottom datasource holds the distributor's legal addresses as a list of rows
            // rather than a single model.
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper sideWrapper = new GenericAuroraBOWrapper();
            sideWrapper.setDescriptor(new POJOLegalAddressModelDescriptor());
            datasource.setWrapper(sideWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper currencyWrapper = new GenericAuroraBOWrapper();
            currencyWrapper.setDescriptor(new POJODistributorSettingsCurrencyModelDescriptor());
            datasource.setWrapper(currencyWrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJODistributorSettingsDeliveryTypeModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJODistributorSettingsSocratBatchGroupModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        } else if (descriptor.getDescriptorName().equalsIgnoreCase("DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS")) {
            datasource = new GenericDatasource(null, descriptor, this);
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJODistributorSettingsVmiStatusModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }

        return datasource;
    }


    /**
     * Looks up the registered datasource and runs whichever of the separate if blocks matches its
     * name. Each section block builds a new model from the distributor and replaces the cached
     * field. Any value the user typed that reload or save has not yet copied into the distributor
     * is therefore replaced by the distributor's value. A non-null param is a row picked in a
     * choice list, and it is applied to the distributor before conversion.
     */
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS")) {
            distributorModel = (DistributorParametersHeaderModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorParametersHeaderModel.class.getName());
            datasource.setData(distributorModel);
        }
        boolean isCenterWidgets = false;
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSCURRENCY_DS")) {
            // A picked currency row is resolved by its id in the distributor's list of possible
            // currencies and set before conversion, so the new model shows the new currency.
            if (param instanceof DistributorSettingsCurrencyModel) {
                DistributorSettingsCurrencyModel currencyModel = (DistributorSettingsCurrencyModel) param;
                CurrencyList currencyList = distributor.getPossibleCurrencyList();
                Currency newCurrency = (Currency) currencyList.getBO(new OID(currencyModel.getId()));
                distributor.setCurrency(newCurrency);
            }
            currencyModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());

            datasource.setData(currencyModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSDELIVERYTYPES_DS")) {

            // The chosen default is looked up in the distributor's own delivery-type list, not in
            // the possible list, so only a type that is already enabled can become the default.
            if (param instanceof DistributorSettingsDeliveryTypeModel) {
                DistributorSettingsDeliveryTypeModel model = (DistributorSettingsDeliveryTypeModel) param;
                DeliveryType deliveryType = (DeliveryType)
                        distributor.getDeliveryTypeList().getBO(new OID(model.getId()));
                distributor.setDefaultDeliveryType(deliveryType);
            }
            deliveryTypesModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());
            // Sets each checkbox for a possible type that is also in the distributor's list; for
            // example, a list holding oids 2 and 3 sets trucks32 and railway24 to true. Flags are
            // only ever set to true here, so others keep the value the conversion produced.
            DeliveryTypeList possibleDevTypes = distributor.getPossibleDeliveryTypeList();
            for (int i = 0; i < possibleDevTypes.size(); i++) {
                DeliveryType currentType;
                if ((distributor.getDeliveryTypeList() != null) &&
                        ((currentType = ((DeliveryType) distributor.getDeliveryTypeList().getBO(possibleDevTypes.getBO(i).getOid())
                        )) != null)) {

                    if (currentType.getOidAsInt() == RAILWAY44PALLETS_ID) {
                        boolean selected = true;
                        deliveryTypesModel.setRailway44Pallets(selected);
                    }
                    if (currentType.getOidAsInt() == TRUCKS32PALLETS_ID) {
                        boolean selected = true;
                        deliveryTypesModel.setTrucks32Pallets(selected);
                    }
                    if (currentType.getOidAsInt() == RAILWAY24PALLETS_ID) {
                        boolean selected = true;
                        deliveryTypesModel.setRailway24Pallets(selected);
                    }
                }
            }
            datasource.setData(deliveryTypesModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSMAIN_DS")) {
            mainModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());
            datasource.setData(mainModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSORDER_DS")) {
            orderModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());
            // The pieced flag is copied explicitly after conversion rather than through the
            // wrapper.
            orderModel.setPieced(distributor.getPieced());
            datasource.setData(orderModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSSAPSCHEMA_DS")) {
            sapSchemaModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());
            // The four SAP-schema flags are copied from the distributor one by one after
            // conversion.
            sapSchemaModel.setSendInquiryToSAP(distributor.isSendInquiryToSAP());
            sapSchemaModel.setNegativeStockReportReceived(distributor.isNegativeStockReportReceived());
            sapSchemaModel.setEditStockReportReceived(distributor.isEditStockReportReceived());
            sapSchemaModel.setAtlasOrderBlocked(distributor.isAtlasOrderBlocked());
            datasource.setData(sapSchemaModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSREPORTS_DS")) {
            if (param instanceof DistributorSettingsVmiStatusModel) {
                DistributorSettingsVmiStatusModel model = (DistributorSettingsVmiStatusModel) param;
                // The VMI status comes from the static VmiStatus lookup, not from a list held by
                // the distributor.
                VmiStatus vmiStatus = VmiStatus.getVmiStatus(new OID(model.getId()));
                distributor.setVmiStatus(vmiStatus);
            }
            if (param instanceof DistributorSettingsSocratBatchGroupModel) {
                DistributorSettingsSocratBatchGroupModel model = (DistributorSettingsSocratBatchGroupModel) param;
                SocratBatchGroup socratBatchGroup = (SocratBatchGroup) distributor.getPossibleSocratBatchGroupList().getBO(new OID(model.getId()));
                distributor.setBatchGroup(socratBatchGroup);
            }
            reportsModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());
            reportsModel.setAttachOwnStock(distributor.isAttachOwnStock());
            // The own-stock date column is editable only while own stock is attached; the
            // datasource fetched here by name is the same one being refreshed.
            switchDescriptorFieldState((TableModelDescriptor) getDatasource("DISTRIBUTORSETTINGSREPORTS_DS")
                    .getDescriptor(), "OWN_STOCK_ASSIGN_DATE_ID", reportsModel.isAttachOwnStock());
            reportsModel.setAutoClose(distributor.isAutoClose());
            reportsModel.setReplenishable(distributor.getReplenishable());
            reportsModel.setMultiStoreHouse(distributor.isMultiStorehouse());
            // The replenishable flag drives the rest. When it is true, the Socrat date is editable
            // and the multi-storehouse switch, the own-stock switch and the multi-storehouse date
            // are locked, because reload's SOCRAT_ON_ID forces them on. When it is false and
            // multi-storehouse is on, those three are editable and the Socrat date is locked.
            switchDescriptorFieldState((TableModelDescriptor) getDatasource("DISTRIBUTORSETTINGSREPORTS_DS")
                    .getDescriptor(), "SOCRAT_ASSIGN_DATE_ID", reportsModel.isReplenishable());
            switchDescriptorFieldState((TableModelDescriptor) getDatasource("DISTRIBUTORSETTINGSREPORTS_DS")
                    .getDescriptor(), "MULTI_STH_ON_ID", !reportsModel.isReplenishable());
            switchDescriptorFieldState((TableModelDescriptor) getDatasource("DISTRIBUTORSETTINGSREPORTS_DS")
                    .getDescriptor(), "OWN_STOCK_ON_ID", !reportsModel.isReplenishable());
            switchDescriptorFieldState((TableModelDescriptor) getDatasource("DISTRIBUTORSETTINGSREPORTS_DS")
                    .getDescriptor(), "MULTI_STH_ASSIGN_DATE_ID", !reportsModel.isReplenishable() & reportsModel.isMultiStoreHouse());

            datasource.setData(reportsModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSREQUISITES_DS")) {
            requisitesModel = (DistributorSettingsCenterModel) datasource.getWrapper()
                    .convertToDataModel(distributor, DistributorSettingsCenterModel.class.getName());
            datasource.setData(requisitesModel);
        }
        if (datasource.getName().equalsIgnoreCase("DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS")) {
            // Rows are converted from the distributor's address list, and then each row's active
            // flag is copied from its matching address.
            DataModelList model = datasource.getWrapper()
                    .convertToDataModelList(distributor.getAddresses(), LegalAddressModelList.class.getName());
            setLegalAddressesActivity((LegalAddressModelList) model);
            datasource.setData(model);
        }

        // Unlike the blocks above, which test the registered datasource's name ignoring case,
        // these four test the passed name with case-sensitive equals, so they run only for an
        // exact upper-case name.
        if ("DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS".equals(dataSourceName)) {
            datasource.setData(datasource.getWrapper()
                    .convertToDataModelList(distributor.getPossibleCurrencyList(), DistributorSettingsCurrencyModelList.class.getName()));
        }
        if ("DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS".equals(dataSourceName)) {
            // The default-delivery choices are built from the distributor's enabled types,
            // matching the lookup used when a choice comes back in the delivery types section.
            datasource.setData(datasource.getWrapper()
                    .convertToDataModelList(distributor.getDeliveryTypeList(), DistributorSettingsDeliveryTypeModelList.class.getName()));
        }
        if ("DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS".equals(dataSourceName)) {
            datasource.setData(datasource.getWrapper()
                    .convertToDataModelList(distributor.getPossibleSocratBatchGroupList(), DistributorSettingsSocratBatchGroupModelList.class.getName()));
        }
        if ("DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS".equals(dataSourceName)) {
            datasource.setData(datasource.getWrapper()
                    .convertToDataModelList(VmiStatus.getPossibleVmiStatusList(), DistributorSettingsVmiStatusModelList.class.getName()));
        }
    }

    /**
     * For each row it finds the Address whose oid equals the row id and copies isActive. It relies
     * on every row having come from the same address list, so that each lookup finds an address.
     */
    private void setLegalAddressesActivity(LegalAddressModelList addressModelList) {
        for (Object object : addressModelList) {
            LegalAddressModel addressModel = (LegalAddressModel) object;
            addressModel.setActive(((Address) distributor.getAddresses().getBO(new OID(addressModel.getId())))
                    .isActive());
        }

    }


    /**
     * Pushes one model into all seven center datasources at once; each of them must already be
     * registered, since getDatasource is used without a check.
     */
    private void massiveUpdateDatasourcesData(DataModel dataModel) {

        Datasource masterDataDatasource = getDatasource("DISTRIBUTORSETTINGSCURRENCY_DS");
        masterDataDatasource.setData(dataModel);

        Datasource reportsDatasource = getDatasource("DISTRIBUTORSETTINGSREPORTS_DS");
        reportsDatasource.setData(dataModel);

        Datasource mainDatasource = getDatasource("DISTRIBUTORSETTINGSMAIN_DS");
        mainDatasource.setData(dataModel);

        Datasource requisitesDatasource = getDatasource("DISTRIBUTORSETTINGSREQUISITES_DS");
        requisitesDatasource.setData(dataModel);

        Datasource schemaDatasource = getDatasource("DISTRIBUTORSETTINGSSAPSCHEMA_DS");
        schemaDatasource.setData(dataModel);

        Datasource deliveryTypesDatasource = getDatasource("DISTRIBUTORSETTINGSDELIVERYTYPES_DS");
        deliveryTypesDatasource.setData(dataModel);

        Datasource orderDatasource = getDatasource("DISTRIBUTORSETTINGSORDER_DS");
        orderDatasource.setData(dataModel);

    }

    /**
     * Called when a form control changes. A String param names the control, and the matching block
     * copies values from the cached section model into the distributor. A
     * DistributorSettingsCenterModel param carries the three edited dates instead. A null param is
     * ignored, and any other type does nothing.
     */
    public void reload(String dataSourceName, Object param) throws Exception {
        if (param == null) return;
        if (param instanceof String) {
            if (((String) param).equalsIgnoreCase("DELIVERYTYPEGROUP_ID")) {
                // Syncs the distributor's delivery-type list with the three checkboxes. A checked
                // type missing from the list is added from the possible list, and an unchecked one
                // is removed. The default then becomes the last type in the list. For example,
                // with list [1] and checkbox 2 ticked, the list becomes [1, 2] and the default
                // becomes 2. This needs deliveryTypesModel, which is filled by refreshing the
                // delivery types section.
                Datasource datasource = getDatasource("DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS");

                if (deliveryTypesModel.isTrucks32Pallets()) {
                    if (distributor.getDeliveryTypeList().getBO(new OID(TRUCKS32PALLETS_ID)) == null) {
                        distributor.getDeliveryTypeList().addBO(distributor.getPossibleDeliveryTypeList()
                                .getBO(new OID(TRUCKS32PALLETS_ID)));
                    }
                } else {
                    distributor.getDeliveryTypeList().removeOid(new OID(TRUCKS32PALLETS_ID));
                }

                if (deliveryTypesModel.isRailway24Pallets()) {
                    if (distributor.getDeliveryTypeList().getBO(new OID(RAILWAY24PALLETS_ID)) == null) {
                        distributor.getDeliveryTypeList().addBO(distributor.getPossibleDeliveryTypeList()
                                .getBO(new OID(RAILWAY24PALLETS_ID)));
                    }
                } else {
                    distributor.getDeliveryTypeList().removeOid(new OID(RAILWAY24PALLETS_ID));
                }

                if (deliveryTypesModel.isRailway44Pallets()) {
                    if (distributor.getDeliveryTypeList().getBO(new OID(RAILWAY44PALLETS_ID)) == null) {
                        distributor.getDeliveryTypeList().addBO(distributor.getPossibleDeliveryTypeList()
                                .getBO(new OID(RAILWAY44PALLETS_ID)));
                    }
                } else {
                    distributor.getDeliveryTypeList().removeOid(new OID(RAILWAY44PALLETS_ID));
                }

                // The emptiness check avoids getBO(-1); when every box is unchecked, the previous
                // default is left in place.
                if (!(distributor.getDeliveryTypeList().isEmpty())) {
                    int listSize = distributor.getDeliveryTypeList().size();
                    distributor.setDefaultDeliveryType((DeliveryType) distributor
                            .getDeliveryTypeList().getBO(listSize - 1));
                }

                // Rebuilds the default-delivery choice list so it offers only the types that are
                // now enabled.
                datasource.setData(datasource.getWrapper()
                        .convertToDataModelList(distributor.getDeliveryTypeList(),
                                DistributorSettingsDeliveryTypeModelList.class.getName()));
            }
            if (((String) param).equalsIgnoreCase("PIECED_ID")) {
                distributor.setPieced(orderModel.isPieced());
            }
            if (((String) param).equalsIgnoreCase("OWN_STOCK_ON_ID")) {
                distributor.setAttachOwnStock(reportsModel.isAttachOwnStock());
            }
            if (((String) param).equalsIgnoreCase("AUTOCLOSE_REPORTS_ID")) {
                distributor.setAutoClose(reportsModel.isAutoClose());
            }
            if (((String) param).equalsIgnoreCase("MULTI_STH_ON_ID")) {
                // The change date is stamped with today only when multi-storehouse goes from off
                // to on; switching it off keeps the old date.
                boolean before = distributor.getMultiStorehouse();
                distributor.setMultiStorehouse(reportsModel.isMultiStoreHouse());

                if (!before && distributor.getMultiStorehouse()) {
                    distributor.setMultiStorehouseChangeDate(new AuDate(new Date()));
                }
            }
            if (((String) param).equalsIgnoreCase("SOCRAT_ON_ID")) {
                // Replenishable forces own stock and multi-storehouse on. When it is cleared, each
                // one falls back to its own checkbox value in reportsModel. For example,
                // replenishable true with attachOwnStock false sets attachOwnStock to true.
                // reportsModel itself is not changed here, so the form shows the forced values
                // only after the next refresh.
                distributor.setReplenishable(reportsModel.isReplenishable());

                distributor.setAttachOwnStock(reportsModel.isReplenishable() | reportsModel.isAttachOwnStock());

                boolean setMultiStorehouse = reportsModel.isReplenishable() | reportsModel.isMultiStoreHouse();
                boolean beforeMultiStorehouse = distributor.getMultiStorehouse();
                distributor.setMultiStorehouse(setMultiStorehouse);

                // As with the switch above, the date is stamped only on an off-to-on change of
                // multi-storehouse.
                if (setMultiStorehouse && !beforeMultiStorehouse) {
                    distributor.setMultiStorehouseChangeDate(new AuDate(new Date()));
                }
            }
            if (((String) param).equalsIgnoreCase("SCHEMAGROUP_ID")) {
                // All four SAP flags are copied together, so any change in that group writes the
                // whole group.
                distributor.setSendInquiryToSAP(sapSchemaModel.isSendInquiryToSAP());
                distributor.setEditStockReportReceived(sapSchemaModel.isEditStockReportReceived());
                distributor.setNegativeStockReportReceived(sapSchemaModel.isNegativeStockReportReceived());
                distributor.setAtlasOrderBlocked(sapSchemaModel.isAtlasOrderBlocked());
            }

        } else if (param instanceof DistributorSettingsCenterModel) {
            DistributorSettingsCenterModel model = (DistributorSettingsCenterModel) param;
            // These dates are applied as given, including null, and they overwrite the date that
            // the multi-storehouse switches may have stamped.
            distributor.setMultiStorehouseChangeDate(model.getMultiStorehouseChangeDate());
            distributor.setAttachSocratDate(model.getAttachSocratDate());
            distributor.setAttachOwnStockDate(model.getAttachOwnStockDate());
        }
    }

    /**
     * Copies the report dates and then checks the two delay values and the plant, throwing
     * AuErrorException on the first failure. The dates are copied into the distributor before the
     * checks, so a failed save still leaves them changed, while the delays are set only after
     * every check passes. It reads reportsModel and currencyModel, so the reports and currency
     * sections must have been refreshed. A successful save persists the object and flags the data
     * as changed.
     */
    public void save(String dataSourceName) throws Exception {
        distributor.setAttachSocratDate(reportsModel.getAttachSocratDate());
        distributor.setMultiStorehouseChangeDate(reportsModel.getMultiStorehouseChangeDate());
        distributor.setAttachOwnStockDate(reportsModel.getAttachOwnStockDate());

        if (String.valueOf(currencyModel.getMaxPaymentDelay()).length() > MAX_DIGITS)
            throw new AuErrorException("Некорректное значение для 'Max время оплаты'");

        if (String.valueOf(currencyModel.getMaxReportDelay()).length() > MAX_DIGITS)
            throw new AuErrorException("Некорректное значение для 'Max время между финансовыми отчетами'");

        // A distributor whose plant was not resolved in init is rejected before anything is
        // written to storage.
        if (distributor.getPlant() == null) {
            throw new AuErrorException("Отсутствует привязанный к дистрибьютору завод (Plant)");
        }

        distributor.setMaxPaymentDelay(currencyModel.getMaxPaymentDelay());
        distributor.setMaxReportDelay(currencyModel.getMaxReportDelay());

        application.getObjectStorage().saveBO(distributor);
        setDataChanged(true);
    }

    /**
     * Finds the column by its id in the descriptor and sets whether it can be edited. The column
     * must exist and must be an AuGridObjectPair, or the lookup or the cast fails.
     */
    private void switchDescriptorFieldState(TableModelDescriptor descriptor, String id, boolean state) {
        int idx = descriptor.getColumnIndex(id);
        AuGridObjectPair pair = ((AuGridObjectPair) descriptor.getColumn(idx));
        pair.setEditable(state);
    }

    /**
     * Does nothing; the checks before saving are made inside save.
     */
    public void validate(String dataSourceName) throws Exception {
    }

    public void send(String dataSourceName) throws Exception {
    }

    /**
     * Returns the live object being edited, not a copy; it is null before init has run.
     */
    public Distributor getDistributor() {
        return distributor;
    }

    /**
     * Expects an AuCriteria to fetch the distributor; a null param returns early and loads
     * nothing. It then fetches the lookup lists, resolves the division, plant and default delivery
     * type, and calls the base init last, once the distributor is ready.
     */
    public void init(Object param) throws Exception {
        if (param == null) return;
        setActionExecuted(false);
        AuCriteria criteria = (AuCriteria) param;
        distributor = (Distributor) application.getObjectStorage().get(Distributor.class.getName(), criteria);

        // Each lookup list is first requested with OID.POSITIVE; further down, the same lists are
        // fetched by class name alone and attached to the distributor.
        application.getObjectStorage().get(PlantList.class.getName(), OID.POSITIVE);
        application.getObjectStorage().get(DistributorTypeList.class.getName(), OID.POSITIVE);

        DistributorDivisionList divisionList = (DistributorDivisionList) application.getObjectStorage()
                .get(DistributorDivisionList.class.getName(), OID.POSITIVE);

        application.getObjectStorage().get(DeliveryTypeList.class.getName(), OID.POSITIVE);
        application.getObjectStorage().get(CurrencyList.class.getName(), OID.POSITIVE);
        application.getObjectStorage().get(SocratBatchGroupList.class.getName(), OID.POSITIVE);
        application.getObjectStorage().get(RegionList.class.getName(), OID.POSITIVE);

        // The distributor stores its division as an int, and this loop picks the division object
        // whose oid equals it. If none matches, the division object stays unset.
        for (BusinessObject obj : divisionList.getItems()) {
            if (distributor.getDivision() == obj.getOidAsInt()) {
                distributor.setDistributorDivision((DistributorDivision) obj);
                break;
            }
        }

        distributor.setPossibleDistributorTypeList((DistributorTypeList) application.getObjectStorage()
                .get(DistributorTypeList.class.getName()));
        distributor.setPossibleDivisionTypeList((DistributorDivisionList) application.getObjectStorage()
                .get(DistributorDivisionList.class.getName()));
        distributor.setPossiblePlantList((PlantList) application.getObjectStorage()
                .get(PlantList.class.getName()));
        distributor.setPossibleCurrencyList((CurrencyList) application.getObjectStorage()
                .get(CurrencyList.class.getName()));

        DeliveryTypeList possibleDeliveryTypeList = (DeliveryTypeList) application.getObjectStorage()
                .get(DeliveryTypeList.class.getName());
        distributor.setPossibleDeliveryTypeList(possibleDeliveryTypeList);

        distributor.setPossibleSocratBatchGroupList((SocratBatchGroupList) application.getObjectStorage()
                .get(SocratBatchGroupList.class.getName()));
        PlantList plantList = distributor.getPossiblePlantList();
        // Resolves the plant by the distributor's plant id in the possible-plant list; save later
        // rejects the distributor if this leaves the plant null.
        distributor.setPlant((Plant) plantList.getBO(distributor.getPlantId()));

        // Replaces the stored default with the instance from the possible list that has the same
        // oid. If no type has that oid, the first possible type is used. For example, a stored oid
        // of 5 with no type 5 in the list falls back to index 0. The stored default must be
        // non-null, since its oid is read.
        DeliveryType defaultDeliveryType = (DeliveryType) possibleDeliveryTypeList
				.getBO(distributor.getDefaultDeliveryType().getOid());
        if(defaultDeliveryType==null){
            defaultDeliveryType =(DeliveryType) possibleDeliveryTypeList
                    .getBO(0);
        }
        distributor.setDefaultDeliveryType(defaultDeliveryType);

        super.init(param);
    }
}
