/*
 * Pairs a stock address with its optional stock and Socrat reports for one day; StockDay scans its
 * lines through hasReport.
 */
package compass.aurora.business.stock;

import compass.aurora.business.Address;
import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The reports of one stock (address) on a report day: the stock report and the report on the own
 * stock (Socrat), each null when not made.
 */
public class StockDayLine extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private Address address;
	private StockReport stockReport;
	private SocratReport socratReport;

	public StockDayLine() {
	}

	public StockDayLine(OID oid) {
		super(oid);
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public StockReport getStockReport() {
		return stockReport;
	}

	public void setStockReport(StockReport stockReport) {
		this.stockReport = stockReport;
	}

	public SocratReport getSocratReport() {
		return socratReport;
	}

	public void setSocratReport(SocratReport socratReport) {
		this.socratReport = socratReport;
	}

	/**
	 * Whether the line has a report of either kind.
	 */
	public boolean hasReport() {
		// A dummy Socrat report still counts here, since only null counts as missing.
		return stockReport != null || socratReport != null;
	}
}
