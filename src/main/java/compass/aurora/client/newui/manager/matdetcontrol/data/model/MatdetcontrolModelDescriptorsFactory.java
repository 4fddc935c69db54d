/*
 * Resolves a descriptor name to one of the descriptor classes imported above and builds a fresh
 * TableModelDescriptor from it. Each public String constant is a lookup key, and the static
 * descriptors map, filled once when the class is initialised, pairs each of those keys with
 * exactly one descriptor class. createTableDescriptor looks the name up, calls that class's public
 * one-String constructor through reflection, passing the same name, and returns the new object
 * cast to TableModelDescriptor. Nothing in the class changes after initialisation, so calls may
 * come in any order, and each call returns a new, independent instance.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.AvailableMaterialModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.AvailableMaterialsDistributorModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.DistrChannelFilterListDesriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlDistrChHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlDistrChListModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlEditForPlantModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlEditForShipToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlEditForSoldToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlEditModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlFilterListDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForDistrChannelPlantAssignmentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForDistrChannelPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForPlantAssignmentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForPlantAssignmentMatDetModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForPriceListPlantAssignmentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForPriceListPlantAssignmentMatDetModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForRegionalPriceListAssignmentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForRegionalPriceListAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForShipToAssignmentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForShipToAssignmentMatDetModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForSoldToAssignmentHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlForSoldToAssignmentMatDetModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLevelFilterListDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLevelModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlListDetListModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlListHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlListPrefilterModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForDistrChModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForPlantModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForPriceListPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForRegionalPriceListAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForSalesOrgModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForShipToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlLockRepForSoldToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForDistrChModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForPlantModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForPriceListPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForSalesOrgModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForShipToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawCreateForSoldToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForDistrChModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForPlantModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForPriceListPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForRegionalPriceListAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForSalesOrgModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForShipToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawEditForSoldToModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlRepCodeModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlSalesOrgHeaderModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlSalesOrgListModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ManagerMatDetControlShowErrorsModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.PlantFilterListDesriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.PriceListTypeFilterListDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors.ProductListModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers use the class without creating an instance and it keeps no
 * per-object state; the constants and the map must stay in step, since a key constant without a
 * matching put is unusable.
 */
public class MatdetcontrolModelDescriptorsFactory {

    /**
     * Key for ManagerMatDetControlListHeaderModelDescriptor. Lookup uses the string on the right,
     * not the identifier, and that same string is handed to the descriptor's constructor, so the
     * created object receives exactly this text as its name.
     */
    public static final String MANAGERMATDETCONTROLLISTHEADERMODEL_MODEL_DS = "MANAGERMATDETCONTROLLISTHEADERMODEL_MODEL_DS";


    /**
     * Paired in the map with ManagerMatDetControlListDetListModelDescriptor. Pass this constant
     * rather than retyping the literal: lookup is exact String equality, so any change in case or
     * spacing falls through to the IllegalArgumentException branch.
     */
    public static final String MANAGERMATDETCONTROLLISTDETLISTMODEL_MODEL_DS= "MANAGERMATDETCONTROLLISTDETLISTMODEL_MODEL_DS";

    /**
     * Key for ManagerMatDetControlListPrefilterModelDescriptor. The _LIST_ companion on the next
     * line maps to a different class, ManagerMatDetControlFilterListDescriptor, so the two keys
     * are not interchangeable even though they share a prefix.
     */
    public static final String MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_DS= "MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_LIST_DS= "MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_LIST_DS ";


    /**
     * The level keys form a pair like the prefilter keys. The plain key builds
     * ManagerMatDetControlLevelModelDescriptor and the _LIST_ key builds
     * ManagerMatDetControlLevelFilterListDescriptor.
     */
    public static final String MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS= "MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS= "MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS";

    /**
     * Maps to ManagerMatDetControlRepCodeModelDescriptor and has no _LIST_ companion, so only one
     * class can be reached under this prefix.
     */
    public static final String MANAGERMATDETCONTROLREPCODEMODEL_MODEL_DS= "MANAGERMATDETCONTROLREPCODEMODEL_MODEL_DS";


    /**
     * These two keys map to AvailableMaterialsDistributorModelDescriptor and
     * AvailableMaterialModelDescriptor. Lookup uses the string value, which the created descriptor
     * also receives, so code that compares descriptor names should compare against the constant,
     * not against a string derived from the identifier.
     */
    public static final String AVAILABLE_MATERIALS_DISTRIBUTOR_MODEL_DS= "DISTRIBUTOR_MODEL_DS";
    public static final String AVAILABLE_MATERIALS_MODEL_DS= "AVAILABLE_MATERIALS_MODEL_DS";


    /**
     * Single key for ManagerMatDetControlEditModelDescriptor. The Plant, ShipTo and SoldTo edit
     * descriptors have their own EDITFOR keys further down and are separate classes.
     */
    public static final String MANAGERMATDETCONTROLEDITMODEL_MODEL_DS= "MANAGERMATDETCONTROLEDITMODEL_MODEL_DS";


    /**
     * Assignment views come in header/detail pairs, and each key in a pair maps to its own class.
     * A caller that needs both must call createTableDescriptor once per key and receives two
     * unrelated objects.
     */
    public static final String MANAGERMATDETCONTROLFORPLANTASSIGNMENTHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORPLANTASSIGNMENTHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLFORPLANTASSIGNMENTMATDETMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORPLANTASSIGNMENTMATDETMODEL_MODEL_DS";


    /**
     * Header and detail keys for the DistrChannelPlantAssignment pair. The detail key ends in
     * ASSIGNMENTMODEL rather than ASSIGNMENTMATDETMODEL, so copying the naming of the Plant pair
     * above would produce a name that is not registered.
     */
    public static final String MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS";

    /**
     * The RegionalPriceListAssignment pair follows the same shape as the
     * DistrChannelPlantAssignment pair: a HEADERMODEL key and a plain ASSIGNMENTMODEL key, each
     * bound to its own descriptor class.
     */
    public static final String MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS";


    public static final String MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORRICELISTPLANTASSIGNMENTHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTMATDETMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORRICELISTPLANTASSIGNMENTMATDETMODEL_MODEL_DS";


    /**
     * Header and list keys for ManagerMatDetControlDistrChHeaderModelDescriptor and
     * ManagerMatDetControlDistrChListModelDescriptor. The same HEADER/LIST split appears for
     * SalesOrg further down.
     */
    public static final String MANAGERMATDETCONTROLDISTRCHHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLDISTRCHHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLDISTRCHLISTMODEL_MODEL_DS= "MANAGERMATDETCONTROLDISTRCHLISTMODEL_MODEL_DS";

    /**
     * SoldTo and ShipTo assignment pairs use the HEADERMODEL / MATDETMODEL naming, the same as the
     * Plant pair.
     */
    public static final String MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTMATDETMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTMATDETMODEL_MODEL_DS";



    public static final String MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTMATDETMODEL_MODEL_DS= "MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTMATDETMODEL_MODEL_DS";


    /**
     * SalesOrg header and list keys, mapped to ManagerMatDetControlSalesOrgHeaderModelDescriptor
     * and ManagerMatDetControlSalesOrgListModelDescriptor.
     */
    public static final String MANAGERMATDETCONTROLSALESORGHEADERMODEL_MODEL_DS= "MANAGERMATDETCONTROLSALESORGHEADERMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLSALESORGLISTMODEL_MODEL_DS= "MANAGERMATDETCONTROLSALESORGLISTMODEL_MODEL_DS";



    /**
     * From here on, keys follow a RawCreate / RawEdit / LockRep / Edit pattern per scope, but not
     * every scope has all four. Plant, ShipTo and SoldTo have all four. DistrCh and SalesOrg have
     * RawCreate, RawEdit and LockRep but no Edit, so a hand-built EDITFORSALESORG name hits the
     * IllegalArgumentException branch.
     */
    public static final String MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS";

    /**
     * Key for DistrChannelFilterListDesriptor. It has no MANAGERMATDETCONTROL prefix, and the
     * whole string must match, not just a suffix.
     */
    public static final String DISTR_CHANNEL_FILTER_SEARCH_LIST_DS= "DISTR_CHANNEL_FILTER_SEARCH_LIST_DS";
    public static final String MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS";

    /**
     * Key for ProductListModelDescriptor. It sits in the same registry as the view descriptors, so
     * one createTableDescriptor call serves both kinds.
     */
    public static final String PRODUCTS_LIST_ITEM_MODEL_DS= "PRODUCTS_LIST_ITEM_MODEL_DS";


    /**
     * Key for PlantFilterListDesriptor. It is registered next to the Plant RawCreate, RawEdit and
     * LockRep keys, but it is an independent entry with no ordering tie to them.
     */
    public static final String PLANT_FILTER_SEARCH_LIST_DS= "PLANT_FILTER_SEARCH_LIST_DS";
    public static final String MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS";

    public static final String MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLEDITFORPLANTMODEL_MODEL_DS= "MANAGERMATDETCONTROLEDITFORPLANTMODEL_MODEL_DS";

    /**
     * LockRep key for Plant, mapped to ManagerMatDetControlLockRepForPlantModelDescriptor.
     * Declaration order and put order have no effect on lookup because every key string is
     * distinct.
     */
    public static final String MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS";



    /**
     * RawCreate key for SalesOrg. The SalesOrg RawEdit and LockRep keys are declared later at the
     * bottom of this block, which does not matter for lookup.
     */
    public static final String MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLRAWEDITFORSHIPTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORSHIPTOMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLEDITFORSHIPTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLEDITFORSHIPTOMODEL_MODEL_DS";

    /**
     * The second key here is the DistrCh LockRep key, even though it is declared among the ShipTo
     * keys. It maps to ManagerMatDetControlLockRepForDistrChModelDescriptor.
     */
    public static final String MANAGERMATDETCONTROLLOCKREPFORSHIPTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORSHIPTOMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLLOCKREPFORDISTRCHMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORDISTRCHMODEL_MODEL_DS";

    public static final String MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLLOCKREPFORSALESORGMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORSALESORGMODEL_MODEL_DS";

    /**
     * RawCreate and RawEdit keys for the DistrChannelPlantAssignment scope, each mapped to the
     * RawCreate or RawEdit descriptor class of the same name.
     */
    public static final String MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS";

    /**
     * For this scope the lock key is spelled RAWLOCKREP and maps to
     * ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModelDescriptor. A LOCKREPFOR
     * name built the way the other scopes use it is not registered.
     */
    public static final String MANAGERMATDETCONTROLRAWLOCKREPFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWLOCKREPFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS";


    /**
     * RawCreate key for the RegionalPriceListAssignment scope. Its RawEdit and LockRep keys follow
     * after the price-list-type filter key.
     */
    public static final String MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS";


    /**
     * Key for PriceListTypeFilterListDescriptor. Like the other filter keys, it carries no
     * MANAGERMATDETCONTROL prefix.
     */
    public static final String PRICELIST_TYPE_FILTER_SEARCH_LIST_DS= "PRICELIST_TYPE_FILTER_SEARCH_LIST_DS";

    public static final String MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS";


    public static final String MANAGERMATDETCONTROLLOCKREPFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS";


    /**
     * RawCreate key for PriceListPlantAssignment. Its RawEdit and LockRep keys are declared after
     * the SoldTo block, and all three are bound in the map.
     */
    public static final String MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS";

    /**
     * SoldTo RawCreate, RawEdit and Edit keys. The matching LockRep key follows after the blank
     * lines.
     */
    public static final String MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS";

    public static final String MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS";
    public static final String MANAGERMATDETCONTROLEDITFORSOLDTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLEDITFORSOLDTOMODEL_MODEL_DS";



    public static final String MANAGERMATDETCONTROLLOCKREPFORSOLDTOMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORSOLDTOMODEL_MODEL_DS";

    /**
     * RawEdit and LockRep keys for PriceListPlantAssignment, completing the three keys of that
     * scope.
     */
    public static final String MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS";

    public static final String MANAGERMATDETCONTROLLOCKREPFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS= "MANAGERMATDETCONTROLLOCKREPFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS";


    /**
     * Key for ManagerMatDetControlShowErrorsModelDescriptor, the last entry registered in the map.
     */
    public static final String MANAGERMATDETCONTROLSHOWERRORSMODEL_MODEL_DS= "MANAGERMATDETCONTROLSHOWERRORSMODEL_MODEL_DS";



    /**
     * Registry from key string to descriptor class, built by an instance initialiser inside an
     * anonymous HashMap subclass when this class is initialised. Class is used raw, so the
     * compiler does not check that a registered class is a TableModelDescriptor. Because every key
     * is distinct, each put adds an entry; if two constants ever held the same string, the later
     * put would replace the earlier class without any error.
     */
    private static final Map<String,Class> descriptors=new HashMap<String,Class>(){
        {
            // Every put uses the constant rather than a literal, so changing a value above changes
            // the key and the name passed to the descriptor together.
            put(MANAGERMATDETCONTROLLISTHEADERMODEL_MODEL_DS, ManagerMatDetControlListHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLLISTDETLISTMODEL_MODEL_DS, ManagerMatDetControlListDetListModelDescriptor.class);
            put(MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_DS, ManagerMatDetControlListPrefilterModelDescriptor.class);
            // This _LIST_ key resolves to ManagerMatDetControlFilterListDescriptor, not to a
            // Prefilter class. If either side of the pair is renamed, update both the constant and
            // this put.
            put(MANAGERMATDETCONTROLLISTPREFILTERMODEL_MODEL_LIST_DS, ManagerMatDetControlFilterListDescriptor.class);
            put(MANAGERMATDETCONTROLLEVELMODEL_MODEL_DS, ManagerMatDetControlLevelModelDescriptor.class);
            put(MANAGERMATDETCONTROLLEVELMODEL_MODEL_LIST_DS, ManagerMatDetControlLevelFilterListDescriptor.class);
            put(MANAGERMATDETCONTROLREPCODEMODEL_MODEL_DS, ManagerMatDetControlRepCodeModelDescriptor.class);

            // The two AVAILABLE_MATERIALS entries register the distributor and material
            // descriptors under their constants' values.
            put(AVAILABLE_MATERIALS_DISTRIBUTOR_MODEL_DS, AvailableMaterialsDistributorModelDescriptor.class);
            put(AVAILABLE_MATERIALS_MODEL_DS, AvailableMaterialModelDescriptor.class);

            put(MANAGERMATDETCONTROLEDITMODEL_MODEL_DS, ManagerMatDetControlEditModelDescriptor.class);

            // Assignment header/detail pairs are registered together. Adding a new pair needs two
            // constants and two puts, otherwise one half throws IllegalArgumentException.
            put(MANAGERMATDETCONTROLFORPLANTASSIGNMENTHEADERMODEL_MODEL_DS, ManagerMatDetControlForPlantAssignmentHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLFORPLANTASSIGNMENTMATDETMODEL_MODEL_DS, ManagerMatDetControlForPlantAssignmentMatDetModelDescriptor.class);

            put(MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTHEADERMODEL_MODEL_DS, ManagerMatDetControlForDistrChannelPlantAssignmentHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlForDistrChannelPlantAssignmentModelDescriptor.class);

            put(MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTHEADERMODEL_MODEL_DS, ManagerMatDetControlForRegionalPriceListAssignmentHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlForRegionalPriceListAssignmentModelDescriptor.class);


            put(MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTHEADERMODEL_MODEL_DS, ManagerMatDetControlForPriceListPlantAssignmentHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLFORPRICELISTPLANTASSIGNMENTMATDETMODEL_MODEL_DS, ManagerMatDetControlForPriceListPlantAssignmentMatDetModelDescriptor.class);


            put(MANAGERMATDETCONTROLDISTRCHHEADERMODEL_MODEL_DS, ManagerMatDetControlDistrChHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLDISTRCHLISTMODEL_MODEL_DS, ManagerMatDetControlDistrChListModelDescriptor.class);


            put(MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTHEADERMODEL_MODEL_DS, ManagerMatDetControlForSoldToAssignmentHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLFORSOLDTOASSIGNMENTMATDETMODEL_MODEL_DS, ManagerMatDetControlForSoldToAssignmentMatDetModelDescriptor.class);


            put(MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTHEADERMODEL_MODEL_DS, ManagerMatDetControlForShipToAssignmentHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLFORSHIPTOASSIGNMENTMATDETMODEL_MODEL_DS, ManagerMatDetControlForShipToAssignmentMatDetModelDescriptor.class);

            put(MANAGERMATDETCONTROLSALESORGHEADERMODEL_MODEL_DS, ManagerMatDetControlSalesOrgHeaderModelDescriptor.class);
            put(MANAGERMATDETCONTROLSALESORGLISTMODEL_MODEL_DS, ManagerMatDetControlSalesOrgListModelDescriptor.class);


            // The DistrCh RawEdit entry is registered here and its RawCreate entry a few lines
            // later. Put order has no effect on later lookups.
            put(MANAGERMATDETCONTROLRAWEDITFORDISTRCHMODEL_MODEL_DS, ManagerMatDetControlRawEditForDistrChModelDescriptor.class);

            // Filter list entry for DistrChannelFilterListDesriptor, registered between the
            // DistrCh RawEdit and RawCreate entries.
            put(DISTR_CHANNEL_FILTER_SEARCH_LIST_DS, DistrChannelFilterListDesriptor.class);
            put(MANAGERMATDETCONTROLRAWCREATEFORDISTRCHMODEL_MODEL_DS, ManagerMatDetControlRawCreateForDistrChModelDescriptor.class);

            put(PRODUCTS_LIST_ITEM_MODEL_DS, ProductListModelDescriptor.class);


            // Plant block: filter list, RawCreate, RawEdit and LockRep entries, with the Plant
            // Edit entry right after.
            put(PLANT_FILTER_SEARCH_LIST_DS, PlantFilterListDesriptor.class);
            put(MANAGERMATDETCONTROLRAWCREATEFORPLANTMODEL_MODEL_DS, ManagerMatDetControlRawCreateForPlantModelDescriptor.class);
            put(MANAGERMATDETCONTROLRAWEDITFORPLANTMODEL_MODEL_DS, ManagerMatDetControlRawEditForPlantModelDescriptor.class);
            put(MANAGERMATDETCONTROLLOCKREPFORPLANTMODEL_MODEL_DS, ManagerMatDetControlLockRepForPlantModelDescriptor.class);

            put(MANAGERMATDETCONTROLEDITFORPLANTMODEL_MODEL_DS, ManagerMatDetControlEditForPlantModelDescriptor.class);



            // ShipTo block with all four variants, each under its own key.
            put(MANAGERMATDETCONTROLRAWCREATEFORSHIPTOMODEL_MODEL_DS, ManagerMatDetControlRawCreateForShipToModelDescriptor.class);
            put(MANAGERMATDETCONTROLRAWEDITFORSHIPTOMODEL_MODEL_DS, ManagerMatDetControlRawEditForShipToModelDescriptor.class);
            put(MANAGERMATDETCONTROLLOCKREPFORSHIPTOMODEL_MODEL_DS, ManagerMatDetControlLockRepForShipToModelDescriptor.class);
            put(MANAGERMATDETCONTROLEDITFORSHIPTOMODEL_MODEL_DS, ManagerMatDetControlEditForShipToModelDescriptor.class);

            // The DistrCh LockRep entry is placed apart from the other DistrCh puts, and it
            // resolves the same way.
            put(MANAGERMATDETCONTROLLOCKREPFORDISTRCHMODEL_MODEL_DS, ManagerMatDetControlLockRepForDistrChModelDescriptor.class);

            // SalesOrg block: RawCreate, RawEdit and LockRep only. No Edit class is registered for
            // this scope.
            put(MANAGERMATDETCONTROLRAWCREATEFORSALESORGMODEL_MODEL_DS, ManagerMatDetControlRawCreateForSalesOrgModelDescriptor.class);
            put(MANAGERMATDETCONTROLRAWEDITFORSALESORGMODEL_MODEL_DS, ManagerMatDetControlRawEditForSalesOrgModelDescriptor.class);
            put(MANAGERMATDETCONTROLLOCKREPFORSALESORGMODEL_MODEL_DS, ManagerMatDetControlLockRepForSalesOrgModelDescriptor.class);


            // DistrChannelPlantAssignment entries, where the third is bound under the RAWLOCKREP
            // key.
            put(MANAGERMATDETCONTROLRAWCREATEFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlRawCreateForDistrChannelPlantAssignmentModelDescriptor.class);
            put(MANAGERMATDETCONTROLRAWEDITFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlRawEditForDistrChannelPlantAssignmentModelDescriptor.class);
            put(MANAGERMATDETCONTROLRAWLOCKREPFORDISTRCHANNELPLANTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlRawLockRepForDistrChannelPlantAssignmentModelDescriptor.class);

            // RegionalPriceListAssignment RawCreate entry. Its RawEdit and LockRep entries come
            // after the price-list-type filter.
            put(MANAGERMATDETCONTROLRAWCREATEFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlRawCreateForRegionalPriceListAssignmentModelDescriptor.class);

            put(PRICELIST_TYPE_FILTER_SEARCH_LIST_DS, PriceListTypeFilterListDescriptor.class);

            put(MANAGERMATDETCONTROLRAWEDITFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlRawEditForRegionalPriceListAssignmentModelDescriptor.class);
            put(MANAGERMATDETCONTROLLOCKREPFORREGIONALPRICELISTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlLockRepForRegionalPriceListAssignmentModelDescriptor.class);



            // PriceListPlantAssignment RawCreate entry. The RawEdit and LockRep entries for this
            // scope are the last before ShowErrors.
            put(MANAGERMATDETCONTROLRAWCREATEFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS,ManagerMatDetControlRawCreateForPriceListPlantAssignmentModelDescriptor.class);

            // SoldTo RawCreate entry. The RawEdit, LockRep and Edit entries for SoldTo follow,
            // completing all four variants.
            put(MANAGERMATDETCONTROLRAWCREATEFORSOLDTOMODEL_MODEL_DS, ManagerMatDetControlRawCreateForSoldToModelDescriptor.class);

            put(MANAGERMATDETCONTROLRAWEDITFORSOLDTOMODEL_MODEL_DS, ManagerMatDetControlRawEditForSoldToModelDescriptor.class);
            put(MANAGERMATDETCONTROLLOCKREPFORSOLDTOMODEL_MODEL_DS, ManagerMatDetControlLockRepForSoldToModelDescriptor.class);
            put(MANAGERMATDETCONTROLEDITFORSOLDTOMODEL_MODEL_DS, ManagerMatDetControlEditForSoldToModelDescriptor.class);


            put(MANAGERMATDETCONTROLRAWEDITFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlRawEditForPriceListPlantAssignmentModelDescriptor.class);
            put(MANAGERMATDETCONTROLLOCKREPFORPRICELISTPLANTASSIGNMENTMODEL_MODEL_DS, ManagerMatDetControlLockRepForPriceListPlantAssignmentModelDescriptor.class);

            // Final entry, ShowErrors. A new descriptor needs both a constant above and a put here
            // before createTableDescriptor can build it.
            put(MANAGERMATDETCONTROLSHOWERRORSMODEL_MODEL_DS, ManagerMatDetControlShowErrorsModelDescriptor.class);


        }
    };



    /**
     * Builds a new descriptor for a registered name. For example, passing
     * MANAGERMATDETCONTROLSHOWERRORSMODEL_MODEL_DS finds
     * ManagerMatDetControlShowErrorsModelDescriptor, calls its String constructor with that same
     * string and returns the result; an identical second call returns another new object, since
     * nothing is cached. The checked exceptions come from reflection: NoSuchMethodException if
     * there is no public (String) constructor, InvocationTargetException wrapping whatever the
     * constructor throws, InstantiationException for an abstract class, and IllegalAccessException
     * when access is refused.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // get returns null both for an unknown name and for a null argument, because no key in the
        // map is null. Both cases take the else branch and throw IllegalArgumentException, which
        // is unchecked and not declared.
        Class c=descriptors.get(descriptorName);
        if(c!=null){
            // getConstructor finds only public constructors, so each registered class must declare
            // a public constructor taking exactly one String. Otherwise this line throws
            // NoSuchMethodException.
            Constructor<?> konstructor=c.getConstructor(String.class);
            // The lookup name itself is passed to the constructor, so each descriptor is created
            // with the key that selected it. Because the map type is raw, a registered class that
            // is not a TableModelDescriptor would fail here at the cast with ClassCastException.
            return (TableModelDescriptor) konstructor.newInstance(descriptorName);
        }
        else throw new IllegalArgumentException("Descriptor with name="+descriptorName+" doesn't exist!");
    }













}
