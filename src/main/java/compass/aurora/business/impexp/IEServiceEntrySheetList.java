/*
 * Only narrows the packing constructor to ServiceEntrySheetList; the list is packed as one object,
 * not line by line.
 */
package compass.aurora.business.impexp;

import compass.aurora.business.transport.ServiceEntrySheetList;

/**
 * A list of service entry sheets packed for the local store (see IEBusinessObject).
 */
public class IEServiceEntrySheetList extends IEBusinessObject {

	private static final long serialVersionUID = 1L;

	public IEServiceEntrySheetList(ServiceEntrySheetList bo) {
		super(bo);
	}
}
