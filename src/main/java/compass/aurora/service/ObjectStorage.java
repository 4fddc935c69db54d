package compass.aurora.service;

import compass.aurora.business.User;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;

/**
 * The client's access to business objects. Objects read from the server are kept in the
 * storage under their class name and OID, so a second get of the same object does not go to the
 * server again until it is removed. Errors come back as AuException, ObjectNotFoundException
 * when an object is missing.
 */
public interface ObjectStorage {

	/**
	 * Signs the user in on the server. Everything else needs a signed-in user.
	 *
	 * @return the signed-in user, also given by getAuthorizedUser from now on
	 * @throws AuException when the server refuses the name and password
	 */
	User login(String userName, String password) throws AuException;

	/**
	 * The signed-in user, or null before login.
	 */
	User getAuthorizedUser() throws AuException;

	/**
	 * The object of the class held in the storage (the one added or read last). If the storage
	 * holds none, the server is asked for the object of that class.
	 *
	 * @throws core.aurora.service.ObjectNotFoundException when neither has one
	 */
	BusinessObject get(String className) throws AuException;

	/**
	 * The object of the class with the OID, from the storage or else from the server.
	 */
	BusinessObject get(String className, OID oid) throws AuException;

	/**
	 * The object of the class the server finds by the criteria. A list class gives the list of
	 * all matching items. The answer replaces the one held in the storage.
	 */
	BusinessObject get(String className, AuCriteria criteria) throws AuException;

	/**
	 * Puts an object into the storage without sending it to the server.
	 */
	void add(BusinessObject bo);

	/**
	 * Drops an object from the storage (not from the server), so the next get reads it again.
	 */
	void remove(String className, OID oid);

	/**
	 * Saves the object on the server. A new object gets its server OID, which is also returned.
	 */
	OID saveBO(BusinessObject bo) throws AuException;

	/**
	 * Saves the object on the server as one step of a longer progress.
	 *
	 * @param progressStep the share of the progress bar this save takes
	 */
	OID saveBO(BusinessObject bo, int progressStep) throws AuException;

	/**
	 * Sends the object to the server for delivery (a letter, a notice); like saveBO, but the
	 * object is not kept in the storage.
	 */
	void sendBO(BusinessObject bo) throws AuException;

	/**
	 * Has the server create a new object of the class from the criteria.
	 *
	 * @return the OID of the new object, to get it by
	 */
	OID create(String className, AuCriteria criteria) throws AuException;

	/**
	 * Deletes the object on the server and drops it from the storage.
	 *
	 * @return how many objects the server deleted
	 */
	int delete(String className, OID oid) throws AuException;

	/**
	 * Deletes every object of the class the criteria match on the server.
	 */
	void delete(String className, AuCriteria criteria) throws AuException;

	/**
	 * Releases the server's edit lock on the object.
	 */
	void unlock(String className, OID oid) throws AuException;

	/**
	 * A new OID from the server, for an object created on the client.
	 */
	OID getNextOid() throws AuException;

	/**
	 * How long to wait for the server's answer, in seconds; 0 waits without limit.
	 */
	void setTimeout(int seconds);
}
