/*
 * Carries one request as three immutable values: the operation, the business class name and an
 * argument whose type depends on the operation. Calls use plain Java serialization, so the
 * argument and everything it reaches must be Serializable, or writing the call fails with
 * NotSerializableException.
 */
package compass.aurora.service;

import java.io.Serializable;

/**
 * One call of the client's object storage to the server. DataBroker sends it serialized in the
 * body of an HTTP POST to the server URL; the server answers with the serialized result, or with
 * the AuException it threw.
 */
public class StorageCall implements Serializable {

	/**
	 * Client and server deserialize each other's calls, so both sides must use the same class
	 * shape under this id.
	 */
	private static final long serialVersionUID = 1L;

	/** HTTP header carrying the session number given at login. */
	public static final String SESSION_HEADER = "X-Aurora-Session";

	/** What the server is asked to do. */
	public enum Operation {
		/** argument: String[] {user name, password}; answer: the User with its session number. */
		LOGIN,
		/** argument: null, an OID or an AuCriteria; answer: the business object. */
		GET,
		/** argument: the business object; answer: the object as stored, with its OID. */
		SAVE,
		/** argument: the business object; answer: the object as stored. */
		SEND,
		/** argument: AuCriteria with the new object's properties; answer: its OID. */
		CREATE,
		/** argument: an OID or an AuCriteria; answer: the number of objects deleted. */
		DELETE,
		/** argument: the OID; answer: null. */
		UNLOCK,
		/** argument: null; answer: a new OID. */
		NEXT_OID
	}

	private final Operation operation;
	private final String className;
	private final Object argument;

	/**
	 * No check is made here that the argument fits the operation; the argument types listed on
	 * Operation are a rule callers must keep.
	 */
	public StorageCall(Operation operation, String className, Object argument) {
		this.operation = operation;
		this.className = className;
		this.argument = argument;
	}

	public Operation getOperation() {
		return operation;
	}

	/** The business class the call is about; null for LOGIN and NEXT_OID. */
	public String getClassName() {
		return className;
	}

	public Object getArgument() {
		return argument;
	}

	@Override
	public String toString() {
		// Used for logs, with nulls printed as "null". For example, NEXT_OID with no class or
		// argument gives "NEXT_OID null null".
		return operation + " " + className + " " + argument;
	}
}
