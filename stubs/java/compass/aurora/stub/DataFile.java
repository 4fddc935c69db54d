/*
 * A plain stand-in for the Aurora server, for running and testing the client without it.
 * Not the server: it keeps business objects in memory and answers the client's storage calls
 * from them.
 */
package compass.aurora.stub;

import compass.aurora.business.User;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the stand-in's data file: business objects and sign-in logins, in blocks.
 *
 * <pre>
 * # a comment
 * [Region 1]                       class (simple names are in compass.aurora.business) and OID
 * Name = Центральный               property = value, set through setName (or the field name)
 * SapCode = R01
 *
 * [Distributor 101]
 * Region = @Region 1               a reference to another object of the file
 * Addresses = @Address 201, @Address 202   a list property gets the objects in its list class
 * Items = @Region 1, @Region 2             a List property (or a list object's own items) too
 * BillTo =                         an empty value leaves the property unset
 *
 * [Login ivanov]                   a sign-in name
 * Password = secret
 * User = @Distributor 101          the user this login signs in
 * </pre>
 *
 * Values are converted to the setter's type: String, int/long/double/boolean (true/false or
 * 1/0) and their wrappers, OID, an enum constant's name, or any class with a constructor taking
 * one String (AuDate, UserRights...). References are resolved after the whole file is read, so
 * their order does not matter.
 */
public class DataFile {

	/** The package of class names given without one. */
	public static final String DEFAULT_PACKAGE = "compass.aurora.business.";

	/** A sign-in login of the file. */
	public static class Login {
		public final String userName;
		public final String password;
		public final User user;

		Login(String userName, String password, User user) {
			this.userName = userName;
			this.password = password;
			this.user = user;
		}
	}

	private final List<BusinessObject> objects = new ArrayList<BusinessObject>();
	private final Map<String, Login> logins = new LinkedHashMap<String, Login>();

	/** The objects of the file, in its order. */
	public List<BusinessObject> getObjects() {
		return objects;
	}

	/** The logins of the file by user name. */
	public Map<String, Login> getLogins() {
		return logins;
	}

	/** Reads one data file, or every *.txt file of a folder in name order as one file. */
	public static DataFile read(Path path) throws IOException {
		if (Files.isDirectory(path)) {
			StringBuilder all = new StringBuilder();
			try (java.util.stream.Stream<Path> files = Files.list(path)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".txt")).sorted()::iterator) {
					all.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).append('\n');
				}
			}
			return read(new java.io.StringReader(all.toString()), path.toString());
		}
		try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
			return read(reader, path.toString());
		}
	}

	/**
	 * @param source the file's name, for error messages
	 * @throws IOException on a reading error or any fault in the file, with its line number
	 */
	public static DataFile read(Reader reader, String source) throws IOException {
		DataFile file = new DataFile();
		BufferedReader in = new BufferedReader(reader);
		List<Block> blocks = new ArrayList<Block>();
		Block block = null;
		String line;
		int lineNumber = 0;
		while ((line = in.readLine()) != null) {
			lineNumber++;
			String text = line.trim();
			if (text.isEmpty() || text.startsWith("#")) {
				continue;
			}
			if (text.startsWith("[") && text.endsWith("]")) {
				String[] head = text.substring(1, text.length() - 1).trim().split("\\s+");
				if (head.length != 2) {
					throw fault(source, lineNumber, "a block starts with [Class OID] or [Login name]");
				}
				block = new Block(head[0], head[1], lineNumber);
				blocks.add(block);
				continue;
			}
			int eq = text.indexOf('=');
			if (block == null || eq <= 0) {
				throw fault(source, lineNumber, "expected Property = value inside a block");
			}
			block.properties.put(text.substring(0, eq).trim(), new Value(text.substring(eq + 1).trim(), lineNumber));
		}

		// First every object, so that references can be resolved in any order.
		Map<String, BusinessObject> byKey = new LinkedHashMap<String, BusinessObject>();
		for (Block b : blocks) {
			if (b.isLogin()) {
				continue;
			}
			try {
				Class<?> type = classFor(b.className);
				OID oid = new OID(b.key);
				BusinessObject bo = newObject(type, oid);
				if (byKey.put(key(type.getName(), oid), bo) != null) {
					throw fault(source, b.line, "the object " + b.className + " " + b.key + " is given twice");
				}
				file.objects.add(bo);
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw fault(source, b.line, "cannot make " + b.className + " " + b.key + ": " + e);
			}
		}
		int objectIndex = 0;
		for (Block b : blocks) {
			if (b.isLogin()) {
				Value password = b.properties.get("Password");
				Value user = b.properties.get("User");
				if (password == null || user == null) {
					throw fault(source, b.line, "a login needs Password and User");
				}
				Object target;
				try {
					target = resolve(user.text, User.class, byKey, source, user.line);
				} catch (IOException e) {
					throw e;
				} catch (Exception e) {
					throw fault(source, user.line, "bad User: " + e);
				}
				file.logins.put(b.key, new Login(b.key, password.text, (User) target));
				continue;
			}
			BusinessObject bo = file.objects.get(objectIndex++);
			for (Map.Entry<String, Value> property : b.properties.entrySet()) {
				Value value = property.getValue();
				try {
					setProperty(bo, property.getKey(), value.text, byKey, source, value.line);
				} catch (IOException e) {
					throw e;
				} catch (Exception e) {
					throw fault(source, value.line, "cannot set " + property.getKey() + ": " + e);
				}
			}
		}
		return file;
	}

	/**
	 * The class for a name of the file: a full name, or a simple name in compass.aurora.business.
	 */
	public static Class<?> classFor(String name) throws ClassNotFoundException {
		if (name.indexOf('.') < 0) {
			return Class.forName(DEFAULT_PACKAGE + name);
		}
		return Class.forName(name);
	}

	/**
	 * A new business object of the class with the OID, made by its simplest public
	 * constructor.
	 */
	public static BusinessObject newObject(Class<?> type, OID oid) throws ReflectiveOperationException {
		if (!BusinessObject.class.isAssignableFrom(type)) {
			throw new ClassCastException(type.getName() + " is not a business object");
		}
		// The public constructor with the fewest parameters: the OID for an OID parameter, empty
		// values (null, 0, false) for the others; the properties are set afterwards.
		Constructor<?> fewest = null;
		for (Constructor<?> constructor : type.getConstructors()) {
			if (fewest == null || constructor.getParameterCount() < fewest.getParameterCount()) {
				fewest = constructor;
			}
		}
		if (fewest == null) {
			throw new NoSuchMethodException(type.getName() + " has no public constructor");
		}
		Class<?>[] parameterTypes = fewest.getParameterTypes();
		Object[] arguments = new Object[parameterTypes.length];
		for (int i = 0; i < parameterTypes.length; i++) {
			arguments[i] = emptyValue(parameterTypes[i], oid);
		}
		BusinessObject bo = (BusinessObject) fewest.newInstance(arguments);
		bo.setOid(oid);
		return bo;
	}

	private static Object emptyValue(Class<?> type, OID oid) {
		if (type == OID.class) {
			return oid;
		}
		if (type == boolean.class) {
			return Boolean.FALSE;
		}
		if (type == char.class) {
			return Character.valueOf('\0');
		}
		if (type.isPrimitive()) {
			// (Object) keeps the boxes apart: a mixed conditional would promote them all to Double
			return type == long.class ? (Object) Long.valueOf(0) : type == double.class ? (Object) Double.valueOf(0)
					: type == float.class ? (Object) Float.valueOf(0) : type == short.class ? (Object) Short.valueOf((short) 0)
					: type == byte.class ? (Object) Byte.valueOf((byte) 0) : (Object) Integer.valueOf(0);
		}
		return null;
	}

	private static void setProperty(BusinessObject bo, String name, String text, Map<String, BusinessObject> byKey,
			String source, int line) throws Exception {
		Method setter = findSetter(bo.getClass(), name);
		if (setter != null) {
			Class<?> type = setter.getParameterTypes()[0];
			setter.invoke(bo, convert(text, type, byKey, source, line));
			return;
		}
		Field field = findField(bo.getClass(), name);
		if (field == null) {
			throw fault(source, line, bo.getClass().getSimpleName() + " has no property " + name);
		}
		field.setAccessible(true);
		field.set(bo, convert(text, field.getType(), byKey, source, line));
	}

	private static Method findSetter(Class<?> type, String name) {
		String setterName = "set" + name;
		Method found = null;
		for (Method method : type.getMethods()) {
			if (method.getName().equalsIgnoreCase(setterName) && method.getParameterCount() == 1
					&& !Modifier.isStatic(method.getModifiers())) {
				// A class's own setter goes before one it inherits under the same name with another
				// type (Claim.setState(int) before BusinessObject.setState(BusinessObjectState)).
				if (found == null || (found.getDeclaringClass() != method.getDeclaringClass()
						&& found.getDeclaringClass().isAssignableFrom(method.getDeclaringClass()))) {
					found = method;
				}
			}
		}
		return found;
	}

	private static Field findField(Class<?> type, String name) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getName().equalsIgnoreCase(name) && !Modifier.isStatic(field.getModifiers())) {
					return field;
				}
			}
		}
		return null;
	}

	/**
	 * The value of a property's text for its type.
	 */
	static Object convert(String text, Class<?> type, Map<String, BusinessObject> byKey, String source, int line)
			throws Exception {
		if (text.isEmpty() && !type.isPrimitive() && type != String.class) {
			return null;
		}
		if (BusinessObjectList.class.isAssignableFrom(type) && text.startsWith("@")) {
			if (text.indexOf(',') < 0) {
				// One reference to an object that is itself of the list type (a report, a day) is
				// that object, not a list holding it.
				Object single = resolve(text.trim(), BusinessObject.class, byKey, source, line);
				if (type.isInstance(single)) {
					return single;
				}
			}
			BusinessObjectList list = (BusinessObjectList) type.getConstructor().newInstance();
			for (String item : text.split(",")) {
				list.add((BusinessObject) resolve(item.trim(), BusinessObject.class, byKey, source, line));
			}
			return list;
		}
		if (java.util.Collection.class.isAssignableFrom(type) && type.isAssignableFrom(ArrayList.class)
				&& text.startsWith("@")) {
			// A plain list property (List, Collection) gets the referenced objects in their order.
			List<Object> list = new ArrayList<Object>();
			for (String item : text.split(",")) {
				list.add(resolve(item.trim(), BusinessObject.class, byKey, source, line));
			}
			return list;
		}
		if (text.startsWith("@")) {
			return resolve(text, type, byKey, source, line);
		}
		if (type == String.class) {
			return text;
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(text);
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(text);
		}
		if (type == double.class || type == Double.class) {
			return Double.valueOf(text);
		}
		if (type == boolean.class || type == Boolean.class) {
			if (text.equalsIgnoreCase("true") || text.equals("1")) {
				return Boolean.TRUE;
			}
			if (text.equalsIgnoreCase("false") || text.equals("0")) {
				return Boolean.FALSE;
			}
			throw fault(source, line, "not a boolean: " + text);
		}
		if (type == OID.class) {
			return new OID(text);
		}
		if (type.isEnum()) {
			for (Object constant : type.getEnumConstants()) {
				if (((Enum<?>) constant).name().equalsIgnoreCase(text)) {
					return constant;
				}
			}
			throw fault(source, line, "no " + type.getSimpleName() + " " + text);
		}
		Constructor<?> fromString = type.getConstructor(String.class);
		return fromString.newInstance(text);
	}

	private static Object resolve(String reference, Class<?> type, Map<String, BusinessObject> byKey, String source,
			int line) throws Exception {
		String[] parts = reference.substring(reference.startsWith("@") ? 1 : 0).trim().split("\\s+");
		if (parts.length != 2) {
			throw fault(source, line, "a reference is @Class OID: " + reference);
		}
		BusinessObject bo = byKey.get(key(classFor(parts[0]).getName(), new OID(parts[1])));
		if (bo == null) {
			throw fault(source, line, "no object " + parts[0] + " " + parts[1] + " in the file");
		}
		if (!type.isInstance(bo)) {
			throw fault(source, line, reference + " is not a " + type.getSimpleName());
		}
		return bo;
	}

	private static String key(String className, OID oid) {
		return className + "#" + oid;
	}

	private static IOException fault(String source, int line, String message) {
		return new IOException(source + ":" + line + ": " + message);
	}

	private static final class Block {
		final String className;
		final String key;
		final int line;
		final Map<String, Value> properties = new LinkedHashMap<String, Value>();

		Block(String className, String key, int line) {
			this.className = className;
			this.key = key;
			this.line = line;
		}

		boolean isLogin() {
			return className.equals("Login");
		}
	}

	private static final class Value {
		final String text;
		final int line;

		Value(String text, int line) {
			this.text = text;
			this.line = line;
		}
	}

}
