/*
 * A BusinessObjectList of Inquiry headers with no members of its own; the constructors only pass
 * an OID on.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Inquiries, each an Inquiry (header only, without items), as a filter selects them.
 */
public class InquiryList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public InquiryList() {
	}

	public InquiryList(OID oid) {
		super(oid);
	}
}
