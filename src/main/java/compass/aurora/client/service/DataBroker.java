/*
 * Implements ObjectStorage over HTTP. Every server operation goes through call, which
 * Java-serializes a StorageCall, posts it with the session number from the last login, and turns
 * the answer into a result or an exception. Reads, saves and adds pass through keep, which fills
 * two caches: objects by class and OID, and the latest object per class. The gets answer from
 * these caches before calling out, while deletes and remove drop entries. The storage methods are
 * synchronized on the broker, so each call runs together with its cache update one at a time.
 */
package compass.aurora.client.service;

import compass.aurora.business.User;
import compass.aurora.service.ObjectStorage;
import compass.aurora.service.StorageCall;
import compass.aurora.service.StorageCall.Operation;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectState;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.ObjectNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The client's object storage. Each call that needs the server is sent as a StorageCall in an
 * HTTP POST to the server URL (the applet's code base); the answer is the result, or the server's
 * AuException, which is thrown here as it came (ObjectNotFoundException for a missing object).
 * Objects read, saved or added are kept by class name and OID until removed.
 */
public class DataBroker implements ObjectStorage {

	private static final String CONTENT_TYPE = "application/x-java-serialized-object";

	private final URL serverUrl;
	/**
	 * Zero, the starting value, means no connect or read timeout for HttpURLConnection.
	 */
	private int timeoutSeconds;
	private boolean localSavingAllowed = true;

	private User authorizedUser;
	/**
	 * Sent as a header with every call once a login has returned an account; while null, no header
	 * is sent.
	 */
	private String sessionNumber;

	/** class name -> OID -> object, in the order they came. */
	private final Map<String, Map<OID, BusinessObject>> objects = new HashMap<String, Map<OID, BusinessObject>>();
	/** class name -> the object of that class added or read last. */
	private final Map<String, BusinessObject> lastObjects = new HashMap<String, BusinessObject>();

	/**
	 * @param serverUrl where the server answers, normally the applet's code base
	 */
	public DataBroker(URL serverUrl) {
		// A missing URL fails at construction instead of at the first call.
		if (serverUrl == null) {
			throw new IllegalArgumentException("Не задан адрес сервера");
		}
		this.serverUrl = serverUrl;
	}

	public URL getServerUrl() {
		return serverUrl;
	}

	@Override
	public synchronized User login(String userName, String password) throws AuException {
		// A null answer makes call throw ObjectNotFoundException, so user is never null here.
		User user = (User) call(Operation.LOGIN, null, new String[] { userName, password });
		sessionNumber = user.getUserAccount() == null ? null : user.getUserAccount().getSessionNumber();
		authorizedUser = user;
		// The caches are emptied on every login, so objects read before it are never served
		// afterwards.
		objects.clear();
		lastObjects.clear();
		return user;
	}

	@Override
	public synchronized User getAuthorizedUser() {
		return authorizedUser;
	}

	@Override
	public synchronized BusinessObject get(String className) throws AuException {
		// The class's latest object is served from the cache; the server is asked only when none
		// is kept.
		BusinessObject bo = lastObjects.get(className);
		if (bo == null) {
			bo = keep((BusinessObject) call(Operation.GET, className, null));
		}
		return bo;
	}

	@Override
	public synchronized BusinessObject get(String className, OID oid) throws AuException {
		Map<OID, BusinessObject> ofClass = objects.get(className);
		// A class or an OID that is not in the cache both count as a miss and go to the server.
		BusinessObject bo = ofClass == null ? null : ofClass.get(oid);
		if (bo == null) {
			bo = keep((BusinessObject) call(Operation.GET, className, oid));
		}
		return bo;
	}

	@Override
	public synchronized BusinessObject get(String className, AuCriteria criteria) throws AuException {
		// Lookups by criteria always go to the server, but the answer is kept like any other read.
		return keep((BusinessObject) call(Operation.GET, className, criteria));
	}

	@Override
	public synchronized void add(BusinessObject bo) {
		keep(bo);
	}

	@Override
	public synchronized void remove(String className, OID oid) {
		Map<OID, BusinessObject> ofClass = objects.get(className);
		if (ofClass != null) {
			ofClass.remove(oid);
		}
		BusinessObject last = lastObjects.get(className);
		// The latest object is dropped only if it has the removed OID, with null matching null;
		// removing OID 5 leaves a latest object with OID 7 in place.
		if (last != null && (oid == null ? last.getOid() == null : oid.equals(last.getOid()))) {
			lastObjects.remove(className);
		}
	}

	@Override
	public synchronized OID saveBO(BusinessObject bo) throws AuException {
		OID oldOid = bo.getOid();
		// The object goes to the server under its runtime class name, which is also the key keep
		// and remove use.
		BusinessObject saved = (BusinessObject) call(Operation.SAVE, bo.getClass().getName(), bo);
		// The caller goes on with its own object, so the server's OID is copied onto it.
		if (oldOid != null && !oldOid.equals(saved.getOid())) {
			// When the server returned a new OID, the entry under the old one is dropped so the
			// cache does not hold the object twice.
			remove(bo.getClass().getName(), oldOid);
		}
		bo.setOid(saved.getOid());
		// The caller's object is marked unchanged, while the cache holds the deserialized copy the
		// server returned.
		bo.setState(BusinessObjectState.UNCHANGED);
		// What is read afterwards is the object as the server keeps it (what the save changed).
		keep(saved);
		return saved.getOid();
	}

	@Override
	public OID saveBO(BusinessObject bo, int progressStep) throws AuException {
		// The progress step is ignored; the save is the same as without it.
		return saveBO(bo);
	}

	@Override
	public synchronized void sendBO(BusinessObject bo) throws AuException {
		// Unlike saveBO, sending keeps nothing in the cache; only the OID and state of the
		// caller's object change.
		BusinessObject sent = (BusinessObject) call(Operation.SEND, bo.getClass().getName(), bo);
		bo.setOid(sent.getOid());
		bo.setState(BusinessObjectState.UNCHANGED);
	}

	@Override
	public synchronized OID create(String className, AuCriteria criteria) throws AuException {
		return (OID) call(Operation.CREATE, className, criteria);
	}

	@Override
	public synchronized int delete(String className, OID oid) throws AuException {
		// The cache entry is dropped only after the server call succeeds; if the call throws, the
		// cached object stays.
		Object deleted = call(Operation.DELETE, className, oid);
		remove(className, oid);
		// Any answer other than an Integer, null included, counts as 0 deleted.
		return deleted instanceof Integer ? (Integer) deleted : 0;
	}

	@Override
	public synchronized void delete(String className, AuCriteria criteria) throws AuException {
		call(Operation.DELETE, className, criteria);
		// Which objects went is known only to the server, so none of the class is kept.
		objects.remove(className);
		lastObjects.remove(className);
	}

	@Override
	public synchronized void unlock(String className, OID oid) throws AuException {
		call(Operation.UNLOCK, className, oid);
	}

	@Override
	public synchronized OID getNextOid() throws AuException {
		return (OID) call(Operation.NEXT_OID, null, null);
	}

	@Override
	public synchronized void setTimeout(int seconds) {
		// Negative values become 0, so setTimeout(-5) stores 0, which turns the timeouts off.
		this.timeoutSeconds = Math.max(0, seconds);
	}

	/**
	 * Whether business objects may also be saved to the local store on this workstation
	 * (see SaveBoHelper). Allowed unless turned off.
	 */
	public boolean isLocalSavingAllowed() {
		return localSavingAllowed;
	}

	public void setLocalSavingAllowed(boolean localSavingAllowed) {
		this.localSavingAllowed = localSavingAllowed;
	}

	private BusinessObject keep(BusinessObject bo) {
		if (bo != null) {
			String className = bo.getClass().getName();
			Map<OID, BusinessObject> ofClass = objects.get(className);
			if (ofClass == null) {
				ofClass = new LinkedHashMap<OID, BusinessObject>();
				objects.put(className, ofClass);
			}
			// An earlier object with the same OID is replaced; an object without an OID is kept
			// under the null key, which LinkedHashMap allows.
			ofClass.put(bo.getOid(), bo);
			// The argument becomes the class's latest object, so get(className) returns it next.
			lastObjects.put(className, bo);
		}
		return bo;
	}

	/**
	 * Sends one call to the server and gives its answer.
	 *
	 * @throws AuException the server's own exception, or AuErrorException when the server cannot
	 *                     be reached or answers with something else
	 */
	private Object call(Operation operation, String className, Object argument) throws AuException {
		StorageCall storageCall = new StorageCall(operation, className, argument);
		Object answer;
		try {
			// Each call opens its own connection; nothing is held open between calls.
			HttpURLConnection connection = (HttpURLConnection) serverUrl.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Content-Type", CONTENT_TYPE);
			if (sessionNumber != null) {
				connection.setRequestProperty(StorageCall.SESSION_HEADER, sessionNumber);
			}
			// Seconds become the milliseconds HttpURLConnection expects, so 30 gives 30000.
			connection.setConnectTimeout(timeoutSeconds * 1000);
			connection.setReadTimeout(timeoutSeconds * 1000);
			// The request streams are closed before the response code is read, so the whole
			// request body is sent first.
			try (OutputStream out = connection.getOutputStream();
					ObjectOutputStream oos = new ObjectOutputStream(out)) {
				oos.writeObject(storageCall);
			}
			int status = connection.getResponseCode();
			// Any status other than 200, including other 2xx codes, is an error, and the body is
			// then not read.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new AuErrorException("Сервер ответил ошибкой " + status + " на запрос " + operation
						+ (className == null ? "" : " " + className));
			}
			try (InputStream in = connection.getInputStream();
					ObjectInputStream ois = new ObjectInputStream(in)) {
				answer = ois.readObject();
			}
		} catch (IOException e) {
			throw new AuErrorException("Нет связи с сервером " + serverUrl + ": " + e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new AuErrorException("Непонятный ответ сервера: " + e.getMessage(), e);
		}
		if (answer instanceof AuException) {
			((AuException) answer).fillInStackTrace();
			throw (AuException) answer;
		}
		// Any other throwable from the server is wrapped, with the original kept as the cause.
		if (answer instanceof Throwable) {
			throw new AuErrorException("Ошибка сервера: " + answer, (Throwable) answer);
		}
		// A null answer is an error only for GET and LOGIN; the other operations pass null on to
		// their callers.
		if (answer == null && (operation == Operation.GET || operation == Operation.LOGIN)) {
			throw new ObjectNotFoundException(className, argument);
		}
		return answer;
	}
}
