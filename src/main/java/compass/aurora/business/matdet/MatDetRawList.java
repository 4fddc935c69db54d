/*
 * Keeps MatDetRaw records in an unchanged BusinessObjectList, either with the superclass's default
 * OID or with the OID given.
 */
package compass.aurora.business.matdet;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Product permission records as sent to SAP, each a MatDetRaw.
 */
public class MatDetRawList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public MatDetRawList() {
	}

	public MatDetRawList(OID oid) {
		super(oid);
	}
}
