/*
 * Lists Plant objects; storage and reading all come from BusinessObjectList.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The plants, each a Plant; read as a whole under OID.POSITIVE.
 */
public class PlantList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public PlantList() {
	}

	public PlantList(OID oid) {
		super(oid);
	}
}
