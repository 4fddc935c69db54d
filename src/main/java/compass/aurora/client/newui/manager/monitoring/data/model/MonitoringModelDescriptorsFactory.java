/*
 * Resolves a datasource name to a new TableModelDescriptor. The name is looked up in a fixed map
 * of descriptor classes, and the matching class is instantiated through its public constructor
 * taking a String, which receives the name itself. Every call builds a fresh descriptor.
 */
package compass.aurora.client.newui.manager.monitoring.data.model;

import compass.aurora.client.newui.manager.monitoring.data.model.descriptors.IDOCTrackModelDescriptor;
import compass.aurora.client.newui.manager.monitoring.data.model.descriptors.IdocsListPrefilterModelDescriptor;
import compass.aurora.client.newui.manager.monitoring.data.model.descriptors.PriceReprocessingModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the datasource names of the monitoring screens to descriptor classes and creates
 * descriptors from them by reflection.
 */
public class MonitoringModelDescriptorsFactory {

    public static final String IDOCTRACKMODEL_MODEL_DS = "IDOCTRACKMODEL_MODEL_DS";
    public static final String IDOCSLIST_PREFILTER_MODEL_MODEL_DS = "IDOCSLIST_PREFILTER_MODEL_MODEL_DS";
    public static final String PRICEREPROCESSINGMODEL_MODEL_DS = "PRICEREPROCESSINGMODEL_MODEL_DS";

    /**
     * Filled once in the static initializer and only read afterwards. Lookups are case-sensitive,
     * unlike the transformers' equalsIgnoreCase checks on the same names.
     */
    private static final Map<String, Class<? extends TableModelDescriptor>> descriptors = new HashMap<String, Class<? extends TableModelDescriptor>>();

    static {
        descriptors.put(IDOCTRACKMODEL_MODEL_DS, IDOCTrackModelDescriptor.class);
        descriptors.put(IDOCSLIST_PREFILTER_MODEL_MODEL_DS, IdocsListPrefilterModelDescriptor.class);
        descriptors.put(PRICEREPROCESSINGMODEL_MODEL_DS, PriceReprocessingModelDescriptor.class);
    }

    /**
     * The descriptor of the name, built through its constructor taking the name. Unknown names
     * throw IllegalArgumentException.
     */
    public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Example: PRICEREPROCESSINGMODEL_MODEL_DS yields new
        // PriceReprocessingModelDescriptor("PRICEREPROCESSINGMODEL_MODEL_DS").
        Class<? extends TableModelDescriptor> descriptorClass = descriptors.get(descriptorName);
        if (descriptorClass == null) {
            throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
        }
        // getConstructor finds only public constructors, so a descriptor class without a public
        // String constructor throws NoSuchMethodException.
        Constructor<? extends TableModelDescriptor> constructor = descriptorClass.getConstructor(String.class);
        // An exception thrown inside the descriptor's constructor arrives wrapped in
        // InvocationTargetException.
        return constructor.newInstance(descriptorName);
    }
}
