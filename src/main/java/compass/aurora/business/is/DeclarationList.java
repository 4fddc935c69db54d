/*
 * An ordered list of Declaration objects, optionally named by an OID; it adds nothing to
 * BusinessObjectList.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The declarations, each a Declaration.
 */
public class DeclarationList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DeclarationList() {
	}

	public DeclarationList(OID oid) {
		super(oid);
	}
}
