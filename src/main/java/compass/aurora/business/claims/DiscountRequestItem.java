/*
 * Holds one line of a discount request and derives its money from three stored values: the cost
 * from cases and price, and the discount from cost and rate. Nothing is cached, so each getter
 * recomputes from the current values. A missing quantity, price or rate counts as zero instead of
 * failing.
 */
package compass.aurora.business.claims;

import java.math.BigDecimal;
import java.math.RoundingMode;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuMoney;

/**
 * A line of a discount request: a product of the claim, the cases a discount is asked for, the
 * price of a case and the rate of the discount in percent.
 */
public class DiscountRequestItem extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private AuDouble quantity;
	private AuMoney price;
	private AuDouble rateOfDiscount;

	public DiscountRequestItem() {
		this(OID.NEGATIVE);
	}

	public DiscountRequestItem(OID oid) {
		super(oid);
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

	/**
	 * The cases a discount is asked for.
	 */
	public AuDouble getQuantity() {
		return quantity;
	}

	public void setQuantity(AuDouble quantity) {
		this.quantity = quantity;
	}

	/**
	 * The price of a case.
	 */
	public AuMoney getPrice() {
		return price;
	}

	public void setPrice(AuMoney price) {
		this.price = price;
	}

	/**
	 * The discount asked for, in percent of the cost.
	 */
	public AuDouble getRateOfDiscount() {
		return rateOfDiscount;
	}

	public void setRateOfDiscount(AuDouble rateOfDiscount) {
		this.rateOfDiscount = rateOfDiscount;
	}

	/**
	 * The cost of the line: cases times price (zero when either is missing).
	 */
	public AuMoney getCost() {
		// The product is not rounded, so its scale is the sum of both scales, e.g. 2.5 cases at
		// 10.00 give 25.000.
		return new AuMoney(value(quantity).multiply(value(price)));
	}

	/**
	 * The discount in money: the cost times the rate, over 100, rounded to kopecks; e.g. 4 cases
	 * at 250.00 with 10% give 100.00.
	 */
	public AuMoney getDiscountValue() {
		// Rounding comes only at the end, half up: 3 cases at 33.33 with 5% give 99.99 × 5 / 100 =
		// 4.9995, which becomes 5.00.
		return new AuMoney(getCost().toBigDecimal().multiply(value(rateOfDiscount))
				.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
	}

	/**
	 * Whether a discount is asked for the line: a rate above zero.
	 */
	public boolean isDiscounted() {
		// A zero, negative or missing rate is not a discount.
		return value(rateOfDiscount).signum() > 0;
	}

	/**
	 * Accepts any AuNumber, so the same helper reads both the AuDouble and the AuMoney fields.
	 */
	private static BigDecimal value(core.aurora.service.datatypes.AuNumber number) {
		return number == null ? BigDecimal.ZERO : number.toBigDecimal();
	}
}
