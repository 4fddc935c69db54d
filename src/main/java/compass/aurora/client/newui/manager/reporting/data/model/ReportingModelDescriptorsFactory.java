/*
 * Builds table descriptors by name: a static map ties each key constant to a descriptor class, and
 * createTableDescriptor creates a new instance of the class mapped to the requested key. The key
 * is also passed to that instance's one-String constructor, so each descriptor is created already
 * carrying the name it was requested under. To register a new descriptor it needs a key constant,
 * a map entry, and a public constructor that takes a single String. Unknown keys are rejected with
 * IllegalArgumentException rather than returning null.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEProductDetailHeaderModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEProductDetailItemModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEReportHeaderModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.DSEReportItemModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.InTransitArrivalDateModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.InTransitDistributorModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.IntransitItemModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.IntransitItemModelTotalDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.PushEventsDistributorModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.STADistributorModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.STARowModelDescriptor;
import compass.aurora.client.newui.manager.reporting.data.model.descriptors.WeekAmountModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ReportingModelDescriptorsFactory {
    /**
     * Each key's value is identical to its constant name, and callers should pass these constants
     * rather than literals, because lookup is an exact string match on the map key.
     */
    public static final String STADISTRIBUTORMODEL_MODEL_DS = "STADISTRIBUTORMODEL_MODEL_DS";
	public static final String STAROWMODEL_MODEL_DS = "STAROWMODEL_MODEL_DS";
	public static final String PUSHEVENTSTRIBUTORMODEL_MODEL_DS = "PUSHEVENTSTRIBUTORMODEL_MODEL_DS";
	public static final String WEEKAMOUNTMODEL_MODEL_DS = "WEEKAMOUNTMODEL_MODEL_DS";
	
	public static final String DSEREPORTHEADERMODEL_MODEL_DS = "DSEREPORTHEADERMODEL_MODEL_DS";
	public static final String DSEREPORTITEMMODEL_MODEL_DS = "DSEREPORTITEMMODEL_MODEL_DS";
	
	public static final String DSEPRODUCTDETAILHEADERMODEL_MODEL_DS = "DSEPRODUCTDETAILHEADERMODEL_MODEL_DS";
	public static final String DSEPRODUCTDETAILITEMMODEL_MODEL_DS = "DSEPRODUCTDETAILITEMMODEL_MODEL_DS";

    public static final String INTRANSITDISTRIBUTORMODEL_MODEL_DS = "INTRANSITDISTRIBUTORMODEL_MODEL_DS";
    public static final String INTRANSITITEMMODEL_MODEL_DS = "INTRANSITITEMMODEL_MODEL_DS";
    public static final String INTRANSITITEMMODEL_MODEL_TOTAL_DS = "INTRANSITITEMMODEL_MODEL_TOTAL_DS";

    public static final String INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS = "INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS";

    /**
     * The map is filled once in an instance initializer of an anonymous HashMap subclass, which is
     * why "serial" is suppressed; raw Class values are used, so the compiler does not check that
     * entries are descriptor types.
     */
    @SuppressWarnings({ "rawtypes", "serial" })
	private static final Map<String, Class> descriptors = new HashMap<String, Class>() {{
    	put(STAROWMODEL_MODEL_DS, STARowModelDescriptor.class);
    	put(STADISTRIBUTORMODEL_MODEL_DS, STADistributorModelDescriptor.class);
    	put(WEEKAMOUNTMODEL_MODEL_DS, WeekAmountModelDescriptor.class);
    	put(PUSHEVENTSTRIBUTORMODEL_MODEL_DS, PushEventsDistributorModelDescriptor.class);
    	
    	put(DSEREPORTHEADERMODEL_MODEL_DS, DSEReportHeaderModelDescriptor.class);
    	put(DSEREPORTITEMMODEL_MODEL_DS, DSEReportItemModelDescriptor.class);
    	
    	put(DSEPRODUCTDETAILHEADERMODEL_MODEL_DS, DSEProductDetailHeaderModelDescriptor.class);
    	put(DSEPRODUCTDETAILITEMMODEL_MODEL_DS, DSEProductDetailItemModelDescriptor.class);

        put(INTRANSITDISTRIBUTORMODEL_MODEL_DS, InTransitDistributorModelDescriptor.class);
        put(INTRANSITITEMMODEL_MODEL_DS, IntransitItemModelDescriptor.class);
        put(INTRANSITITEMMODEL_MODEL_TOTAL_DS, IntransitItemModelTotalDescriptor.class);

        put(INTRANSITARRIVALDATEMODEL_MODEL_LIST_DS, InTransitArrivalDateModelDescriptor.class);
    }};

    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    	// A name with no entry, including null, gets null back from the map and falls through to
    	// the IllegalArgumentException below.
    	Class descriptorClass = descriptors.get(descriptorName);
    	if (descriptorClass != null) {
			// getConstructor only finds a public constructor whose sole parameter is String; a
			// mapped class without one makes this throw NoSuchMethodException to the caller.
			Constructor konstructor = descriptorClass.getConstructor(String.class);
    		// Every call creates a new instance, so descriptors that keep mutable state, such as
    		// week data or renamed headers, are not shared between callers; an exception thrown
    		// inside the constructor reaches the caller wrapped in InvocationTargetException.
    		TableModelDescriptor descriptor = (TableModelDescriptor) konstructor.newInstance(descriptorName);
    		return descriptor;
        }
        else {
        	// For example, asking for "UNKNOWN" fails with the message "Descriptor with
        	// name=UNKNOWN doesn't exist!".
        	throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    	}
    }
}
