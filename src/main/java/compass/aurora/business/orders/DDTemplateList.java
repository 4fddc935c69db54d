/*
 * Keeps DDTemplate objects in an unchanged BusinessObjectList, either with the superclass's
 * default OID or with the OID given.
 */
package compass.aurora.business.orders;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Direct delivery templates, each a DDTemplate.
 */
public class DDTemplateList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public DDTemplateList() {
	}

	public DDTemplateList(OID oid) {
		super(oid);
	}
}
