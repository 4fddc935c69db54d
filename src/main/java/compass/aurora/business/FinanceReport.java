/*
 * Carries a period, a distributor, a bill-to flag and a map from operation key to sum. Sums arrive
 * one by one through setFinanceOperation, or in bulk through setFinanceOperations, which parses a
 * "key: sum" text into the same map. Readers fetch sums by key, and the two incoming getters are
 * shortcuts for fixed keys. getFinanceOperation never returns null: an absent key, or a key stored
 * with null, reads as zero.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuMoney;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The finance report of a distributor for a period: the sums of its finance operations (sales,
 * invoices, payments, credits, corrections, balances...) by the operation's key, e.g.
 * "AuroraCurrentSales" or "AurOutgoingBalance". A report is made for the sold-to distributor or,
 * as a bill-to report, for its payer.
 */
public class FinanceReport extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/** The key of the balance at the start of the period. */
	public static final String INCOMING_BALANCE = "AurIncomingBalance";

	/** The key of the sum unpaid before the period (the incoming arrear). */
	public static final String INCOMING_ARREAR = "AuroraNonePayedBefore";

	private AuDate dateFrom;
	private AuDate dateTo;
	private boolean billToReport;
	private Distributor distributor;
	/**
	 * LinkedHashMap keeps the keys in the order they were first set. Setting a key again replaces
	 * its sum without moving the key.
	 */
	private final Map<String, AuMoney> financeOperations = new LinkedHashMap<String, AuMoney>();

	public FinanceReport() {
	}

	public FinanceReport(OID oid) {
		super(oid);
	}

	public AuDate getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(AuDate dateFrom) {
		this.dateFrom = dateFrom;
	}

	public AuDate getDateTo() {
		return dateTo;
	}

	public void setDateTo(AuDate dateTo) {
		this.dateTo = dateTo;
	}

	/**
	 * The period as headers show it, e.g. "01.03.2024 - 31.03.2024"; a missing date shows empty.
	 */
	public String getReportPeriod() {
		// Each end is formatted on its own. A report with only dateTo set gives " - " followed by
		// that date, and one with neither gives " - ".
		return format(dateFrom) + " - " + format(dateTo);
	}

	private static String format(AuDate date) {
		return date == null || date.isEmpty() ? "" : date.format(AuDate.DEFAULT_FORMAT);
	}

	/**
	 * Whether the report is made for the payer (bill-to) rather than the sold-to distributor.
	 */
	public boolean isBillToReport() {
		return billToReport;
	}

	public void setBillToReport(boolean billToReport) {
		this.billToReport = billToReport;
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	/**
	 * The sum of the finance operation with the given key; zero when the report has none.
	 */
	public AuMoney getFinanceOperation(String key) {
		AuMoney sum = financeOperations.get(key);
		// A fresh zero is made on each call, so a caller that changes the returned value in place
		// (AuMoney.plus mutates, as Invoice shows) cannot alter the report. A stored sum, by
		// contrast, is returned as the same object.
		return sum == null ? new AuMoney(AuMoney.ZERO) : sum;
	}

	/**
	 * Sets the sum of the finance operation with the given key.
	 */
	public void setFinanceOperation(String key, AuMoney sum) {
		financeOperations.put(key, sum);
	}

	/**
	 * The balance at the start of the period.
	 */
	/**
	 * Sets the sums of operations as the server lists them in text: "key: sum" pairs separated by
	 * ';' (e.g. "AuroraCurrentSales: 1500.00; SapReceivedPayments: 900.00"). (For the
	 * stand-in's data file.)
	 */
	public void setFinanceOperations(String operations) {
		// A null text changes nothing. Unlike DivisionMap.setPairs, existing sums are not cleared
		// first, so keys absent from the text keep their earlier values.
		if (operations == null) {
			return;
		}
		for (String pair : operations.split(";")) {
			int colon = pair.indexOf(':');
			// colon > 0 skips pieces with no colon, pieces that start with one and empty pieces
			// from a trailing ';'. Only the first colon splits. For example, "
			// SapReceivedPayments: 900.00" gives the key SapReceivedPayments and the sum 900.00.
			if (colon > 0) {
				setFinanceOperation(pair.substring(0, colon).trim(), new AuMoney(pair.substring(colon + 1).trim()));
			}
		}
	}

	public AuMoney getIncomingAuroraBalance() {
		return getFinanceOperation(INCOMING_BALANCE);
	}

	/**
	 * The sum left unpaid before the period.
	 */
	public AuMoney getIncomingArrear() {
		return getFinanceOperation(INCOMING_ARREAR);
	}
}
