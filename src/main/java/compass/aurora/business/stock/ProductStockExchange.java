/*
 * Holds one product's move between two stocks of a distributor on a day, as a plain bean that
 * StockExchangesBulk files under the product's group through getProductGroupId. The quantity
 * getters never return null: an unset amount reads as a new zero AuDouble. The code, name and
 * address getters return whatever was set, null included.
 */
package compass.aurora.business.stock;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;

/**
 * The moves of one product between the stocks of a multi-stock distributor on a day: the amount
 * that left a stock (from) and the amount that came to another (to), with the product's stock at
 * the start (income) and at the end (outcome) of the day.
 */
public class ProductStockExchange extends Item {

	private static final long serialVersionUID = 1L;

	private OID productGroupId;
	private String sapCode;
	private String name;
	private AuDouble income;
	private AuDouble outcome;
	private String fromAddressSapCode;
	private AuDouble fromAmount;
	private String toAddressSapCode;
	private AuDouble toAmount;

	public ProductStockExchange() {
		// Delegates with OID.NEGATIVE, so both constructors reach Item through one path.
		this(OID.NEGATIVE);
	}

	public ProductStockExchange(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the product's group in the catalogue.
	 */
	public OID getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(OID productGroupId) {
		this.productGroupId = productGroupId;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AuDouble getIncome() {
		return zeroIfNull(income);
	}

	public void setIncome(AuDouble income) {
		this.income = income;
	}

	public AuDouble getOutcome() {
		return zeroIfNull(outcome);
	}

	public void setOutcome(AuDouble outcome) {
		this.outcome = outcome;
	}

	public String getFromAddressSapCode() {
		return fromAddressSapCode;
	}

	public void setFromAddressSapCode(String fromAddressSapCode) {
		this.fromAddressSapCode = fromAddressSapCode;
	}

	public AuDouble getFromAmount() {
		return zeroIfNull(fromAmount);
	}

	public void setFromAmount(AuDouble fromAmount) {
		this.fromAmount = fromAmount;
	}

	public String getToAddressSapCode() {
		return toAddressSapCode;
	}

	public void setToAddressSapCode(String toAddressSapCode) {
		this.toAddressSapCode = toAddressSapCode;
	}

	public AuDouble getToAmount() {
		return zeroIfNull(toAmount);
	}

	public void setToAmount(AuDouble toAmount) {
		this.toAmount = toAmount;
	}

	private static AuDouble zeroIfNull(AuDouble value) {
		// Gives a fresh zero on each call and leaves the field null, so the stored state still
		// tells an unset amount from a zero one.
		return value != null ? value : new AuDouble(0);
	}
}
