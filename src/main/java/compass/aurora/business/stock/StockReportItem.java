/*
 * A bean for one product's line in a stock report. StockReport.describe sets its codes, name and
 * price-list values, and setters set the four quantities. The sum getters multiply each quantity
 * by the price for the report's totals. Quantity getters read an unset value as zero, while the
 * sums and hasMovement read the raw fields.
 */
package compass.aurora.business.stock;

import java.math.BigDecimal;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuNumber;
import core.aurora.service.datatypes.AuPercent;

/**
 * A line of a stock report: one product (the line's OID is the product's) with the quantities of
 * the day, the stock at its start (income), what was received, sold, and the stock at its end
 * (outcome). The sums are the quantities at the line's price.
 */
public class StockReportItem extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String repItemCode;
	private String name;
	private String measureUnitName;
	private AuMoney price;
	private AuPercent vat;
	private AuDouble income;
	private AuDouble received;
	private AuDouble sales;
	private AuDouble outcome;

	public StockReportItem() {
		this(OID.NEGATIVE);
	}

	public StockReportItem(OID oid) {
		super(oid);
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	/**
	 * The product's code in the distributor's reports.
	 */
	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMeasureUnitName() {
		return measureUnitName;
	}

	public void setMeasureUnitName(String measureUnitName) {
		this.measureUnitName = measureUnitName;
	}

	/**
	 * The price of a unit, from the report's price list.
	 */
	public AuMoney getPrice() {
		return price;
	}

	public void setPrice(AuMoney price) {
		this.price = price;
	}

	public AuPercent getVat() {
		return vat;
	}

	public void setVat(AuPercent vat) {
		this.vat = vat;
	}

	public AuDouble getIncome() {
		return zeroIfNull(income);
	}

	public void setIncome(AuDouble income) {
		this.income = income;
	}

	public AuDouble getReceived() {
		return zeroIfNull(received);
	}

	public void setReceived(AuDouble received) {
		this.received = received;
	}

	public AuDouble getSales() {
		return zeroIfNull(sales);
	}

	public void setSales(AuDouble sales) {
		this.sales = sales;
	}

	public AuDouble getOutcome() {
		return zeroIfNull(outcome);
	}

	public void setOutcome(AuDouble outcome) {
		this.outcome = outcome;
	}

	public AuMoney getIncomeSum() {
		// Passes the raw field, so an unset quantity gives zero through cost's null check rather
		// than through zeroIfNull.
		return cost(income);
	}

	public AuMoney getReceivedSum() {
		return cost(received);
	}

	public AuMoney getSalesTotalSum() {
		return cost(sales);
	}

	public AuMoney getOutcomeSum() {
		return cost(outcome);
	}

	/**
	 * Whether some quantity of the line is not zero.
	 */
	public boolean hasMovement() {
		// Any non-zero quantity counts, negative ones included; a line whose quantities are all
		// unset or zero has no movement.
		return !isZero(income) || !isZero(received) || !isZero(sales) || !isZero(outcome);
	}

	private AuMoney cost(AuNumber quantity) {
		// With no price (a product missing from the price list) or no quantity, the sum is zero
		// instead of failing.
		if (quantity == null || price == null) {
			return new AuMoney(BigDecimal.ZERO);
		}
		// Keeps the full precision of the product, e.g. 2.5 cases at 10.40 give 26.000; this line
		// does no rounding.
		return new AuMoney(quantity.toBigDecimal().multiply(price.toBigDecimal()));
	}

	/**
	 * An unset quantity (a line of the full list the distributor did not fill) reads as zero.
	 * (The stock report screen shows every line's quantities.)
	 */
	private static AuDouble zeroIfNull(AuDouble value) {
		return value != null ? value : new AuDouble(0);
	}

	private static boolean isZero(AuNumber quantity) {
		return quantity == null || quantity.toBigDecimal().signum() == 0;
	}
}
