/*
 * A stock report built on ProductReport. Its hooks make a StockReportItem per product and fill it
 * from the catalogue and from the price list given to setup. Each total is one pass of total over
 * the lines on each call, picking which line sum to add and optionally keeping only lines of one
 * VAT rate. setup stores the price list before handing the catalogue to setCatalog, since describe
 * reads that field; without a price list, lines get no price and their sums are zero.
 */
package compass.aurora.business.stock;

import java.math.BigDecimal;
import java.math.RoundingMode;

import compass.aurora.business.PriceBasedItem;
import compass.aurora.business.PriceList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import core.aurora.business.BusinessObject;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuNumber;
import core.aurora.service.datatypes.AuPercent;

/**
 * A distributor's report on the movement of goods (StockReportItem lines) in one stock for one
 * day, valued at the prices of its price list. The totals are the sums of the lines, also by VAT
 * rate.
 */
public class StockReport extends ProductReport {

	private static final long serialVersionUID = 1L;

	private OID priceListId;
	private PriceList priceList;
	private BigDecimal priceListToPaymentRate;
	private AuPercent distributorDiscount;
	private String currencyName;
	private String priceListCurrencyName;
	private AuMoney presetTotalOutcomeSum;

	public StockReport() {
	}

	public StockReport(OID oid) {
		super(oid);
	}

	/**
	 * The report's id for the orders and invoices made after it: its OID.
	 */
	public OID getStockReportId() {
		return getOid();
	}

	public OID getPriceListId() {
		// A price list given to setup wins over the stored id, so after setup the id matches the
		// list used for prices.
		return priceList != null ? priceList.getOid() : priceListId;
	}

	public void setPriceListId(OID priceListId) {
		this.priceListId = priceListId;
	}

	/**
	 * How many units of the payment currency a unit of the price list's currency costs.
	 */
	public BigDecimal getPriceListToPaymentRate() {
		return priceListToPaymentRate;
	}

	public void setPriceListToPaymentRate(BigDecimal priceListToPaymentRate) {
		this.priceListToPaymentRate = priceListToPaymentRate;
	}

	/**
	 * The rate as text with four decimals, e.g. "1.0000"; empty without a rate.
	 */
	public String getPriceListToPaymentRateAsString() {
		// e.g. a rate of 1.23456 gives "1.2346" with half-up rounding; toPlainString keeps very
		// small or large rates out of exponent notation.
		return priceListToPaymentRate == null ? "" : priceListToPaymentRate.setScale(4, RoundingMode.HALF_UP).toPlainString();
	}

	public AuPercent getDistributorDiscount() {
		return distributorDiscount;
	}

	public void setDistributorDiscount(AuPercent distributorDiscount) {
		this.distributorDiscount = distributorDiscount;
	}

	/**
	 * The name of the payment currency.
	 */
	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getPriceListCurrencyName() {
		return priceListCurrencyName;
	}

	public void setPriceListCurrencyName(String priceListCurrencyName) {
		this.priceListCurrencyName = priceListCurrencyName;
	}

	/**
	 * The stock at the end of the day as the server totals it for lists of reports, where the
	 * report comes without its lines; when the server gives none, the total of the lines.
	 */
	public AuMoney getPresetTotalOutcomeSum() {
		// Only this total uses the preset value; getTotalOutcomeSum always sums the lines, which
		// gives zero for a report read without them.
		return presetTotalOutcomeSum != null ? presetTotalOutcomeSum : getTotalOutcomeSum();
	}

	public void setPresetTotalOutcomeSum(AuMoney presetTotalOutcomeSum) {
		this.presetTotalOutcomeSum = presetTotalOutcomeSum;
	}

	/**
	 * Gives the lines the products' codes and names and the price list's prices and VAT, and
	 * groups them as the catalogue does.
	 */
	public void setup(ProductList catalog, PriceList priceList) {
		// Stored before setCatalog so that describe finds the price list when the catalogue's
		// products are applied to the lines.
		this.priceList = priceList;
		setCatalog(catalog);
	}

	public AuMoney getTotalIncomeSum() {
		return total(INCOME, null);
	}

	public AuMoney getTotalReceivedSum() {
		return total(RECEIVED, null);
	}

	public AuMoney getTotalSumSales() {
		return total(SALES, null);
	}

	public AuMoney getTotalOutcomeSum() {
		return total(OUTCOME, null);
	}

	public AuMoney getTotalSalesSumVat10() {
		// Rates are matched as whole percents: a line whose VAT is 10 counts here, and a line with
		// no VAT counts in no rate's total.
		return total(SALES, 10);
	}

	public AuMoney getTotalOutcomeSumVat10() {
		return total(OUTCOME, 10);
	}

	public AuMoney getTotalSalesSumVat12() {
		return total(SALES, 12);
	}

	public AuMoney getTotalOutcomeSumVat12() {
		return total(OUTCOME, 12);
	}

	public AuMoney getTotalSalesSumVat18() {
		return total(SALES, 18);
	}

	public AuMoney getTotalOutcomeSumVat18() {
		return total(OUTCOME, 18);
	}

	public AuMoney getTotalSalesSumVat20() {
		return total(SALES, 20);
	}

	public AuMoney getTotalOutcomeSumVat20() {
		return total(OUTCOME, 20);
	}

	/**
	 * Selectors for total; any value other than the first three falls to the outcome sum.
	 */
	private static final int INCOME = 0;
	private static final int RECEIVED = 1;
	private static final int SALES = 2;
	private static final int OUTCOME = 3;

	/**
	 * The sum of the lines' sums of a kind, of all lines or of those with the VAT rate given.
	 */
	private AuMoney total(int kind, Integer vatRate) {
		BigDecimal sum = BigDecimal.ZERO;
		for (BusinessObject bo : this) {
			StockReportItem item = (StockReportItem) bo;
			// A null rate keeps every line. With a rate, lines of any other rate are skipped, so
			// the four rate totals fall short of the full total when some lines have other rates.
			if (vatRate != null && !hasVat(item, vatRate.intValue())) {
				continue;
			}
			AuMoney value;
			switch (kind) {
			case INCOME:
				value = item.getIncomeSum();
				break;
			case RECEIVED:
				value = item.getReceivedSum();
				break;
			case SALES:
				value = item.getSalesTotalSum();
				break;
			default:
				value = item.getOutcomeSum();
				break;
			}
			// Adds exact BigDecimal values; e.g. lines with outcome 3 at 12.50 and 2 at 5, both at
			// VAT 20, give 47.50 for getTotalOutcomeSumVat20.
			sum = sum.add(value.toBigDecimal());
		}
		return new AuMoney(sum);
	}

	private static boolean hasVat(StockReportItem item, int rate) {
		AuNumber vat = item.getVat();
		// compareTo, unlike equals, ignores scale, so a VAT stored as 20.00 matches 20.
		return vat != null && vat.toBigDecimal().compareTo(BigDecimal.valueOf(rate)) == 0;
	}

	@Override
	protected Item createLine(OID productOid) {
		return new StockReportItem(productOid);
	}

	@Override
	protected void describe(Item line, Product product) {
		StockReportItem item = (StockReportItem) line;
		item.setSapCode(product.getSapCode());
		item.setRepItemCode(product.getRepItemCode());
		item.setName(product.getName());
		// Looks the product up in the price list by its OID; a product missing from the list
		// leaves the line's earlier price, VAT and unit as they were.
		PriceBasedItem price = priceList == null ? null : (PriceBasedItem) priceList.getBO(product.getOid());
		if (price != null) {
			item.setPrice(price.getPrice());
			item.setVat(price.getVat());
			item.setMeasureUnitName(price.getMuSapCode());
		}
	}

	@Override
	protected boolean hasData(Item line) {
		// A line whose quantities are all zero or unset counts as having no data.
		return ((StockReportItem) line).hasMovement();
	}
}
