/*
 * Lists the permission levels as MatDetLevelBO objects; beyond its base it adds only the two
 * constructors.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The levels of product permissions, each a MatDetLevelBO.
 */
public class MatDetLevelBOList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public MatDetLevelBOList() {
	}

	public MatDetLevelBOList(OID oid) {
		super(oid);
	}
}
