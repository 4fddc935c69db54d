/*
 * A BusinessObjectList of IdentifiedPayment that also stores the bounds of the period as plain
 * text, taken as given, without parsing or checking.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The identified payments of a period, each an IdentifiedPayment. The list keeps the period it
 * was asked for, as the criteria give it ("dd.MM.yyyy").
 */
public class IdentifiedPaymentList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private String dateFrom;
	private String dateTo;

	public IdentifiedPaymentList() {
	}

	public IdentifiedPaymentList(OID oid) {
		super(oid);
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}
}
