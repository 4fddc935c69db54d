/*
 * Keeps a fixed table from datasource name to descriptor class, filled once in the static
 * initializer and only read afterwards. createTableDescriptor looks a name up and builds a new
 * descriptor on every call, passing the name to the class's constructor. The three names that
 * share DistributorModelDescriptor therefore yield three separate instances, each carrying its own
 * name.
 */
package compass.aurora.client.newui.manager.salesman.data.model;

import compass.aurora.client.newui.data.model.descriptors.DistributorModelDescriptor;
import compass.aurora.client.newui.manager.salesman.data.model.descriptors.EditSalesmanModelDescriptor;
import compass.aurora.client.newui.manager.salesman.data.model.descriptors.SalesmanModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the datasource names of the salesman screens to descriptor classes and creates
 * descriptors from them by reflection. The three distributor grids (a salesman's distributors,
 * the free ones and the assigned ones) share the distributor columns.
 */
public class SalesmanModelDescriptorsFactory {

    public static final String SALESMANMODEL_MODEL_DS = "SALESMANMODEL_MODEL_DS";
    public static final String SALESMANFORMDISTRIBUTORMODEL_MODEL_DS = "SALESMANFORMDISTRIBUTORMODEL_MODEL_DS";
    public static final String EDITSALESMANMODEL_MODEL_DS = "EDITSALESMANMODEL_MODEL_DS";
    public static final String DISTRIBUTOR_MODEL_DS = "DISTRIBUTOR_MODEL_DS";
    public static final String ASSIGNED_DISTRIBUTOR_MODEL_DS = "ASSIGNED_DISTRIBUTOR_MODEL_DS";

    /**
     * Keys match exactly, case included, unlike the case-insensitive name comparisons in
     * SalesmanAssignDistributorsFormTransformer.
     */
    private static final Map<String, Class<? extends TableModelDescriptor>> descriptors = new HashMap<String, Class<? extends TableModelDescriptor>>();

    static {
        descriptors.put(SALESMANMODEL_MODEL_DS, SalesmanModelDescriptor.class);
        descriptors.put(SALESMANFORMDISTRIBUTORMODEL_MODEL_DS, DistributorModelDescriptor.class);
        descriptors.put(EDITSALESMANMODEL_MODEL_DS, EditSalesmanModelDescriptor.class);
        descriptors.put(DISTRIBUTOR_MODEL_DS, DistributorModelDescriptor.class);
        descriptors.put(ASSIGNED_DISTRIBUTOR_MODEL_DS, DistributorModelDescriptor.class);
    }

    /**
     * The descriptor of the name, built through its constructor taking the name. Unknown names
     * throw IllegalArgumentException.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<? extends TableModelDescriptor> descriptorClass = descriptors.get(descriptorName);
        if (descriptorClass == null) {
            throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
        }
        // Each mapped class needs a public constructor taking a String, or this throws
        // NoSuchMethodException; an exception thrown inside that constructor arrives wrapped in
        // InvocationTargetException. Example: ASSIGNED_DISTRIBUTOR_MODEL_DS gives a
        // DistributorModelDescriptor named ASSIGNED_DISTRIBUTOR_MODEL_DS.
        Constructor<? extends TableModelDescriptor> constructor = descriptorClass.getConstructor(String.class);
        return constructor.newInstance(descriptorName);
    }
}
