/*
 * An ordered list of Attribute objects. The no-argument constructor gives a list without an OID,
 * and the other constructor names the list by one.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The attributes of documents, each an Attribute, in the order the form shows them: name,
 * importance, status.
 */
public class AttributeList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public AttributeList() {
	}

	public AttributeList(OID oid) {
		super(oid);
	}
}
