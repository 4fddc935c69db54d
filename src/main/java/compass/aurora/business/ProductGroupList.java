/*
 * Lists ProductGroup objects; ProductList.setProductGroups reads such a list to lay out the
 * catalogue's groups.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The product groups of the catalogue, each a ProductGroup; read as a whole under OID.POSITIVE.
 */
public class ProductGroupList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public ProductGroupList() {
	}

	public ProductGroupList(OID oid) {
		super(oid);
	}
}
