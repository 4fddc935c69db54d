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
import core.aurora.service.datatypes.AuDate;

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
 * of the matching items of its item class; so is a list with no properties of its own that the data
 * gives under an OID of its own (the quotas in force, the report days): the stand-in keeps its
 * items, and what the list class tells of itself (a PersonalQuota is active) holds for them. A
 * list asked for by an OID names its owner: the items naming that object (Distributor,
 * DistributorId or DistributorSapCode) are its items; so does an object asked for by an OID none
 * of its class has (a distributor's finance report): it is one naming that object. A list kept
 * for some owners (the credit lines, by OID; the push events, by DistributorId, naming it) is
 * empty for an owner it keeps none for.</li>
 * <li>The period asked for (DateFrom, DateTo) chooses the objects whose own period meets it (see
 * period); a list of ids or codes ("DistributorIds", "ElasticArchTablesName") allows any of them;
 * "XxxList" = codes asks for the objects whose latest Xxx has one of them (an order's status); a
 * name and value pair ("...AttrName", "...AttrValue") asks for the objects holding that field, a
 * map of names to values ("ElasticFiltersMap") for those holding each of its pairs.</li>
 * <li>Criteria that only restate a property of an object another criterion names by its OID
 * ("SapCode" = "RU01" beside "SalesOrganizationId" = 12031) are not matched against the objects
 * asked for; the object named is, also where they name it by its code (a request's SalesOrg).</li>
 * <li>A saved object naming another only by its OID (a quota's ShipToId) takes that object's names
 * (see takeNames).</li>
 * <li>SEND saves the object as sent: what the client's own sending gives and it left unset (a
 * letter the server makes) is set: its state sent, its date the day, its sender and addressee (see
 * sent).</li>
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
	/** The item class of each list class kept as its items whose name does not give it. */
	private final Map<String, String> listItems = new LinkedHashMap<String, String>();
	/** The OIDs of the objects made of the ones kept for each of a set (see madeOfEach). */
	private final Set<OID> madeOfEach = new HashSet<OID>();
	private int nextOid = FIRST_NEW_OID;

	public StubStore(DataFile data) {
		Set<String> oids = new HashSet<String>();
		for (BusinessObject bo : data.getObjects()) {
			if (!oids.add(normal(bo.getOid()))) {
				oids.add("shared " + normal(bo.getOid()));
			}
		}
		for (BusinessObject bo : data.getObjects()) {
			nextOid = Math.max(nextOid, bo.getOidAsInt() + 1);
			if (isPure(bo.getClass()) && itemClass(bo.getClass().getName()) == null && ((BusinessObjectList) bo).size() > 0
					&& !oids.contains("shared " + normal(bo.getOid()))) {
				// A list with no properties of its own under an OID of its own (the quotas
				// in force, the report days) is a set of its items, not a document: the stand-in
				// keeps its items and makes it of them when asked.
				listItems.put(bo.getClass().getName(), ((BusinessObjectList) bo).get(0).getClass().getName());
				continue;
			}
			put(bo);
		}
		this.logins = data.getLogins();
	}

	/**
	 * Whether the class is a BusinessObjectList with no field of its own: only its items.
	 */
	private static boolean isPure(Class<?> type) {
		if (!BusinessObjectList.class.isAssignableFrom(type)) {
			return false;
		}
		return fields(type, BusinessObjectList.class).isEmpty();
	}

	/**
	 * The non-static fields of the class and of its superclasses below the one given (Object,
	 * BusinessObject...), made readable and writable.
	 */
	private static List<java.lang.reflect.Field> fields(Class<?> type, Class<?> above) {
		List<java.lang.reflect.Field> fields = new ArrayList<java.lang.reflect.Field>();
		for (Class<?> c = type; c != null && c != above; c = c.getSuperclass()) {
			for (java.lang.reflect.Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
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
				return save(call.getOperation() == StorageCall.Operation.SEND ? sent((BusinessObject) argument, sessions.get(session)) : (BusinessObject) argument);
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
			// A criterion with a dotted name is a named query of the server (as
			// "news.groups.filter" = "allGroups"): it answers the list of the class's objects,
			// matched by the other criteria.
			return makeList(className + "List", criteria);
		}
		for (BusinessObject bo : objectsOf(className)) {
			if (matches(bo, criteria, false)) {
				return bo;
			}
		}
		Object owner = criteria == null ? null : criteria.getObjectCriterion(AuCriteria.OID_CRITERION);
		if (owner != null && !objectsOf(className).isEmpty() && stored(className.substring(className.lastIndexOf('.') + 1), owner) == null) {
			// An object asked for by an OID none of its class has (a distributor's finance
			// report) is one naming the object of that OID, as a list's items name their owner,
			// chosen by the other criteria (the period).
			AuCriteria others = new AuCriteria(criteria, false);
			others.setCriterion(AuCriteria.OID_CRITERION, null);
			for (BusinessObject bo : objectsOf(className)) {
				if (matches(bo, others, false) && ownedBy(bo, owner, true)) {
					return bo;
				}
			}
		}
		if (objectsOf(className).isEmpty() && itemClass(className) != null) {
			return makeList(className, criteria);
		}
		BusinessObject made = madeOfEach(className, criteria);
		if (made != null) {
			return made;
		}
		if (criteria != null && criteria.getObjectCriterion("Date") != null && criteria.getObjectCriterion(AuCriteria.OID_CRITERION) == null
				&& !objectsOf(className).isEmpty() && findGetter(objectsOf(className).get(0).getClass(), "Date") != null) {
			// A document of one day (the stock moves of a date) that none is kept for is
			// that day's empty one, its properties set from the criteria.
			try {
				made = DataFile.newObject(objectsOf(className).get(0).getClass(), newOid());
			} catch (ReflectiveOperationException e) {
				throw new ObjectNotFoundException(className, criteria);
			}
			for (Map.Entry<String, Object> criterion : criteria.getCriteria().entrySet()) {
				setIfPossible(made, criterion.getKey(), criterion.getValue());
			}
			return made;
		}
		BusinessObjectList naming = itemClass(className) == null ? null : emptyListNaming(className, criteria);
		if (naming != null) {
			return naming;
		}
		if (owner != null && itemClass(className) != null) {
			return emptyList(className);
		}
		throw new ObjectNotFoundException(className, criteria == null ? "" : criteria);
	}

	/**
	 * An object holding a list of the objects a criterion "XxxIds" asks for (an
	 * AssignedQuizList's Distributors) is kept for each single one. For a set none is kept for, one
	 * is made of those: it holds the objects asked for and, in each other list, the elements the
	 * kept ones of all of them hold (none for one without a kept one). Saved, it is kept as the one
	 * of each (see save). Null when the criteria ask for no such set.
	 */
	private BusinessObject madeOfEach(String className, AuCriteria criteria) throws AuException {
		for (Map.Entry<String, Object> criterion : criteria == null ? new ArrayList<Map.Entry<String, Object>>() : criteria.getCriteria().entrySet()) {
			String name = criterion.getKey();
			if (!name.endsWith("Ids") || !(criterion.getValue() instanceof String)) {
				continue;
			}
			BusinessObject made;
			try {
				made = DataFile.newObject(DataFile.classFor(className), newOid());
			} catch (ReflectiveOperationException | ClassCastException e) {
				return null;
			}
			String simpleName = name.substring(0, name.length() - 3);
			Object held = read(made, simpleName + "s");
			if (!(held instanceof BusinessObjectList)) {
				return null;
			}
			boolean first = true;
			for (String id : ((String) criterion.getValue()).split(",")) {
				BusinessObject one = stored(simpleName, id.trim());
				if (one == null) {
					throw new ObjectNotFoundException(simpleName, id);
				}
				((BusinessObjectList) held).add(one);
				BusinessObject kept = null;
				for (BusinessObject bo : objectsOf(className)) {
					kept = matches(bo, new AuCriteria(name, id.trim()), true) ? bo : kept;
				}
				for (Method getter : made.getClass().getMethods()) {
					Object list = getter.getParameterCount() == 0 && getter.getName().startsWith("get") ? read(made, getter.getName().substring(3)) : null;
					if (list instanceof BusinessObjectList && list != held) {
						Object keptList = kept == null ? null : read(kept, getter.getName().substring(3));
						for (BusinessObject element : ((BusinessObjectList) list).getItems()) {
							if (!(keptList instanceof BusinessObjectList) || !((BusinessObjectList) keptList).containsOid(element.getOid())) {
								((BusinessObjectList) list).remove(element);
							}
						}
						for (BusinessObject element : first && keptList instanceof BusinessObjectList ? ((BusinessObjectList) keptList).getItems() : new BusinessObject[0]) {
							((BusinessObjectList) list).add(element);
						}
					}
				}
				first = false;
			}
			madeOfEach.add(made.getOid());
			return made;
		}
		return null;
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
	 * The criteria without those that restate a property of an object another criterion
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
			BusinessObject owner = namedById(name, named.getValue());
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

	/**
	 * The stored Xxx a criterion "XxxId" names by its OID; null for a criterion of another name.
	 */
	private BusinessObject namedById(String name, Object oid) {
		return name.length() > 2 && name.endsWith("Id") ? stored(name.substring(0, name.length() - 2), oid) : null;
	}

	/**
	 * An object sent is one the server sent that day: what the client's own sending gives it
	 * (EditNoticeLetterFormTransformer) and it left unset, as in a letter the server makes (the
	 * informational letter of a claim returned to processing), is set: its own state (an int
	 * XxxState) 2, sent; its CreationDate the day; a property From... the full name of the session's
	 * user; a property To... the name of the distributor of the object it names by an XxxId (a
	 * letter's claim).
	 */
	private BusinessObject sent(BusinessObject bo, User user) {
		for (Method getter : bo == null ? new Method[0] : bo.getClass().getMethods()) {
			Object value = getter.getParameterCount() == 0 && getter.getName().startsWith("get") ? rowValue(getter, bo) : null;
			if (!"".equals(value) && !Integer.valueOf(0).equals(value)) {
				continue;
			}
			String name = getter.getName().substring(3);
			if (name.endsWith("State") && getter.getReturnType() == int.class) {
				setIfPossible(bo, name, Integer.valueOf(2));
			} else if (name.equals("CreationDate")) {
				setIfPossible(bo, name, AuDate.getCurrentDate());
			} else if (name.matches("From[A-Z].*") && user != null && user.getUserAccount() != null) {
				setIfPossible(bo, name, read(user.getUserAccount(), "FullName"));
			}
			for (Method id : name.matches("To[A-Z].*") ? bo.getClass().getMethods() : new Method[0]) {
				BusinessObject owner = id.getName().matches("get.+Id") && id.getParameterCount() == 0 ? stored(id.getName().substring(3, id.getName().length() - 2), rowValue(id, bo)) : null;
				Object distributor = owner == null ? null : read(owner, "Distributor");
				if (distributor != null) {
					setIfPossible(bo, name, read(distributor, "Name"));
				}
			}
		}
		return bo;
	}

	BusinessObject save(BusinessObject bo) throws AuException {
		if (bo == null) {
			throw new AuErrorException("Нет объекта для сохранения");
		}
		String className = bo.getClass().getName();
		if (bo instanceof BusinessObjectList && !objects.containsKey(className) && (itemClass(className) != null || isPure(bo.getClass()))) {
			// A list the stand-in keeps as its items (it is made of them on GET), or one with
			// no properties of its own (a GroupQuota of imported quotas), is saved as its items:
			// each element is saved, the list itself is not kept.
			for (BusinessObject element : (BusinessObjectList) bo) {
				save(element);
			}
			return bo;
		}
		if (bo.getOid() != null && madeOfEach.contains(bo.getOid())) {
			// One made for a set is kept as the one of each in the set, with its lists.
			for (Method getter : bo.getClass().getMethods()) {
				Object held = getter.getParameterCount() == 0 && getter.getName().startsWith("get") && getter.getName().endsWith("s")
						? read(bo, getter.getName().substring(3)) : null;
				String simpleName = held == null ? null : getter.getName().substring(3, getter.getName().length() - 1);
				if (held instanceof BusinessObjectList && ((BusinessObjectList) held).size() > 1 && keepsClass(simpleName)) {
					for (BusinessObject one : ((BusinessObjectList) held).getItems()) {
						BusinessObject kept;
						try {
							kept = get(className, new AuCriteria(simpleName + "Ids", normal(one.getOid())));
						} catch (ObjectNotFoundException e) {
							continue;
						}
						copyLists(bo, kept, getter.getName());
						save(kept);
					}
					return bo;
				}
			}
		}
		if (bo.getOid() == null || bo.getOidAsInt() <= 0) {
			bo.setOid(newOid());
		}
		giveNewItemsOids(bo, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>()));
		takeNames(bo);
		put(bo);
		joinOwners(bo);
		showAsRow(bo);
		return bo;
	}

	/**
	 * The new elements of the lists an object holds (OID missing or not positive, as a
	 * quiz's new questions and their answer variants) get OIDs of their own, numbered on from the
	 * largest OID in their list (the elements are kept only inside the object), so they stay apart
	 * once saved. Elements the client marked to be removed (isToRemove(), as a quiz's answer
	 * variant) leave their list.
	 */
	private void giveNewItemsOids(BusinessObject bo, Set<Object> seen) {
		if (!seen.add(bo)) {
			return;
		}
		for (java.lang.reflect.Field field : fields(bo.getClass(), Object.class)) {
			if (!BusinessObjectList.class.isAssignableFrom(field.getType())) {
				continue;
			}
			try {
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

	/**
	 * An object saved with only the OID of another (a quota's ShipToId, a news item's Author) takes
	 * the names of the stored object of that OID: an empty text property whose name ends in a
	 * property of that object takes its value, when the rest of the name is the id's
	 * ("AuthorFullName": the account's FullName) or the ending begins with the object's class
	 * ("DeliveryAddressName": the Address's AddressName).
	 */
	private void takeNames(BusinessObject bo) {
		for (Method id : bo.getClass().getMethods()) {
			Object oid = id.getName().startsWith("get") && id.getParameterCount() == 0 && Number.class.isAssignableFrom(wrap(id.getReturnType()))
					? read(bo, id.getName().substring(3)) : null;
			for (Map<OID, BusinessObject> ofClass : oid == null ? new ArrayList<Map<OID, BusinessObject>>() : objects.values()) {
				BusinessObject named = ofClass.get(new OID(((Number) oid).intValue()));
				for (Method text : named == null || same(named, bo) ? new Method[0] : bo.getClass().getMethods()) {
					String name = text.getName().startsWith("get") && text.getParameterCount() == 0 && text.getReturnType() == String.class
							&& "".equals(rowValue(text, bo)) ? text.getName().substring(3) : "";
					for (int at = 1; at < name.length(); at++) {
						Method from = Character.isUpperCase(name.charAt(at)) ? findGetter(named.getClass(), name.substring(at)) : null;
						if (from != null && !"".equals(rowValue(from, named)) && (name.startsWith(named.getClass().getSimpleName(), at)
								|| name.substring(0, at).equals(id.getName().substring(3).replaceFirst("Id$", "")))) {
							setIfPossible(bo, name, rowValue(from, named));
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Sets the other object's list properties, but the one read by the getter named, to copies of
	 * the object's.
	 */
	private static void copyLists(BusinessObject from, BusinessObject to, String except) {
		for (Method getter : from.getClass().getMethods()) {
			Object list = getter.getParameterCount() == 0 && getter.getName().startsWith("get") && !getter.getName().equals(except)
					? read(from, getter.getName().substring(3)) : null;
			Object own = list instanceof BusinessObjectList ? read(to, getter.getName().substring(3)) : null;
			if (own instanceof BusinessObjectList) {
				((BusinessObjectList) own).clear();
				for (BusinessObject element : ((BusinessObjectList) list).getItems()) {
					((BusinessObjectList) own).add(element);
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
			BusinessObject template = template(className, criteria);
			for (java.lang.reflect.Field field : template == null ? new ArrayList<java.lang.reflect.Field>() : fields(bo.getClass(), BusinessObject.class)) {
				if (!Modifier.isFinal(field.getModifiers())) {
					try {
						field.set(bo, field.get(template));
					} catch (ReflectiveOperationException | RuntimeException e) {
						// a property that cannot be copied keeps its default
					}
				}
			}
			for (Map.Entry<String, Object> criterion : criteria.getCriteria().entrySet()) {
				setIfPossible(bo, criterion.getKey(), criterion.getValue());
			}
		}
		put(bo);
		joinOwners(bo);
		return bo.getOid();
	}

	/**
	 * The template a new object is made from when a criterion naming no property of the class
	 * is true ("Template" = true: a letter from the template): the stored object of the class whose
	 * properties the other criteria name are unset (a letter of no claim). Null when none is asked
	 * for or kept.
	 */
	private BusinessObject template(String className, AuCriteria criteria) {
		for (Map.Entry<String, Object> asked : criteria.getCriteria().entrySet()) {
			if (!"1".equals(normal(asked.getValue())) || objectsOf(className).isEmpty() || findGetter(objectsOf(className).get(0).getClass(), asked.getKey()) != null) {
				continue;
			}
			for (BusinessObject bo : objectsOf(className)) {
				boolean belongsToNone = true;
				for (String name : criteria.getCriteria().keySet()) {
					belongsToNone &= findGetter(bo.getClass(), name) == null || read(bo, name) == null;
				}
				if (belongsToNone) {
					return bo;
				}
			}
		}
		return null;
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
	 * lists that hold it, and properties referring to it are emptied.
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
				for (java.lang.reflect.Field field : fields(bo.getClass(), Object.class)) {
					if (field.getType().isPrimitive() || !field.getType().isAssignableFrom(deleted.getClass())) {
						continue;
					}
					try {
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

	/**
	 * The class a saved record is shown in, as the server's view of its table: a product
	 * permission record (MatDetRaw) is a row of the request lists (MDItem).
	 */
	private static final Map<String, String> ROWS = java.util.Collections.singletonMap(
			"compass.aurora.business.matdet.MatDetRaw", "compass.aurora.business.matdet.MDItem");

	/**
	 * A saved record is written onto its row: the row of its OID, else the row with the
	 * same non-empty number (the condition record a change names), else a new row under its OID.
	 * The row takes the record's values whose names agree (see agreeing); a row found keeps those
	 * the record is made with (its final fields: the user, the session, what the request does), so
	 * an edit of a request not yet activated leaves it one. A property the row still lacks is
	 * taken from the objects the record names: the user of its session ("UserName": the user's
	 * Name) and the stored object a property "XxxYyy" names by its Yyy ("ProductSapCode":
	 * the product's NationalName).
	 */
	private void showAsRow(BusinessObject record) throws AuException {
		String rowClass = ROWS.get(record.getClass().getName());
		if (rowClass == null) {
			return;
		}
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (java.lang.reflect.Field field : fields(record.getClass(), BusinessObject.class)) {
			try {
				if (field.get(record) != null) {
					values.put(field.getName(), field.get(record));
				}
			} catch (ReflectiveOperationException | RuntimeException e) {
				// a value that cannot be read is not shown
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
		} else {
			for (java.lang.reflect.Field field : fields(record.getClass(), BusinessObject.class)) {
				values.remove(Modifier.isFinal(field.getModifiers()) ? field.getName() : "");
			}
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
	 * An object naming another by its OID ("ClaimId" = 8003 of a notice letter) is in that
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
		for (java.lang.reflect.Field field : fields(owner.getClass(), Object.class)) {
			String element = null;
			if (BusinessObjectList.class.isAssignableFrom(field.getType())) {
				element = itemClass(field.getType().getName());
			} else if (field.getType() == List.class && field.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
				java.lang.reflect.Type type = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				element = type instanceof Class && BusinessObject.class.isAssignableFrom((Class<?>) type) ? ((Class<?>) type).getName() : null;
			}
			if (element == null) {
				continue;
			}
			try {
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
	private String itemClass(String listClassName) {
		if (listItems.containsKey(listClassName)) {
			return listItems.get(listClassName);
		}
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
		BusinessObjectList list = emptyList(listClassName);
		AuCriteria itemCriteria = criteria == null ? new AuCriteria() : new AuCriteria(criteria, false);
		Object owner = itemCriteria.getObjectCriterion(AuCriteria.OID_CRITERION);
		itemCriteria.setCriterion(AuCriteria.OID_CRITERION, null);
		if (isPure(list.getClass())) {
			// What a list with no fields tells of itself (a PersonalQuota: active) holds
			// for its items.
			for (Method method : list.getClass().getMethods()) {
				if (method.getName().startsWith("is") && method.getParameterCount() == 0 && method.getDeclaringClass() != BusinessObjectList.class
						&& BusinessObjectList.class.isAssignableFrom(method.getDeclaringClass())) {
					itemCriteria.setCriterion(method.getName().substring(2), read(list, method.getName().substring(2)));
				}
			}
		}
		for (BusinessObject bo : objectsOf(itemClass(listClassName))) {
			if (matches(bo, itemCriteria, false) && ownedBy(bo, owner, false)) {
				list.add(bo);
			}
		}
		for (Map.Entry<String, Object> kind : itemCriteria.getCriteria().entrySet()) {
			Method several = list.size() == 0 ? null : findGetter(list.get(0).getClass(), kind.getKey() + (kind.getKey().endsWith("s") ? "es" : "s"));
			if (several != null && several.getReturnType() == String.class) {
				// Made of the items listing the value asked for (the debts whose Statuses hold the
				// Status asked), the list is of that kind: its Type.
				setIfPossible(list, "Type", kind.getValue());
			}
		}
		return list;
	}

	/**
	 * An empty list of the class naming the stored objects the criteria name by their OIDs ("XxxId"
	 * = the OID of a stored Xxx: a distributor's push events asked for by DistributorId); null when
	 * they name none.
	 */
	private BusinessObjectList emptyListNaming(String listClassName, AuCriteria criteria) throws AuException {
		BusinessObjectList list = null;
		for (Map.Entry<String, Object> named : criteria == null ? new ArrayList<Map.Entry<String, Object>>() : criteria.getCriteria().entrySet()) {
			String name = named.getKey();
			BusinessObject owner = namedById(name, named.getValue());
			if (owner != null) {
				list = list == null ? emptyList(listClassName) : list;
				setIfPossible(list, name.substring(0, name.length() - 2), owner);
			}
		}
		return list;
	}

	private BusinessObjectList emptyList(String listClassName) throws AuException {
		try {
			return (BusinessObjectList) Class.forName(listClassName).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new AuErrorException("Невозможно создать список " + listClassName + ": " + e);
		}
	}

	/**
	 * Whether the item belongs to the owner a list is asked for by its OID (a distributor's
	 * payments): it names a stored object with that OID by a property Xxx, XxxId or XxxSapCode
	 * (that object's SapCode), or an object it holds does (an identified payment's payments) when
	 * it names none itself. An item naming no stored object so belongs to the list: the OID is
	 * the list's own; unless strict, when it must name the owner.
	 */
	private boolean ownedBy(BusinessObject item, Object oid, boolean strict) {
		if (oid == null || normal(oid).startsWith("-")) {
			return true;
		}
		Boolean named = naming(item, oid);
		for (Method getter : named == null ? item.getClass().getMethods() : new Method[0]) {
			Object held = getter.getParameterCount() == 0 && getter.getName().startsWith("get")
					&& BusinessObject.class.isAssignableFrom(getter.getReturnType()) ? read(item, getter.getName().substring(3)) : null;
			Boolean heldNames = held instanceof BusinessObject ? naming((BusinessObject) held, oid) : null;
			named = heldNames == null || Boolean.TRUE.equals(named) ? named : heldNames;
		}
		return named == null ? !strict : named.booleanValue();
	}

	/**
	 * Whether the item names the stored object with that OID (see ownedBy): true, false when it
	 * names another, null when it names none.
	 */
	private Boolean naming(BusinessObject item, Object oid) {
		boolean names = false;
		for (Map.Entry<String, Map<OID, BusinessObject>> ofClass : objects.entrySet()) {
			String simpleName = ofClass.getKey().substring(ofClass.getKey().lastIndexOf('.') + 1);
			for (BusinessObject owner : ofClass.getValue().values()) {
				if (!normal(owner.getOid()).equals(normal(oid))) {
					continue;
				}
				for (String suffix : new String[] { "", "Id", "SapCode" }) {
					if (findGetter(item.getClass(), simpleName + suffix) != null) {
						names = true;
						Object named = read(item, simpleName + suffix);
						if (named != null && normal(named).equals(normal(suffix.equals("SapCode") ? read(owner, "SapCode") : owner))) {
							return Boolean.TRUE;
						}
					}
				}
			}
		}
		return names ? Boolean.FALSE : null;
	}

	/**
	 * Whether the object's properties equal the criteria's values. A criterion "XxxIds" with
	 * values separated by commas matches a property XxxId equal to one of them, or a list property
	 * Xxxs holding exactly those; "XxxId" also matches the OID of an object property Xxx, or the
	 * code of the stored Xxx it names in a text property agreeing with Xxx (see agreeing); a
	 * criterion naming no property may name one after its first word ("ElasticDocumentId":
	 * DocumentId).
	 *
	 * @param strict true: a criterion naming no property of the object fails the match; false:
	 *               it is not looked at
	 */
	boolean matches(BusinessObject bo, AuCriteria criteria, boolean strict) {
		if (criteria == null) {
			return true;
		}
		if (!inPeriod(bo, criteria, strict)) {
			return false;
		}
		for (Map.Entry<String, Object> criterion : criteria.getCriteria().entrySet()) {
			String name = criterion.getKey();
			Object wanted = criterion.getValue();
			if (AuCriteria.OID_CRITERION.equals(name) && normal(wanted).startsWith("-")) {
				// A negative OID names no stored object (OID.NEGATIVE, or a client's "not this
				// one" mark): it narrows nothing.
				continue;
			}
			// An empty criterion asks for no restriction; the period asked for is matched
			// by inPeriod, and a pair's value by holdsPair.
			if ("".equals(wanted) || isPeriod(name) || name.endsWith("AttrValue")) {
				continue;
			}
			if (name.endsWith("AttrName")) {
				if (!holdsPair(bo, wanted, criteria.getObjectCriterion(name.substring(0, name.length() - 4) + "Value"), strict)) {
					return false;
				}
				continue;
			}
			if (wanted instanceof Map) {
				// A map of names to values ("ElasticFiltersMap") is matched pair by pair by holdsPair.
				for (Map.Entry<?, ?> pair : ((Map<?, ?>) wanted).entrySet()) {
					if (!holdsPair(bo, pair.getKey(), pair.getValue(), strict)) {
						return false;
					}
				}
				continue;
			}
			if (name.endsWith("List") && wanted instanceof String && keepsClass(name.substring(0, name.length() - 4))) {
				// "XxxList" = codes: the latest stored Xxx referring to the object (an order's
				// last OrderStatus) has one of the codes.
				if (!latestHasCode(bo, name.substring(0, name.length() - 4), (String) wanted)) {
					return false;
				}
				continue;
			}
			Set<String> allowed = new HashSet<String>();
			Method getter = findGetter(bo.getClass(), name);
			if (getter == null && name.endsWith("Id") && !name.endsWith("Ids")) {
				getter = findGetter(bo.getClass(), name.substring(0, name.length() - 2));
			}
			if (getter == null && unqualified(name) != null) {
				getter = findGetter(bo.getClass(), unqualified(name));
			}
			if (getter == null && wanted instanceof String && singular(bo.getClass(), name) != null) {
				// A plural name ("XxxIds", "ArchTablesName") against the property it names in
				// the singular ("XxxId", "TableName"): the values, separated by commas, are the
				// ones allowed.
				name = singular(bo.getClass(), name);
				for (String part : ((String) wanted).split(",")) {
					allowed.add(part.trim());
				}
				getter = findGetter(bo.getClass(), name);
			} else {
				allowed.add(normal(wanted));
			}
			if (getter == null && name.endsWith("Id")) {
				getter = findGetter(bo.getClass(), name.substring(0, name.length() - 2));
			}
			Method listGetter = getter == null && !name.equals(criterion.getKey())
					? findGetter(bo.getClass(), name.substring(0, name.length() - 2) + "s") : null;
			if (listGetter != null && BusinessObjectList.class.isAssignableFrom(listGetter.getReturnType())) {
				// "XxxIds" against a list property Xxxs (an assignment's Distributors):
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
				// A property listing values separated by commas (a debt's Statuses "1, 2, 4")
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
			BusinessObject named = getter == null ? namedById(name, wanted) : null;
			Method code = named == null ? null : agreeing(bo.getClass(), name.substring(0, name.length() - 2), "get");
			if (code != null && code.getReturnType() == String.class) {
				// The stored Xxx an "XxxId" names, against a text property naming an Xxx by its
				// code (a request's SalesOrg "RU01" for SalesOrganizationId): that one's code.
				getter = code;
				allowed.add(normal(read(named, "SapCode")));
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
			// An enumeration with a code of its own (getCode()) also matches by its code.
			if (!allowed.contains(normal(actual)) && !allowed.contains(normal(codeOf(actual)))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the criterion names the period asked for: DateFrom or DateTo.
	 */
	private static boolean isPeriod(String name) {
		return name.equalsIgnoreCase("DateFrom") || name.equalsIgnoreCase("DateTo");
	}

	/**
	 * Whether the object's own period (see period) meets the period asked for. An object
	 * with no date, or none set, is not chosen by a period, nor is one named by its OID: the period
	 * is then for what is made of it.
	 */
	private static boolean inPeriod(BusinessObject bo, AuCriteria criteria, boolean strict) {
		String from = null;
		String to = null;
		for (Map.Entry<String, Object> criterion : criteria.getCriteria().entrySet()) {
			String name = criterion.getKey();
			if (isPeriod(name)) {
				from = name.equalsIgnoreCase("DateTo") ? from : day(criterion.getValue());
				to = name.equalsIgnoreCase("DateFrom") ? to : day(criterion.getValue());
			}
		}
		Object oid = criteria.getObjectCriterion(AuCriteria.OID_CRITERION);
		if ((from == null && to == null) || (oid != null && normal(oid).equals(normal(bo.getOid())))) {
			return true;
		}
		String[] own = period(bo);
		if (own == null || own[0] == null) {
			return !strict;
		}
		return (to == null || own[0].compareTo(to) <= 0) && (from == null || own[1].compareTo(from) >= 0);
	}

	/**
	 * The object's own period as two days (yyyyMMdd): its DateFrom to DateTo, its XxxStartDate to
	 * XxxFinishDate (open at a missing end), its Date on (see below), or else the day of its first
	 * date property; {null, null} when that date is not set; null when it has no date.
	 */
	private static String[] period(BusinessObject bo) {
		Class<?> type = bo.getClass();
		if (findGetter(type, "DateFrom") != null && findGetter(type, "DateTo") != null) {
			return span(read(bo, "DateFrom"), read(bo, "DateTo"));
		}
		for (Method method : type.getMethods()) {
			String name = method.getName();
			if (name.startsWith("get") && name.endsWith("StartDate") && method.getParameterCount() == 0
					&& findGetter(type, name.substring(3, name.length() - 9) + "FinishDate") != null) {
				return span(read(bo, name.substring(3)), read(bo, name.substring(3, name.length() - 9) + "FinishDate"));
			}
		}
		if (findGetter(type, "Date") != null) {
			// A document is current from its Date until the last of its DateXxx (reported,
			// accepted) and its FinishDate, or for good while it is not finished.
			String[] own = { day(read(bo, "Date")), day(read(bo, "Date")) };
			for (Method method : type.getMethods()) {
				String name = method.getName();
				if (own[0] != null && method.getParameterCount() == 0 && (name.matches("getDate[A-Z].*") || name.equals("getFinishDate"))) {
					String day = day(read(bo, name.substring(3)));
					own[1] = name.equals("getFinishDate") && day == null ? "99999999" : day != null && day.compareTo(own[1]) > 0 ? day : own[1];
				}
			}
			return own;
		}
		String dated = firstDate(type);
		if (dated == null) {
			return null;
		}
		String day = day(read(bo, dated));
		return new String[] { day, day };
	}

	/**
	 * The name of the class's first date property (declared first, the class's own before its
	 * superclass's), or null.
	 */
	private static String firstDate(Class<?> type) {
		for (java.lang.reflect.Field field : fields(type, Object.class)) {
			if (findGetter(type, field.getName()) != null
					&& (AuDate.class.isAssignableFrom(field.getType()) || java.util.Date.class.isAssignableFrom(field.getType())
							|| (field.getType() == String.class && field.getName().endsWith("Date")))) {
				return field.getName();
			}
		}
		return null;
	}

	private static String[] span(Object start, Object finish) {
		String first = day(start);
		String last = day(finish);
		return new String[] { first == null ? "00000000" : first, last == null ? "99999999" : last };
	}

	/**
	 * The day of a date or of a text starting with dd.MM.yyyy, as yyyyMMdd; null for anything else.
	 */
	private static String day(Object value) {
		String text = value instanceof java.util.Date ? new java.text.SimpleDateFormat(AuDate.DEFAULT_FORMAT).format(value)
				: String.valueOf(value).trim();
		if (value == null || !text.matches("\\d{2}\\.\\d{2}\\.\\d{4}.*")) {
			return null;
		}
		return text.substring(6, 10) + text.substring(3, 5) + text.substring(0, 2);
	}

	/** The value of the object's property, or null when it cannot be read. */
	private static Object read(Object bo, String name) {
		Method getter = findGetter(bo.getClass(), name);
		try {
			return getter == null ? null : getter.invoke(bo);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * A name and its value ("XxxAttrName" = ORDERID beside "XxxAttrValue" = 6201) match an
	 * object holding, in a list property or as a list itself, an element with a property equal to
	 * the name and another equal to the value (a history record's field ORDERID = 6201).
	 */
	private static boolean holdsPair(BusinessObject bo, Object name, Object value, boolean strict) {
		List<Object> lists = new ArrayList<Object>(bo instanceof BusinessObjectList ? java.util.Collections.singleton(bo) : java.util.Collections.emptySet());
		for (Method method : bo.getClass().getMethods()) {
			if (method.getParameterCount() != 0 || !method.getName().startsWith("get")
					|| !BusinessObjectList.class.isAssignableFrom(method.getReturnType())) {
				continue;
			}
			lists.add(read(bo, method.getName().substring(3)));
		}
		for (Object list : lists) {
			for (BusinessObject element : list == null ? new BusinessObject[0] : ((BusinessObjectList) list).getItems()) {
				Set<String> values = new HashSet<String>();
				for (Method getter : element.getClass().getMethods()) {
					if (getter.getParameterCount() == 0 && getter.getName().startsWith("get") && !Modifier.isStatic(getter.getModifiers())) {
						values.add(normal(read(element, getter.getName().substring(3))));
					}
				}
				if (values.contains(normal(name)) && values.contains(normal(value))) {
					return true;
				}
			}
		}
		return lists.isEmpty() && !strict;
	}

	/**
	 * Whether the latest (by its date) of the stored objects of the class with that simple
	 * name that refer to the object (by a property named after the object's class, with or without
	 * "Id", as an OrderStatus's OrderId) has one of the codes, separated by commas: the code of one
	 * of its enumerations (an order's last status by its operation).
	 */
	private boolean latestHasCode(BusinessObject bo, String simpleName, String codes) {
		BusinessObject latest = null;
		String latestDay = null;
		String owner = bo.getClass().getSimpleName();
		for (Map.Entry<String, Map<OID, BusinessObject>> ofClass : objects.entrySet()) {
			if (!ofClass.getKey().endsWith("." + simpleName)) {
				continue;
			}
			for (BusinessObject other : ofClass.getValue().values()) {
				Object refers = findGetter(other.getClass(), owner + "Id") != null ? read(other, owner + "Id") : read(other, owner);
				String[] own = period(other);
				String day = own == null ? null : own[0];
				if (normal(refers).equals(normal(bo.getOid())) && (latest == null || latestDay == null || (day != null && day.compareTo(latestDay) >= 0))) {
					latest = other;
					latestDay = day;
				}
			}
		}
		Set<String> allowed = new HashSet<String>();
		for (String code : codes.split(",")) {
			allowed.add(code.trim());
		}
		for (Method getter : latest == null ? new Method[0] : latest.getClass().getMethods()) {
			if (getter.getParameterCount() == 0 && getter.getName().startsWith("get") && getter.getReturnType().isEnum()
					&& allowed.contains(normal(codeOf(read(latest, getter.getName().substring(3)))))) {
				return true;
			}
		}
		return false;
	}

	/** Whether the stand-in keeps objects of a class with that simple name. */
	private boolean keepsClass(String simpleName) {
		for (String className : objects.keySet()) {
			if (className.endsWith("." + simpleName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The property a plural criterion names in the singular: "XxxIds" names XxxId; a name
	 * with a word ending in "s" names, without that "s", a property of the class, perhaps without
	 * its first words ("ElasticArchTablesName": TableName). Null when it names none.
	 */
	private static String singular(Class<?> type, String name) {
		if (name.endsWith("Ids")) {
			return name.substring(0, name.length() - 1);
		}
		for (int end = 2; end <= name.length(); end++) {
			if (name.charAt(end - 1) == 's' && (end == name.length() || Character.isUpperCase(name.charAt(end)))) {
				for (String one = name.substring(0, end - 1) + name.substring(end); one != null; one = unqualified(one)) {
					if (findGetter(type, one) != null) {
						return one;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The name without its first word when the rest still has two words: a criterion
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
