/*
 * Only narrows IEBusinessObject's constructor to Inquiry, so this package can hold nothing else.
 */
package compass.aurora.business.impexp;

import compass.aurora.business.Inquiry;

/**
 * An inquiry packed for the local store (see IEBusinessObject).
 */
public class IEInquiry extends IEBusinessObject {

	private static final long serialVersionUID = 1L;

	public IEInquiry(Inquiry bo) {
		super(bo);
	}
}
