/*
 * A plain stand-in for the Aurora server, for running and testing the client without it.
 * Not the server: it keeps business objects in memory and answers the client's storage calls
 * from them.
 */
package compass.aurora.stub;

import compass.aurora.business.User;
import compass.aurora.service.StorageCall;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's objects and its answers to the client's calls. Objects are kept by class and
 * OID: those of the data file and those the client saves or creates.
 * <ul>
 * <li>GET by OID gives the object of the class with that OID; by criteria, the first object of the
 * class whose properties match every criterion the class has (criteria naming no property of the
 * class are not looked at); with neither, the first object of the class.</li>
 * <li>A list class (BusinessObjectList named Item + "List") that has no object of its own is made
 * of the matching items of its item class.</li>
 * <li>Criteria that only restate a property of an object another criterion names by its OID
 * ("SapCode" = "RU01" beside "SalesOrganizationId" = 12031) are not matched against the objects
 * asked for.</li>
 * <li>LOGIN checks the name and password against the data file's logins and gives the user with a
 * new session number; every other call needs a session number given by LOGIN.</li>
 * </ul>
 */
public class StubStore {

	/** The first OID given to new objects; the data file uses smaller ones. */
	private static final int FIRST_NEW_OID = 100000;

	private final Map<String, Map<OID, BusinessObject>> objects = new LinkedHashMap<String, Map<OID, BusinessObject>>();
	private final Map<String, DataFile.Login> logins;
	private final Map<String, User> sessions = new LinkedHashMap<String, User>();
	private int nextOid = FIRST_NEW_OID;

	public StubStore(DataFile data) {
		for (BusinessObject bo : data.getObjects()) {
			put(bo);
			nextOid = Math.max(nextOid, bo.getOidAsInt() + 1);
		}
		this.logins = data.getLogins();
	}

	/**
	 * The answer to one call: the result, or the AuException to give back.
	 *
	 * @param session the session number the call came with, or null
	 */
	public synchronized Object answer(StorageCall call, String session) {
		try {
			if (call.getOperation() == StorageCall.Operation.LOGIN) {
				String[] credentials = (String[]) call.getArgument();
				return login(credentials[0], credentials[1]);
			}
			if (session == null || !sessions.containsKey(session)) {
				throw new AuErrorException("Сеанс не открыт: войдите в систему");
			}
			String className = call.getClassName();
			Object argument = call.getArgument();
			switch (call.getOperation()) {
			case GET:
				return get(className, argument);
			case SAVE:
			case SEND:
				return save((BusinessObject) argument);
			case CREATE:
				return create(className, (AuCriteria) argument);
			case DELETE:
				return Integer.valueOf(delete(className, argument));
			case UNLOCK:
				// An unlocked object may be changed again (as a locked stock report).
				setIfPossible(find(className, (OID) argument), "Editable", Boolean.TRUE);
				return null;
			case NEXT_OID:
				return newOid();
			default:
				throw new AuErrorException("Неизвестный запрос " + call.getOperation());
			}
		} catch (AuException e) {
			return e;
		} catch (RuntimeException e) {
			return new AuErrorException("Ошибка сервера при " + call + ": " + e, e);
		}
	}

	/**
	 * The user of the login with a new session number in its account.
	 *
	 * @throws AuErrorException for an unknown name or a wrong password
	 */
	User login(String userName, String password) throws AuException {
		DataFile.Login login = userName == null ? null : logins.get(userName);
		if (login == null || !login.password.equals(password)) {
			throw new AuErrorException("Неверное имя пользователя или пароль");
		}
		User user = login.user;
		String session = UUID.randomUUID().toString();
		if (user.getUserAccount() != null) {
			user.getUserAccount().setSessionNumber(session);
		}
		sessions.put(session, user);
		return user;
	}

	BusinessObject get(String className, Object argument) throws AuException {
		if (argument instanceof OID) {
			OID oid = (OID) argument;
			Map<OID, BusinessObject> ofClass = objects.get(className);
			if (ofClass != null && ofClass.containsKey(oid)) {
				return ofClass.get(oid);
			}
			if (ofClass == null && itemClass(className) != null) {
				// A whole list is read under its own OID (OID.POSITIVE for a catalogue).
				return makeList(className, null);
			}
			throw new ObjectNotFoundException(className, oid);
		}
		AuCriteria criteria = withoutRestated((AuCriteria) argument);
		if (namesQuery(criteria) && itemClass(className + "List") != null) {
			// (A16) A criterion with a dotted name is a named query of the server (as
			// "news.groups.filter" = "allGroups"): it answers the list of the class's objects,
			// matched by the other criteria.
			return makeList(className + "List", criteria);
		}
		for (BusinessObject bo : objectsOf(className)) {
			if (matches(bo, criteria, false)) {
				return bo;
			}
		}
		if (objectsOf(className).isEmpty() && itemClass(className) != null) {
			return makeList(className, criteria);
		}
		throw new ObjectNotFoundException(className, criteria == null ? "" : criteria);
	}

	/**
	 * Whether a criterion's name has a dot: a named query of the server, not a property.
	 */
	private static boolean namesQuery(AuCriteria criteria) {
		if (criteria != null) {
			for (String name : criteria.getCriteria().keySet()) {
				if (name.indexOf('.') > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * (S1) The criteria without those that restate a property of an object another criterion
	 * names by its OID ("XxxId" = the OID of a stored Xxx): beside "SalesOrganizationId" = 12031,
	 * "SapCode" = "RU01" is the code of that sales organisation, not of the objects asked for.
	 */
	private AuCriteria withoutRestated(AuCriteria criteria) {
		if (criteria == null) {
			return null;
		}
		AuCriteria own = criteria;
		for (Map.Entry<String, Object> named : criteria.getCriteria().entrySet()) {
			String name = named.getKey();
			BusinessObject owner = name.length() > 2 && name.endsWith("Id") ? stored(name.substring(0, name.length() - 2), named.getValue()) : null;
			if (owner == null) {
				continue;
			}
			for (Map.Entry<String, Object> other : criteria.getCriteria().entrySet()) {
				if (other.getKey().equals(name) || AuCriteria.OID_CRITERION.equals(other.getKey()) || "".equals(other.getValue())) {
					continue;
				}
				Method getter = findGetter(owner.getClass(), other.getKey());
				try {
					if (getter != null && normal(getter.invoke(owner)).equals(normal(other.getValue()))) {
						own = own == criteria ? new AuCriteria(criteria, false) : own;
						own.setCriterion(other.getKey(), null);
					}
				} catch (ReflectiveOperationException e) {
					// a property that cannot be read restates nothing
				}
			}
		}
		return own;
	}

	/**
	 * The stored object of the class with that simple name and OID, or null.
	 */
	private BusinessObject stored(String simpleName, Object oid) {
		for (Map.Entry<String, Map<OID, BusinessObject>> ofClass : objects.entrySet()) {
			if (ofClass.getKey().endsWith("." + simpleName)) {
				for (BusinessObject bo : ofClass.getValue().values()) {
					if (normal(bo.getOid()).equals(normal(oid))) {
						return bo;
					}
				}
			}
		}
		return null;
	}

	BusinessObject save(BusinessObject bo) throws AuException {
		if (bo == null) {
			throw new AuErrorException("Нет объекта для сохранения");
		}
		String className = bo.getClass().getName();
		if (bo instanceof BusinessObjectList && !objects.containsKey(className) && itemClass(className) != null) {
			// (A13) A list the stand-in keeps as its items (it is made of them on GET) is saved
			// as its items: each element is saved, the list itself is not kept.
			for (BusinessObject element : (BusinessObjectList) bo) {
				save(element);
			}
			return bo;
		}
		if (bo.getOid() == null || bo.getOidAsInt() <= 0) {
			bo.setOid(newOid());
		}
		giveNewItemsOids(bo, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>()));
		put(bo);
		joinOwners(bo);
		showAsRow(bo);
		return bo;
	}

	/**
	 * (A15) The new elements of the lists an object holds (OID missing or not positive, as a
	 * quiz's new questions and their answer variants) get OIDs of their own, numbered on from the
	 * largest OID in their list (the elements are kept only inside the object), so they stay apart
	 * once saved. Elements the client marked to be removed (isToRemove(), as a quiz's answer
	 * variant) leave their list.
	 */
	private void giveNewItemsOids(BusinessObject bo, Set<Object> seen) {
		if (!seen.add(bo)) {
			return;
		}
		for (Class<?> c = bo.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (java.lang.reflect.Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || !BusinessObjectList.class.isAssignableFrom(field.getType())) {
					continue;
				}
				try {
					field.setAccessible(true);
					BusinessObjectList list = (BusinessObjectList) field.get(bo);
					if (list == null) {
						continue;
					}
					int largest = 0;
					for (BusinessObject item : list.getItems()) {
						Method toRemove = findGetter(item.getClass(), "ToRemove");
						if (toRemove != null && Boolean.TRUE.equals(toRemove.invoke(item))) {
							list.remove(item);
						} else if (item.getOid() != null) {
							largest = Math.max(largest, item.getOidAsInt());
						}
					}
					for (BusinessObject item : list.getItems()) {
						if (item.getOid() == null || item.getOidAsInt() <= 0) {
							item.setOid(new OID(++largest));
						}
						giveNewItemsOids(item, seen);
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					// a list that cannot be read keeps its elements as they are
				}
			}
		}
	}

	/**
	 * A new object of the class, its properties set from the criteria's values (those it has).
	 */
	OID create(String className, AuCriteria criteria) throws AuException {
		BusinessObject bo;
		try {
			bo = DataFile.newObject(DataFile.classFor(className), newOid());
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new AuErrorException("Невозможно создать объект " + className + ": " + e);
		}
		if (criteria != null) {
			for (Map.Entry<String, Object> criterion : criteria.getCriteria().entrySet()) {
				setIfPossible(bo, criterion.getKey(), criterion.getValue());
			}
		}
		put(bo);
		joinOwners(bo);
		return bo.getOid();
	}

	/**
	 * Drops the object with the OID, or every object of the class the criteria fully match.
	 *
	 * @return how many objects went
	 */
	int delete(String className, Object argument) throws AuException {
		if (argument instanceof OID) {
			forget(find(className, (OID) argument));
			objects.get(className).remove(argument);
			return 1;
		}
		int count = 0;
		Map<OID, BusinessObject> ofClass = objects.get(className);
		if (ofClass != null) {
			for (BusinessObject bo : new ArrayList<BusinessObject>(ofClass.values())) {
				if (matches(bo, (AuCriteria) argument, true)) {
					forget(bo);
					ofClass.remove(bo.getOid());
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * A deleted object is gone from the other objects too, as rows of a database: it leaves the
	 * lists that hold it, and properties referring to it are emptied. (A9)
	 */
	private void forget(BusinessObject deleted) {
		for (Map<OID, BusinessObject> ofClass : objects.values()) {
			for (BusinessObject bo : ofClass.values()) {
				if (bo instanceof BusinessObjectList) {
					for (BusinessObject item : ((BusinessObjectList) bo).getItems()) {
						if (same(item, deleted)) {
							((BusinessObjectList) bo).remove(item);
						}
					}
				}
				for (Class<?> c = bo.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
					for (java.lang.reflect.Field field : c.getDeclaredFields()) {
						if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()
								|| !field.getType().isAssignableFrom(deleted.getClass())) {
							continue;
						}
						try {
							field.setAccessible(true);
							if (field.get(bo) instanceof BusinessObject && same((BusinessObject) field.get(bo), deleted)) {
								field.set(bo, null);
							}
						} catch (ReflectiveOperationException | RuntimeException e) {
							// a property that cannot be emptied keeps its value
						}
					}
				}
			}
		}
	}

	/**
	 * (A14) The class a saved record is shown in, as the server's view of its table: a product
	 * permission record (MatDetRaw) is a row of the request lists (MDItem).
	 */
	private static final Map<String, String> ROWS = java.util.Collections.singletonMap(
			"compass.aurora.business.matdet.MatDetRaw", "compass.aurora.business.matdet.MDItem");

	/**
	 * (A14) A saved record is written onto its row: the row of its OID, else the row with the
	 * same non-empty number (the condition record a change names), else a new row under its OID.
	 * The row takes the record's values whose names agree (see agreeing); a property it still lacks
	 * is taken from the objects the record names: the user of its session ("UserName": the user's
	 * Name) and the stored object a property "XxxYyy" names by its Yyy ("ProductSapCode":
	 * the product's NationalName).
	 */
	private void showAsRow(BusinessObject record) throws AuException {
		String rowClass = ROWS.get(record.getClass().getName());
		if (rowClass == null) {
			return;
		}
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Class<?> c = record.getClass(); c != BusinessObject.class; c = c.getSuperclass()) {
			for (java.lang.reflect.Field field : c.getDeclaredFields()) {
				try {
					field.setAccessible(true);
					if (!Modifier.isStatic(field.getModifiers()) && field.get(record) != null) {
						values.put(field.getName(), field.get(record));
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					// a value that cannot be read is not shown
				}
			}
		}
		BusinessObject row = objects.containsKey(rowClass) ? objects.get(rowClass).get(record.getOid()) : null;
		for (BusinessObject other : objectsOf(rowClass)) {
			for (Map.Entry<String, Object> value : values.entrySet()) {
				Method getter = value.getKey().endsWith("Number") ? agreeing(other.getClass(), value.getKey(), "get") : null;
				row = row == null && getter != null && !"".equals(value.getValue()) && rowValue(getter, other).equals(value.getValue()) ? other : row;
			}
		}
		if (row == null) {
			try {
				row = DataFile.newObject(DataFile.classFor(rowClass), record.getOid());
			} catch (ReflectiveOperationException | ClassCastException e) {
				throw new AuErrorException("Невозможно показать запись " + record + ": " + e);
			}
			put(row);
		}
		List<Object> named = new ArrayList<Object>();
		for (Map.Entry<String, Object> value : values.entrySet()) {
			Method setter = agreeing(row.getClass(), value.getKey(), "set");
			if (setter != null) {
				setIfPossible(row, setter.getName().substring(3), value.getValue());
			}
			if (sessions.containsKey(value.getValue())) {
				named.add(sessions.get(value.getValue()));
			}
			String[] words = value.getKey().split("(?=[A-Z])", 2);
			for (Map.Entry<String, Map<OID, BusinessObject>> ofClass : objects.entrySet()) {
				if (words.length < 2 || !ofClass.getKey().toLowerCase().endsWith("." + words[0])) {
					continue;
				}
				for (BusinessObject bo : ofClass.getValue().values()) {
					Method getter = findGetter(bo.getClass(), words[1]);
					if (getter != null && value.getValue().equals(rowValue(getter, bo))) {
						named.add(bo);
					}
				}
			}
		}
		for (Method getter : row.getClass().getMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && "".equals(rowValue(getter, row))) {
				String name = getter.getName().substring(3);
				for (Object source : named) {
					String simpleName = source.getClass().getSimpleName();
					Method from = findGetter(source.getClass(), name.startsWith(simpleName) ? name.substring(simpleName.length()) : name);
					if (from != null && "".equals(rowValue(getter, row))) {
						setIfPossible(row, name, rowValue(from, source));
					}
				}
			}
		}
	}

	/** The property's value, or "" when it is null or cannot be read. */
	private static Object rowValue(Method getter, Object bo) {
		try {
			Object value = getter.invoke(bo);
			return value == null ? "" : value;
		} catch (ReflectiveOperationException | RuntimeException e) {
			return "";
		}
	}

	/**
	 * The getter or setter ("get", "set") of the class whose property agrees with the name: the
	 * same words, or each word the beginning of the other's ("salesOrg", "salesOrganization";
	 * "condRecordNumber", "conditionRecordNumber"), or the name's last words ("sapCode",
	 * "productSapCode"). Null when none agrees.
	 */
	private static Method agreeing(Class<?> type, String name, String prefix) {
		String[] wanted = name.split("(?=[A-Z])");
		for (Method method : type.getMethods()) {
			String[] words = method.getName().startsWith(prefix) ? method.getName().substring(prefix.length()).split("(?=[A-Z])") : new String[0];
			if (words.length == 0 || words[0].isEmpty() || method.getParameterCount() != (prefix.equals("set") ? 1 : 0)) {
				continue;
			}
			boolean same = words.length == wanted.length;
			for (int i = 0; same && i < words.length; i++) {
				String a = words[i].toLowerCase();
				String b = wanted[i].toLowerCase();
				same = a.startsWith(b) || b.startsWith(a);
			}
			boolean tail = words.length < wanted.length;
			for (int i = 1; tail && i <= words.length; i++) {
				tail = words[words.length - i].equalsIgnoreCase(wanted[wanted.length - i]);
			}
			if (same || tail) {
				return method;
			}
		}
		return null;
	}

	/**
	 * (A8) An object naming another by its OID ("ClaimId" = 8003 of a notice letter) is in that
	 * object's lists of its class (the claim's Letters), as the server reads such lists from the
	 * objects that name their owner: a created or saved object joins its owner's list, in place of
	 * its earlier copy, and a saved owner keeps the objects that name it.
	 */
	private void joinOwners(BusinessObject bo) {
		addNaming(bo, null);
		for (Method getter : bo.getClass().getMethods()) {
			String name = getter.getName();
			if (getter.getParameterCount() == 0 && name.startsWith("get") && name.endsWith("Id") && name.length() > 5) {
				try {
					BusinessObject owner = stored(name.substring(3, name.length() - 2), getter.invoke(bo));
					if (owner != null && owner != bo) {
						addNaming(owner, bo);
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					// a property that cannot be read names no owner
				}
			}
		}
	}

	/**
	 * Puts into the owner's lists (List&lt;Item&gt; or ItemList) the stored items that name it by
	 * "OwnerId" and are not there; the saved item also takes the place of its copy.
	 */
	@SuppressWarnings("unchecked")
	private void addNaming(BusinessObject owner, BusinessObject saved) {
		String idName = owner.getClass().getSimpleName() + "Id";
		for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (java.lang.reflect.Field field : c.getDeclaredFields()) {
				String element = null;
				if (BusinessObjectList.class.isAssignableFrom(field.getType())) {
					element = itemClass(field.getType().getName());
				} else if (field.getType() == List.class && field.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
					java.lang.reflect.Type type = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
					element = type instanceof Class && BusinessObject.class.isAssignableFrom((Class<?>) type) ? ((Class<?>) type).getName() : null;
				}
				if (element == null || Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				try {
					field.setAccessible(true);
					for (BusinessObject item : objectsOf(element)) {
						Method getter = findGetter(item.getClass(), idName);
						if (getter == null || !normal(getter.invoke(item)).equals(normal(owner.getOid()))) {
							continue;
						}
						if (field.get(owner) == null) {
							field.set(owner, field.getType() == List.class ? new ArrayList<BusinessObject>() : field.getType().getConstructor().newInstance());
						}
						Object list = field.get(owner);
						List<BusinessObject> items = list instanceof List ? (List<BusinessObject>) list : java.util.Arrays.asList(((BusinessObjectList) list).getItems());
						int at = -1;
						for (int i = 0; i < items.size() && at < 0; i++) {
							at = same(items.get(i), item) ? i : -1;
						}
						if (at >= 0 && item != saved) {
							continue;
						}
						if (list instanceof List) {
							if (at >= 0) {
								items.set(at, item);
							} else {
								items.add(item);
							}
						} else {
							if (at >= 0) {
								((BusinessObjectList) list).remove(at);
							}
							((BusinessObjectList) list).add(at >= 0 ? at : items.size(), item);
						}
					}
				} catch (ReflectiveOperationException | RuntimeException e) {
					// a list that cannot be read or made keeps its elements as they are
				}
			}
		}
	}

	private static boolean same(BusinessObject a, BusinessObject b) {
		return a == b || (a != null && a.getClass() == b.getClass() && a.getOid() != null && a.getOid().equals(b.getOid()));
	}

	OID newOid() {
		return new OID(nextOid++);
	}

	private BusinessObject find(String className, OID oid) throws AuException {
		Map<OID, BusinessObject> ofClass = objects.get(className);
		if (ofClass == null || !ofClass.containsKey(oid)) {
			throw new ObjectNotFoundException(className, oid);
		}
		return ofClass.get(oid);
	}

	private void put(BusinessObject bo) {
		String className = bo.getClass().getName();
		Map<OID, BusinessObject> ofClass = objects.get(className);
		if (ofClass == null) {
			ofClass = new LinkedHashMap<OID, BusinessObject>();
			objects.put(className, ofClass);
		}
		ofClass.put(bo.getOid(), bo);
	}

	private List<BusinessObject> objectsOf(String className) {
		Map<OID, BusinessObject> ofClass = objects.get(className);
		return ofClass == null ? new ArrayList<BusinessObject>() : new ArrayList<BusinessObject>(ofClass.values());
	}

	/**
	 * The item class's name of a list class (DistributorList: Distributor), or null when the class
	 * is no BusinessObjectList or has no such item class.
	 */
	private static String itemClass(String listClassName) {
		if (listClassName == null || !listClassName.endsWith("List")) {
			return null;
		}
		try {
			if (!BusinessObjectList.class.isAssignableFrom(Class.forName(listClassName))) {
				return null;
			}
			String itemName = listClassName.substring(0, listClassName.length() - "List".length());
			return BusinessObject.class.isAssignableFrom(Class.forName(itemName)) ? itemName : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/**
	 * A list of the class with the items the criteria match; its "OID" criterion is the list's
	 * own OID, not the items'.
	 */
	private BusinessObjectList makeList(String listClassName, AuCriteria criteria) throws AuException {
		BusinessObjectList list;
		try {
			list = (BusinessObjectList) Class.forName(listClassName).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new AuErrorException("Невозможно создать список " + listClassName + ": " + e);
		}
		AuCriteria itemCriteria = criteria == null ? null : new AuCriteria(criteria, false);
		if (itemCriteria != null) {
			itemCriteria.setCriterion(AuCriteria.OID_CRITERION, null);
		}
		for (BusinessObject bo : objectsOf(itemClass(listClassName))) {
			if (matches(bo, itemCriteria, false)) {
				list.add(bo);
			}
		}
		return list;
	}

	/**
	 * Whether the object's properties equal the criteria's values. A criterion "XxxIds" with
	 * values separated by commas matches a property XxxId equal to one of them, or a list property
	 * Xxxs holding exactly those; "XxxId" also matches the OID of an object property Xxx; a
	 * criterion naming no property may name one after its first word ("ElasticDocumentId":
	 * DocumentId).
	 *
	 * @param strict true: a criterion naming no property of the object fails the match; false:
	 *               it is not looked at
	 */
	static boolean matches(BusinessObject bo, AuCriteria criteria, boolean strict) {
		if (criteria == null) {
			return true;
		}
		for (Map.Entry<String, Object> criterion : criteria.getCriteria().entrySet()) {
			String name = criterion.getKey();
			Object wanted = criterion.getValue();
			if (AuCriteria.OID_CRITERION.equals(name) && normal(wanted).startsWith("-")) {
				// A negative OID names no stored object (OID.NEGATIVE, or a client's "not this
				// one" mark): it narrows nothing. (A9)
				continue;
			}
			// (A11) An empty criterion asks for no restriction; and the stand-in keeps no objects
			// per period, so the period asked for (DateFrom, DateTo) does not choose among objects.
			if ("".equals(wanted) || name.equalsIgnoreCase("DateFrom") || name.equalsIgnoreCase("DateTo")) {
				continue;
			}
			Set<String> allowed = new HashSet<String>();
			if (name.endsWith("Ids") && wanted instanceof String) {
				name = name.substring(0, name.length() - 1);
				for (String part : ((String) wanted).split(",")) {
					allowed.add(part.trim());
				}
			} else {
				allowed.add(normal(wanted));
			}
			Method getter = findGetter(bo.getClass(), name);
			if (getter == null && name.endsWith("Id")) {
				getter = findGetter(bo.getClass(), name.substring(0, name.length() - 2));
			}
			if (getter == null && unqualified(name) != null) {
				getter = findGetter(bo.getClass(), unqualified(name));
			}
			Method listGetter = getter == null && !name.equals(criterion.getKey())
					? findGetter(bo.getClass(), name.substring(0, name.length() - 2) + "s") : null;
			if (listGetter != null && BusinessObjectList.class.isAssignableFrom(listGetter.getReturnType())) {
				// (S1) "XxxIds" against a list property Xxxs (an assignment's Distributors):
				// the list holds exactly the objects asked for.
				Set<String> held = new HashSet<String>();
				try {
					BusinessObjectList list = (BusinessObjectList) listGetter.invoke(bo);
					for (BusinessObject item : list == null ? new BusinessObject[0] : list.getItems()) {
						held.add(normal(item.getOid()));
					}
				} catch (ReflectiveOperationException e) {
					return false;
				}
				if (!held.equals(allowed)) {
					return false;
				}
				continue;
			}
			Method several = getter == null ? findGetter(bo.getClass(), name + (name.endsWith("s") ? "es" : "s")) : null;
			if (several != null && several.getReturnType() == String.class) {
				// (A11) A property listing values separated by commas (a debt's Statuses "1, 2, 4")
				// matches a criterion naming one of them in the singular ("Status" = 2).
				Set<String> listed = new HashSet<String>();
				try {
					for (String part : String.valueOf(several.invoke(bo)).split(",")) {
						listed.add(part.trim());
					}
				} catch (ReflectiveOperationException e) {
					return false;
				}
				if (java.util.Collections.disjoint(listed, allowed)) {
					return false;
				}
				continue;
			}
			if (getter == null) {
				if (strict) {
					return false;
				}
				continue;
			}
			Object actual;
			try {
				actual = getter.invoke(bo);
			} catch (ReflectiveOperationException e) {
				return false;
			}
			// (A13) An enumeration with a code of its own (getCode()) also matches by its code.
			if (!allowed.contains(normal(actual)) && !allowed.contains(normal(codeOf(actual)))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * (S1) The name without its first word when the rest still has two words: a criterion
	 * qualified by where the value is kept ("ElasticDocumentId") for the property "DocumentId".
	 * Null when there is no such rest.
	 */
	private static String unqualified(String name) {
		int second = -1;
		int third = -1;
		for (int i = 1; i < name.length(); i++) {
			if (Character.isUpperCase(name.charAt(i)) && !Character.isUpperCase(name.charAt(i - 1))) {
				if (second < 0) {
					second = i;
				} else {
					third = i;
					break;
				}
			}
		}
		return third > 0 ? name.substring(second) : null;
	}

	/**
	 * The code of an enumeration value (its getCode()), or null for other values.
	 */
	private static Object codeOf(Object value) {
		if (!(value instanceof Enum)) {
			return null;
		}
		try {
			return value.getClass().getMethod("getCode").invoke(value);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static Method findGetter(Class<?> type, String name) {
		for (Method method : type.getMethods()) {
			String methodName = method.getName();
			if (method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
					&& (methodName.equalsIgnoreCase("get" + name) || methodName.equalsIgnoreCase("is" + name))) {
				return method;
			}
		}
		return null;
	}

	/**
	 * One text for equal values of different types: a business object by its OID, a boolean as 1
	 * or 0, a whole number without fraction.
	 */
	private static String normal(Object value) {
		if (value instanceof BusinessObject) {
			return String.valueOf(((BusinessObject) value).getOid());
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			if (d == Math.rint(d)) {
				return String.valueOf((long) d);
			}
		}
		String text = String.valueOf(value).trim();
		if (text.equalsIgnoreCase("true")) {
			return "1";
		}
		if (text.equalsIgnoreCase("false")) {
			return "0";
		}
		return text;
	}

	private static void setIfPossible(BusinessObject bo, String name, Object value) {
		for (Method method : bo.getClass().getMethods()) {
			if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterCount() == 1) {
				Class<?> type = method.getParameterTypes()[0];
				try {
					if (value == null || wrap(type).isInstance(value)) {
						method.invoke(bo, value);
					} else {
						method.invoke(bo, DataFile.convert(String.valueOf(value), type, new LinkedHashMap<String, BusinessObject>(), "criteria", 0));
					}
					return;
				} catch (Exception e) {
					// A value that does not fit the property is left out, as a criterion the class
					// does not know.
				}
			}
		}
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		return type;
	}
}
