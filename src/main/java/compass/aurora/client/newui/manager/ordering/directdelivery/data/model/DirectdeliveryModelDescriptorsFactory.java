/*
 * Maps descriptor names to descriptor classes in one static table and turns a name into a new
 * descriptor instance on each call. createTableDescriptor looks the class up, finds its public
 * one-argument String constructor and calls it with the same name, so the descriptor receives the
 * name it was asked for. The table is filled once when the class is initialised and is only read
 * afterwards.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DDHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DDTemplateModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DirectDeliveryDistributorModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DirectDeliveryFilterHeaderModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DirectDeliveryFilterModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.DirectDeliveryFilterShortModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.ProductModelDescriptor;
import compass.aurora.client.newui.manager.ordering.directdelivery.data.model.descriptors.StorageLocationModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the direct delivery screens' table descriptors by name. Each name maps to a descriptor
 * class, and every call creates a new instance by reflection; the name is also the name of the
 * datasource the transformers make for the descriptor.
 */
public class DirectdeliveryModelDescriptorsFactory {

    /**
     * Each constant's value equals its own identifier, and the same string is both the lookup key
     * and the argument handed to the descriptor's constructor.
     */
    public static final String DDTEMPLATEMODEL_MODEL_DS = "DDTEMPLATEMODEL_MODEL_DS";
    public static final String DDHEADERMODEL_MODEL_DS = "DDHEADERMODEL_MODEL_DS";
    public static final String STORAGELOCATIONMODEL_MODEL_DS = "STORAGELOCATIONMODEL_MODEL_DS";
    public static final String PRODUCTMODEL_MODEL_DS = "PRODUCTMODEL_MODEL_DS";

    public static final String DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS = "DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS";
    public static final String DIRECTDELIVERYFILTERMODEL_MODEL_DS = "DIRECTDELIVERYFILTERMODEL_MODEL_DS";
    public static final String DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS = "DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS";
    public static final String DIRECTDELIVERYFILTERSHORTMODEL_MODEL_DS = "DIRECTDELIVERYFILTERSHORTMODEL_MODEL_DS";

    /**
     * Double-brace initialisation: an anonymous HashMap subclass whose instance block runs the
     * puts once, when the class is initialised. Adding a descriptor means adding a constant and a
     * put here.
     */
    private static final Map<String, Class> descriptors = new HashMap<String, Class>() {{
        put(DDTEMPLATEMODEL_MODEL_DS, DDTemplateModelDescriptor.class);
        put(DDHEADERMODEL_MODEL_DS, DDHeaderModelDescriptor.class);
        put(STORAGELOCATIONMODEL_MODEL_DS, StorageLocationModelDescriptor.class);
        put(PRODUCTMODEL_MODEL_DS, ProductModelDescriptor.class);

        put(DIRECTDELIVERYDISTRIBUTORMODEL_MODEL_DS, DirectDeliveryDistributorModelDescriptor.class);
        put(DIRECTDELIVERYFILTERMODEL_MODEL_DS, DirectDeliveryFilterModelDescriptor.class);
        put(DIRECTDELIVERYFILTERHEADERMODEL_MODEL_DS, DirectDeliveryFilterHeaderModelDescriptor.class);
        put(DIRECTDELIVERYFILTERSHORTMODEL_MODEL_DS, DirectDeliveryFilterShortModelDescriptor.class);
    }};

    /**
     * A new descriptor for the name, made through the class's public (String) constructor.
     *
     * @throws IllegalArgumentException for a name the factory does not know, null included
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // HashMap.get returns null both for an unknown name and for null, since no null key was
        // put, so both cases reach the exception below.
        Class c = descriptors.get(descriptorName);
        if (c != null) {
            // getConstructor finds only a public constructor taking exactly one String; a class
            // without one makes this throw NoSuchMethodException.
            Constructor konstructor = c.getConstructor(String.class);
            // For example, STORAGELOCATIONMODEL_MODEL_DS yields new
            // StorageLocationModelDescriptor("STORAGELOCATIONMODEL_MODEL_DS"); an exception thrown
            // inside the constructor arrives wrapped in InvocationTargetException.
            return (TableModelDescriptor) konstructor.newInstance(descriptorName);
        }
        throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    }
}
