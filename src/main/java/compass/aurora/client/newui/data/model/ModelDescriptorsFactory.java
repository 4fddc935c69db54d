/*
 * Maps descriptor names to descriptor classes in a static table filled once when the class loads.
 * createTableDescriptor looks the name up and reflectively calls that class's public (String)
 * constructor with the same name. Two names may share a class: both filter search list names map
 * to NameListModelDescriptor and give descriptors that differ only by name. Adding a descriptor
 * means adding a put line and making sure its class has a public (String) constructor.
 */
package compass.aurora.client.newui.data.model;

import compass.aurora.client.newui.FiltersGroupDescriptor;
import compass.aurora.client.newui.data.model.descriptors.AddressModelDescriptor;
import compass.aurora.client.newui.data.model.descriptors.DistributorModelDescriptor;
import compass.aurora.client.newui.data.model.descriptors.ProductListItemModelDescriptor;
import compass.aurora.client.newui.data.model.descriptors.StringModelDescriptor;
import compass.aurora.client.newui.manager.masterdata.data.model.descriptors.NameListModelDescriptor;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the table descriptors shared by several areas, by name. Every call makes a new
 * descriptor through its (String name) constructor, named with the given name. The plant and
 * price list type search lists hold the models of this package and show them by name, as the
 * fields that pick from them do.
 */
public class ModelDescriptorsFactory {

	public static final String DISTRIBUTOR_MODEL_DS = "DISTRIBUTOR_MODEL_DS";
	public static final String ADDRESS_MODEL_DS = "ADDRESS_MODEL_DS";
	public static final String SINGLE_FILTER_MODEL_DS = "SINGLE_FILTER_MODEL_DS";
	public static final String STRINGMODEL_MODEL_DS = "STRINGMODEL_MODEL_DS";
	public static final String PRODUCT_LIST_ITEM_MODEL_DS = "PRODUCT_LIST_ITEM_MODEL_DS";

	/**
	 * Written only in the static block below and only read afterwards.
	 */
	private static final Map<String, Class<? extends TableModelDescriptor>> descriptors = new HashMap<String, Class<? extends TableModelDescriptor>>();

	static {
		descriptors.put(DISTRIBUTOR_MODEL_DS, DistributorModelDescriptor.class);
		descriptors.put(ADDRESS_MODEL_DS, AddressModelDescriptor.class);
		descriptors.put(SINGLE_FILTER_MODEL_DS, FiltersGroupDescriptor.class);
		descriptors.put(STRINGMODEL_MODEL_DS, StringModelDescriptor.class);
		descriptors.put(PRODUCT_LIST_ITEM_MODEL_DS, ProductListItemModelDescriptor.class);
		descriptors.put(MatdetcontrolModelDescriptorsFactory.PLANT_FILTER_SEARCH_LIST_DS, NameListModelDescriptor.class);
		descriptors.put(MatdetcontrolModelDescriptorsFactory.PRICELIST_TYPE_FILTER_SEARCH_LIST_DS, NameListModelDescriptor.class);
	}

	/**
	 * No instances: everything is static.
	 */
	private ModelDescriptorsFactory() {
	}

	/**
	 * A new descriptor of the given name.
	 *
	 * @throws IllegalArgumentException for a name this factory does not know
	 */
	public static TableModelDescriptor createTableDescriptor(String descriptorName) throws IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException {
		// A null name is rejected the same way as an unknown one instead of being looked up.
		Class<? extends TableModelDescriptor> c = descriptorName == null ? null : descriptors.get(descriptorName);
		if (c == null) {
			throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
		}
		// getConstructor finds only public constructors, so a class without a public (String) one
		// throws NoSuchMethodException. An exception thrown inside the constructor arrives wrapped
		// in InvocationTargetException.
		Constructor<? extends TableModelDescriptor> constructor = c.getConstructor(String.class);
		return constructor.newInstance(descriptorName);
	}
}
