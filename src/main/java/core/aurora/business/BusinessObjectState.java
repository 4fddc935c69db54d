package core.aurora.business;

/**
 * Life-cycle state of a business object on the client: whether the server already knows it
 * and whether it was changed since it was read.
 */
public enum BusinessObjectState {
	/** Created on the client and not yet saved on the server. */
	NEW,
	/** Read from the server and not changed since. */
	UNCHANGED,
	/** Read from the server and changed on the client. */
	MODIFIED,
	/** Marked for deletion on the server. */
	DELETED
}
