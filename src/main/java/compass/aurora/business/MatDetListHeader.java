package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The header of a product permission list: the date from which the permissions hold.
 */
public class MatDetListHeader extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private AuDate date;

	public MatDetListHeader() {
	}

	public MatDetListHeader(OID oid) {
		super(oid);
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}
}
