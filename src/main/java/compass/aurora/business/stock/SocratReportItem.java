/*
 * A bean for one product's quantities in a Socrat report. SocratReport.describe fills its codes
 * and name, and setters fill the five quantities. Quantity getters turn an unset value into zero,
 * while hasData reads the raw fields, so a line counts as having data only when some quantity was
 * set to a non-zero value.
 */
package compass.aurora.business.stock;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuNumber;

/**
 * A line of a report on the distributor's own stock (Socrat): one product (the line's OID is the
 * product's) with its cases reportable to the company, own, claimed, sold and the sales missed.
 */
public class SocratReportItem extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String repItemCode;
	private String nationalName;
	private AuDouble reportable;
	private AuDouble own;
	private AuDouble claimed;
	private AuDouble sales;
	private AuDouble missedOpp;

	public SocratReportItem() {
		// Delegates with OID.NEGATIVE; SocratReport makes its lines through the OID constructor
		// with the product's OID.
		this(OID.NEGATIVE);
	}

	public SocratReportItem(OID oid) {
		super(oid);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	/**
	 * The product's name in the national language.
	 */
	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public AuDouble getReportable() {
		return zeroIfNull(reportable);
	}

	public void setReportable(AuDouble reportable) {
		this.reportable = reportable;
	}

	public AuDouble getOwn() {
		return zeroIfNull(own);
	}

	public void setOwn(AuDouble own) {
		this.own = own;
	}

	public AuDouble getClaimed() {
		return zeroIfNull(claimed);
	}

	public void setClaimed(AuDouble claimed) {
		this.claimed = claimed;
	}

	public AuDouble getSales() {
		return zeroIfNull(sales);
	}

	public void setSales(AuDouble sales) {
		this.sales = sales;
	}

	/**
	 * The sales missed for want of stock.
	 */
	public AuDouble getMissedOpp() {
		return zeroIfNull(missedOpp);
	}

	public void setMissedOpp(AuDouble missedOpp) {
		this.missedOpp = missedOpp;
	}

	/**
	 * Whether some quantity of the line is not zero.
	 */
	public boolean hasData() {
		// Reads the fields rather than the getters, so no zero objects are made. Null and any zero
		// value such as 0.00 (signum 0) both count as empty, and a negative quantity counts as
		// data.
		for (AuNumber n : new AuNumber[] { reportable, own, claimed, sales, missedOpp }) {
			if (n != null && n.toBigDecimal().signum() != 0) {
				return true;
			}
		}
		return false;
	}

	private static AuDouble zeroIfNull(AuDouble value) {
		// A new zero on each call keeps the field null, so hasData still sees the quantity as
		// unset.
		return value != null ? value : new AuDouble(0);
	}
}
