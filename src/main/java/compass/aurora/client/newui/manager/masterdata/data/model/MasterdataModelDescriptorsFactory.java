/*
 * Maps fixed string names to table model descriptor classes and builds a descriptor on request by
 * reflection. The public constants are the only keys, each constant's value equals its own name,
 * and every constant declared here has an entry in the static map. createTableDescriptor looks the
 * name up, finds a public constructor taking one String, and calls it with that same name, so a
 * class shared by several keys gets the key to tell its instances apart. An unknown name ends in
 * an IllegalArgumentException rather than a null result.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.AuroraDistributorTypeModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.CurrencyModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DeliveryAddressModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributionChannelModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorParametersCenterModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorParametersHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsCenterModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsCurrencyDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsDeliveryTypesDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsMainDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsOrderDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsReportsDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsRequisitesDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.DistributorSettingsSapSchemaDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.LegalAddressModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MDItemModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MDLevelModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetDistrChannelHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetDistrChannelPlantHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetPlantHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetPricePlantHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetPriceTypeHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetSalesOrgHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetShipToHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.MatDetSoldToHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.NameListModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.PlantModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.PriceListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.PriceListItemModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.PriceListTypeModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.ProductGroupModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.SAPDistributorTypeModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.SalesOrgModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members; the map filled once at class load is the only state, and no call
 * changes it.
 */
public class MasterdataModelDescriptorsFactory {

    /**
     * Lookup keys for createTableDescriptor, whose string is also handed on to the descriptor's
     * constructor; a constant added here without a matching put in the map below makes
     * createTableDescriptor throw IllegalArgumentException for it.
     */
    public static final String PRODUCTGROUPMODEL_MODEL_DS = "PRODUCTGROUPMODEL_MODEL_DS";
    public static final String AURORADISTRIBUTORTYPEMODEL_MODEL_DS = "AURORADISTRIBUTORTYPEMODEL_MODEL_DS";
    public static final String SAPDISTRIBUTORTYPEMODEL_MODEL_DS = "SAPDISTRIBUTORTYPEMODEL_MODEL_DS";
    public static final String PRICE_LIST_HEADER_MODEL_DS = "PRICE_LIST_HEADER_MODEL_DS";
    public static final String PRICE_LIST_ITEM_MODEL_DS = "PRICE_LIST_ITEM_MODEL_DS";
    public static final String SALESORGMODEL_MODEL_DS = "SALESORGMODEL_MODEL_DS";
    public static final String PRICELISTTYPEMODEL_MODEL_DS = "PRICELISTTYPEMODEL_MODEL_DS";
    public static final String CURRENCYMODEL_MODEL_DS = "CURRENCYMODEL_MODEL_DS";
    public static final String MATDET_PLANT_HEADERMODEL_DS = "MATDET_PLANT_HEADERMODEL_DS";
    public static final String MATDET_PRICETYPE_HEADERMODEL_DS = "MATDET_PRICETYPE_HEADERMODEL_DS";
    public static final String MATDET_DISTR_CHANNEL_HEADERMODEL_DS = "MATDET_DISTR_CHANNEL_HEADERMODEL_DS";
    public static final String MATDET_SALES_ORG_HEADERMODEL_DS = "MATDET_SALES_ORG_HEADERMODEL_DS";
    public static final String MATDET_PRICE_PLANT_HEADERMODEL_DS = "MATDET_PRICE_PLANT_HEADERMODEL_DS";
    public static final String MATDET_DISTRCHANNEL_PLANT_HEADERMODEL_DS = "MATDET_DISTRCHANNEL_PLANT_HEADERMODEL_DS";
    public static final String MATDET_SOLDTO_HEADERMODEL_DS = "MATDET_SOLDTO_HEADERMODEL_DS";
    public static final String MATDET_SHIPTO_HEADERMODEL_DS = "MATDET_SHIPTO_HEADERMODEL_DS";
    public static final String MATDETMODEL_MODEL_DS = "MATDETMODEL_MODEL_DS";
    public static final String MD_ACTIVE_ITEMMODEL_MODEL_DS = "MD_ACTIVE_ITEMMODEL_MODEL_DS";
    public static final String MD_IMPORTED_ITEMMODEL_MODEL_DS = "MD_IMPORTED_ITEMMODEL_MODEL_DS";
    public static final String DISTRIBUTIONCHANNELMODEL_MODEL_DS = "DISTRIBUTIONCHANNELMODEL_MODEL_DS";
    public static final String PLANTMODEL_MODEL_DS = "PLANTMODEL_MODEL_DS";
    public static final String DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS = "DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS";
    public static final String DISTRIBUTORPARAMETERSCENTERMODEL_MODEL_DS = "DISTRIBUTORPARAMETERSCENTERMODEL_MODEL_DS";
    public static final String DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS = "DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS";
    public static final String DISTRIBUTORSETTINGSCENTERMODEL_MODEL_DS = "DISTRIBUTORSETTINGSCENTERMODEL_MODEL_DS";
    public static final String DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS = "DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS";
    public static final String DISTRIBUTORSETTINGSCURRENCY_DS = "DISTRIBUTORSETTINGSCURRENCY_DS";
    public static final String DISTRIBUTORSETTINGSDELIVERYTYPES_DS = "DISTRIBUTORSETTINGSDELIVERYTYPES_DS";
    public static final String DISTRIBUTORSETTINGSMAIN_DS = "DISTRIBUTORSETTINGSMAIN_DS";
    public static final String DISTRIBUTORSETTINGSORDER_DS = "DISTRIBUTORSETTINGSORDER_DS";
    public static final String DISTRIBUTORSETTINGSREPORTS_DS = "DISTRIBUTORSETTINGSREPORTS_DS";
    public static final String DISTRIBUTORSETTINGSREQUISITES_DS = "DISTRIBUTORSETTINGSREQUISITES_DS";
    public static final String DISTRIBUTORSETTINGSSAPSCHEMA_DS = "DISTRIBUTORSETTINGSSAPSCHEMA_DS";
    public static final String MDLEVELMODEL_MODEL_DS = "MDLEVELMODEL_MODEL_DS";
    public static final String SALESORG_FILTER_SEARCH_LIST_DS = "SALESORG_FILTER_SEARCH_LIST_DS";
    /** Drop-down list of the distribution channels of the permission prefilters, by name. */
    public static final String MATDET_DISTR_CHANNEL_FILTER_SEARCH_LIST_DS = "MATDET_DISTR_CHANNEL_FILTER_SEARCH_LIST_DS";
    public static final String CURRENCY_FILTER_SEARCH_LIST_DS = "CURRENCY_FILTER_SEARCH_LIST_DS";
    public static final String DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS = "DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS";
    public static final String DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS = "DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS";
    public static final String DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS = "DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS";
    public static final String DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS = "DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS";

    /**
     * Name-to-class table, filled by the instance initializer of an anonymous HashMap subclass
     * that runs once when this class loads. Classes are stored raw, so nothing checks at compile
     * time that a value is a TableModelDescriptor or has a String constructor; a wrong entry fails
     * only when its name is requested, with NoSuchMethodException or ClassCastException. A second
     * put for the same key would silently keep the last class.
     */
    private static final Map<String, Class> descriptors = new HashMap<String, Class>(){{

        // The order of the puts carries no meaning: a HashMap looks up by key alone, so reordering
        // them changes nothing about which descriptor a name yields.
        put(MDLEVELMODEL_MODEL_DS, MDLevelModelDescriptor.class);

        // The imported and active item lists share one descriptor class, yet each call builds its
        // own instance with its own key, e.g. createTableDescriptor(MD_ACTIVE_ITEMMODEL_MODEL_DS)
        // calls new MDItemModelDescriptor("MD_ACTIVE_ITEMMODEL_MODEL_DS").
        put(MD_IMPORTED_ITEMMODEL_MODEL_DS, MDItemModelDescriptor.class);
        put(MD_ACTIVE_ITEMMODEL_MODEL_DS, MDItemModelDescriptor.class);
        put(DISTRIBUTIONCHANNELMODEL_MODEL_DS, DistributionChannelModelDescriptor.class);
        // Key names need not match class names: the settings bottom key uses the delivery address
        // descriptor, and the parameters bottom key further down uses the legal address
        // descriptor.
        put(DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS, DeliveryAddressModelDescriptor.class);
        put(DISTRIBUTORSETTINGSCURRENCY_DS, DistributorSettingsCurrencyDescriptor.class);
        put(DISTRIBUTORSETTINGSDELIVERYTYPES_DS, DistributorSettingsDeliveryTypesDescriptor.class);
        put(DISTRIBUTORSETTINGSMAIN_DS, DistributorSettingsMainDescriptor.class);
        put(DISTRIBUTORSETTINGSORDER_DS, DistributorSettingsOrderDescriptor.class);
        put(DISTRIBUTORSETTINGSREPORTS_DS, DistributorSettingsReportsDescriptor.class);
        put(DISTRIBUTORSETTINGSREQUISITES_DS, DistributorSettingsRequisitesDescriptor.class);
        put(DISTRIBUTORSETTINGSSAPSCHEMA_DS, DistributorSettingsSapSchemaDescriptor.class);
        put(DISTRIBUTORSETTINGSCENTERMODEL_MODEL_DS, DistributorSettingsCenterModelDescriptor.class);
        put(DISTRIBUTORPARAMETERSHEADERMODEL_MODEL_DS, DistributorParametersHeaderModelDescriptor.class);
        put(DISTRIBUTORPARAMETERSCENTERMODEL_MODEL_DS, DistributorParametersCenterModelDescriptor.class);
        put(DISTRIBUTORPARAMETERSBOTTOMMODEL_MODEL_DS, LegalAddressModelDescriptor.class);
        put(PLANTMODEL_MODEL_DS, PlantModelDescriptor.class);
        put(MATDET_PLANT_HEADERMODEL_DS, MatDetPlantHeaderModelDescriptor.class);
        put(MATDET_PRICETYPE_HEADERMODEL_DS, MatDetPriceTypeHeaderModelDescriptor.class);
        put(MATDET_DISTR_CHANNEL_HEADERMODEL_DS, MatDetDistrChannelHeaderModelDescriptor.class);
        put(MATDET_SALES_ORG_HEADERMODEL_DS, MatDetSalesOrgHeaderModelDescriptor.class);
        put(MATDET_PRICE_PLANT_HEADERMODEL_DS, MatDetPricePlantHeaderModelDescriptor.class);
        put(MATDET_DISTRCHANNEL_PLANT_HEADERMODEL_DS, MatDetDistrChannelPlantHeaderModelDescriptor.class);
        put(MATDET_SOLDTO_HEADERMODEL_DS, MatDetSoldToHeaderModelDescriptor.class);
        put(MATDET_SHIPTO_HEADERMODEL_DS, MatDetShipToHeaderModelDescriptor.class);
        put(MATDETMODEL_MODEL_DS, MatDetModelDescriptor.class);
        put(SALESORGMODEL_MODEL_DS, SalesOrgModelDescriptor.class);
        put(PRICELISTTYPEMODEL_MODEL_DS, PriceListTypeModelDescriptor.class);
        put(CURRENCYMODEL_MODEL_DS, CurrencyModelDescriptor.class);
        put(AURORADISTRIBUTORTYPEMODEL_MODEL_DS, AuroraDistributorTypeModelDescriptor.class);
        put(SAPDISTRIBUTORTYPEMODEL_MODEL_DS, SAPDistributorTypeModelDescriptor.class);
        put(PRODUCTGROUPMODEL_MODEL_DS, ProductGroupModelDescriptor.class);
        put(PRICE_LIST_HEADER_MODEL_DS, PriceListHeaderModelDescriptor.class);
        put(PRICE_LIST_ITEM_MODEL_DS, PriceListItemModelDescriptor.class);
        // The drop-down lists of the prefilter and settings fields all show the rows by their names.
        put(SALESORG_FILTER_SEARCH_LIST_DS, NameListModelDescriptor.class);
        // Like the entry above, each of these keys shares NameListModelDescriptor, so the key
        // string passed to its constructor is the one thing that sets one of these descriptors
        // apart from another.
        put(MATDET_DISTR_CHANNEL_FILTER_SEARCH_LIST_DS, NameListModelDescriptor.class);
        put(CURRENCY_FILTER_SEARCH_LIST_DS, NameListModelDescriptor.class);
        put(DISTRIBUTORSETTINGSCURRENCYMODEL_MODEL_DS, NameListModelDescriptor.class);
        put(DISTRIBUTORSETTINGSDELIVERYTYPEMODEL_MODEL_DS, NameListModelDescriptor.class);
        put(DISTRIBUTORSETTINGSSOCRATBATCHGROUPMODEL_MODEL_DS, NameListModelDescriptor.class);
        put(DISTRIBUTORSETTINGSVMISTATUSMODEL_MODEL_DS, NameListModelDescriptor.class);
    }};

    /**
     * Returns a new descriptor on every call; nothing is cached. The checked reflection exceptions
     * pass straight to the caller: NoSuchMethodException when the class has no public (String)
     * constructor, InstantiationException for an abstract class, IllegalAccessException when the
     * constructor can't be reached, and InvocationTargetException wrapping whatever the
     * constructor itself throws.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A null or unrecognised name gives null here, since no entry has a null key, and so leads
        // to the IllegalArgumentException in the else branch.
        Class c = descriptors.get(descriptorName);
        // Checked before any reflection so a missing key reports the name it was given, instead of
        // failing with a NullPointerException on getConstructor.
        if (c != null){
            // Only a public constructor with exactly one String parameter matches; a class with
            // just a no-argument constructor fails here with NoSuchMethodException.
            Constructor<?> konstructor = c.getConstructor(new Class[] {String.class});
            // The key itself is the constructor argument; the cast throws ClassCastException if a
            // mapped class isn't a TableModelDescriptor.
            return (TableModelDescriptor)konstructor.newInstance(descriptorName);
        } else
            throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    }
}
