/*
 * An ordered list of News objects, optionally named by an OID; it adds nothing to
 * BusinessObjectList.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The news items, each a News.
 */
public class NewsList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public NewsList() {
	}

	public NewsList(OID oid) {
		super(oid);
	}
}
