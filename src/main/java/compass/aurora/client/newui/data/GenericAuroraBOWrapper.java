/*
 * Builds client data models from business objects by reflection, driven by a POJODescriptor. For
 * each object it constructs the model with the object's id, then copies every descriptor entry
 * from a getter on the object to a setter on the model. Nested descriptors read from an object
 * reached through a named getter, or from the same object when no name is given. Setter lookup
 * runs in two passes: it first looks for a setter that takes the value unchanged, then one that
 * takes it after conversion. Getters, setters or nested objects that are not found are skipped
 * without error.
 */
package compass.aurora.client.newui.data;

import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptor;
import compass.aurora.client.newui.data.model.pojodescriptors.POJODescriptorEntry;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.OID;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Converts business objects into data models by their POJODescriptor: the model class is made
 * through its (int id) constructor with the object's OID, then every descriptor entry copies one
 * property of the object into one property of the model. Wrappers of single screens extend this
 * class and build their models by hand.
 *
 * <p>A property the object or the model does not have is left out, so one descriptor serves
 * objects that carry only part of its properties. Values are passed as they are when the setter
 * accepts them; an OID goes into an int/Integer setter as its number, and anything goes into a
 * String setter as its text.</p>
 */
public class GenericAuroraBOWrapper {

	/**
	 * With no descriptor, models are built with their id and nothing else copied.
	 */
	private POJODescriptor descriptor;

	public POJODescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(POJODescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/**
	 * Builds the model of the given class from the object. A null object gives null.
	 */
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
		if (bo == null) {
			return null;
		}
		// The model gets the object's OID as an int through its public (int) constructor; a class
		// without one throws NoSuchMethodException.
		DataModel model = (DataModel) newInstance(dataModelClassName, bo.getOidAsInt());
		if (descriptor != null) {
			copy(bo, model, descriptor);
		}
		return model;
	}

	/**
	 * Builds the model list of the given class, one model per element, each of the class the list
	 * names in getItemClassName. A null list gives an empty model list.
	 */
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		// A null list still gives a model list, constructed with OID.POSITIVE's int as its id.
		DataModelList list = (DataModelList) newInstance(dataModelListClassName,
				boList != null ? boList.getOidAsInt() : OID.POSITIVE.toInt());
		if (boList == null) {
			return list;
		}
		// The element class comes from the new list itself, so every element is built as that one
		// class.
		String itemClassName = list.getItemClassName();
		for (BusinessObject bo : boList) {
			DataModel model;
			// convertToDataModel declares Exception, so the reflective and runtime exceptions are
			// rethrown unchanged, and any other is wrapped in InvocationTargetException to fit
			// this method's throws clause.
			try {
				model = convertToDataModel(bo, itemClassName);
			} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
					| InvocationTargetException | InstantiationException | RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new InvocationTargetException(e, e.getMessage());
			}
			// Null elements of the list give null models and are left out, so the model list can
			// be shorter than the object list.
			if (model != null) {
				list.add(model);
			}
		}
		return list;
	}

	/**
	 * Makes an object of the named class through its public (int) constructor.
	 */
	protected static Object newInstance(String className, int id) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
		// Loaded by name with the defining loader of this class; an unknown name throws
		// ClassNotFoundException.
		Class<?> cls = Class.forName(className);
		Constructor<?> constructor = cls.getConstructor(int.class);
		return constructor.newInstance(id);
	}

	/**
	 * Copies the entries of the descriptor, then those of its nested descriptors, from the
	 * source object into the target.
	 */
	protected static void copy(Object source, Object target, POJODescriptor descriptor)
			throws IllegalAccessException, InvocationTargetException {
		// A nested getter that returned null ends the copy for that branch, and the target keeps
		// whatever values it already had.
		if (source == null) {
			return;
		}
		for (POJODescriptorEntry entry : descriptor.getEntries()) {
			Method getter = findGetter(source.getClass(), entry.getBoProperty());
			if (getter == null) {
				continue;
			}
			// The boolean from setProperty is ignored, so a model without the setter silently
			// misses the value.
			setProperty(target, entry.getModelProperty(), getter.invoke(source));
		}
		for (POJODescriptor nested : descriptor.getDescriptors()) {
			String objectName = nested.getObjectName();
			Object nestedSource = source;
			// A nested descriptor without an object name reads from the same source; with a name,
			// a missing getter makes the source null and the branch copies nothing.
			if (objectName != null && !objectName.isEmpty()) {
				Method getter = findGetter(source.getClass(), objectName);
				nestedSource = getter == null ? null : getter.invoke(source);
			}
			copy(nestedSource, target, nested);
		}
	}

	/**
	 * The public no-argument get&lt;property&gt; or is&lt;property&gt; method, or null. A property
	 * named as a flag ("IsActive", "isDD") is also read with the flag's own getter (isActive(),
	 * getActive(), isDD()).
	 */
	protected static Method findGetter(Class<?> cls, String property) {
		java.util.List<String> names = new java.util.ArrayList<String>();
		names.add("get" + property);
		names.add("is" + property);
		// For "IsActive" the names tried are getIsActive, isIsActive, isActive, getActive; "issue"
		// adds nothing, because its third character is not upper case.
		if (property.length() > 2 && (property.startsWith("is") || property.startsWith("Is"))
				&& Character.isUpperCase(property.charAt(2))) {
			names.add("is" + property.substring(2));
			names.add("get" + property.substring(2));
		}
		for (String name : names) {
			try {
				Method m = cls.getMethod(name);
				// A void method of the same name cannot supply a value, so the next name is tried.
				if (m.getReturnType() != void.class) {
					return m;
				}
			} catch (NoSuchMethodException e) {
				// try the next name
			}
		}
		return null;
	}

	/**
	 * Writes the value with the first public one-argument set&lt;property&gt; method able to take it.
	 * Returns false when the target has no such setter. A null value is not written into a
	 * primitive setter.
	 */
	protected static boolean setProperty(Object target, String property, Object value)
			throws IllegalAccessException, InvocationTargetException {
		String name = "set" + property;
		// The first pass takes a setter that accepts the value as it is, the second one converts.
		for (int pass = 0; pass < 2; pass++) {
			// getMethods returns methods in no set order, so when two overloads both accept the
			// value in the same pass, which one is called is not fixed.
			for (Method m : target.getClass().getMethods()) {
				if (!m.getName().equals(name) || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers())) {
					continue;
				}
				Class<?> type = m.getParameterTypes()[0];
				// Pass 0 accepts null or an instance of the boxed parameter type, so an Integer
				// fits setX(int). Pass 1 converts: an OID into setId(int) fails pass 0 and goes in
				// as toInt() in pass 1.
				Object converted = pass == 0 ? (value == null || box(type).isInstance(value) ? value : NOT_CONVERTIBLE)
						: convert(value, type);
				// Invoking a primitive setter with null would throw, so null is treated as not
				// convertible for it.
				if (converted == null && type.isPrimitive()) {
					converted = NOT_CONVERTIBLE;
				}
				if (converted != NOT_CONVERTIBLE) {
					m.invoke(target, converted);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A private sentinel, because null is a real value that can be written into an object setter.
	 */
	private static final Object NOT_CONVERTIBLE = new Object();

	/**
	 * Returns the value ready for a parameter of the type, or NOT_CONVERTIBLE. For example,
	 * Integer 7 into a String setter gives "7", and an OID into a long setter gives its int
	 * widened.
	 */
	static Object convert(Object value, Class<?> type) {
		if (value == null) {
			return type.isPrimitive() ? NOT_CONVERTIBLE : null;
		}
		Class<?> boxed = box(type);
		if (boxed.isInstance(value)) {
			return value;
		}
		if (value instanceof OID) {
			if (boxed == Integer.class) {
				return ((OID) value).toInt();
			}
			if (boxed == Long.class) {
				return (long) ((OID) value).toInt();
			}
		}
		if (type == String.class) {
			return value.toString();
		}
		return NOT_CONVERTIBLE;
	}

	/**
	 * Needed because Class.isInstance is always false for a primitive class, so int.class must be
	 * checked as Integer.class.
	 */
	private static Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) return Integer.class;
		if (type == boolean.class) return Boolean.class;
		if (type == long.class) return Long.class;
		if (type == double.class) return Double.class;
		if (type == float.class) return Float.class;
		if (type == short.class) return Short.class;
		if (type == byte.class) return Byte.class;
		if (type == char.class) return Character.class;
		return type;
	}
}
