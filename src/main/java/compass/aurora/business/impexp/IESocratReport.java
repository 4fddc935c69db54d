/*
 * Only narrows the packing constructor to SocratReport, so the package's OID is the report's own.
 */
package compass.aurora.business.impexp;

import compass.aurora.business.stock.SocratReport;

/**
 * A report on the own stock packed for the local store (see IEBusinessObject).
 */
public class IESocratReport extends IEBusinessObject {

	private static final long serialVersionUID = 1L;

	public IESocratReport(SocratReport bo) {
		super(bo);
	}
}
