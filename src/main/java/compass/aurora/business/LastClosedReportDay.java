/*
 * Records, for one distributor, the date of the last day whose stock reports are closed. It only
 * stores the date and the distributor's OID and checks neither, so any rule about later stock
 * exchanges is kept by the code that reads it.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The last day whose stock reports are closed, so stock exchanges can be made only after it.
 */
public class LastClosedReportDay extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private AuDate date;
	private OID distributorId;

	public LastClosedReportDay() {
	}

	public LastClosedReportDay(OID oid) {
		super(oid);
	}

	/**
	 * The distributor whose last closed day this is (read by the criterion "DistributorId").
	 */
	public OID getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(OID distributorId) {
		this.distributorId = distributorId;
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}
}
