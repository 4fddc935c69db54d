/*
 * Holds one invoice line: the product's SAP code, name and unit of measure, the quantity, the unit
 * price and the VAT rate. The money figures are not stored but derived on each call. getTotalCost
 * multiplies price by quantity, getTotalVatSum applies the rate to that cost, and getTotalSum adds
 * the two, so every figure follows what the setters last stored. Each getter builds a new AuMoney,
 * so a caller can add into a result without touching the line or another result.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A line of an invoice: a product, its quantity and price. The cost, the VAT and the sum of the
 * line are computed from them.
 */
public class InvoiceItem extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private String measureUnitName;
	private Integer quantity;
	private AuMoney price;
	private AuPercent vat;

	public InvoiceItem() {
	}

	public InvoiceItem(OID oid) {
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

	public String getMeasureUnitName() {
		return measureUnitName;
	}

	public void setMeasureUnitName(String measureUnitName) {
		this.measureUnitName = measureUnitName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	/**
	 * The price of one unit without VAT.
	 */
	public AuMoney getPrice() {
		return price;
	}

	public void setPrice(AuMoney price) {
		this.price = price;
	}

	/**
	 * The VAT rate, in percent.
	 */
	public AuPercent getVat() {
		return vat;
	}

	public void setVat(AuPercent vat) {
		this.vat = vat;
	}

	/**
	 * The cost without VAT: price times quantity; zero without price or quantity.
	 */
	public AuMoney getTotalCost() {
		// A missing price or quantity gives zero instead of failing, so a partly filled line still
		// has a cost.
		if (price == null || quantity == null) {
			return new AuMoney(AuMoney.ZERO);
		}
		return new AuMoney(price.toBigDecimal().multiply(BigDecimal.valueOf(quantity.longValue())));
	}

	/**
	 * The VAT of the line: the cost times the rate; zero without a rate.
	 */
	public AuMoney getTotalVatSum() {
		if (vat == null) {
			return new AuMoney(AuMoney.ZERO);
		}
		// The rate is a percent, so the product is divided by 100 and rounded half up to
		// AuMoney.SCALE places: a cost of 50.00 at rate 20 gives 50.00 × 20 / 100 = 10.00. With a
		// rate but no price, the cost is zero and so is the VAT.
		return new AuMoney(getTotalCost().toBigDecimal().multiply(vat.toBigDecimal())
				.divide(BigDecimal.valueOf(100), AuMoney.SCALE, RoundingMode.HALF_UP));
	}

	/**
	 * The sum of the line with VAT.
	 */
	public AuMoney getTotalSum() {
		// getTotalCost returns a new AuMoney on every call, so adding the VAT into it changes
		// nothing else; with the numbers above the sum is 60.00.
		AuMoney sum = getTotalCost();
		sum.plus(getTotalVatSum());
		return sum;
	}
}
