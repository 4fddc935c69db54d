/*
 * Holds one document line: product data and price copied in by setup or copyProduct, and the
 * ordered quantities in pallets, layers and single cases. Every total is derived on each call from
 * totalCases, which turns the three quantities into cases using the packing figures. Weights and
 * costs are that case count times a per-case figure. Nothing is cached, so the totals always
 * reflect the current quantities, and OrderBO.calculate sums them over the lines.
 */
package compass.aurora.business;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDouble;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuMoney;
import core.aurora.service.datatypes.AuPercent;
import core.aurora.service.datatypes.AuWeight;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A line of an inquiry or an order (OrderBO): a product ordered in whole pallets, layers and
 * cases. The product's data (name, packing, weights, group) and its price come from the
 * catalogue and the price list (see OrderBO.setup); the totals of the line are computed from the
 * quantities: e.g. 1 pallet of 40 cases, 2 layers of 8 cases and 3 cases make 59 cases.
 */
public class OrderBOItem extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	private String name;
	private OID productGroupId;
	private AuMoney price;
	private AuPercent vat;
	private AuMoney surcharge;
	private AuWeight weightBrutto;
	private AuWeight weightNetto;
	private Integer casePerPallet;
	private Integer layerPerPallet;
	private Integer casePerLayer;
	/**
	 * The three quantities are separate counts and are not checked against the packing: 9 layers
	 * on an 8-layer pallet stay 9 layers rather than becoming a pallet and a layer.
	 */
	private Integer pallet;
	private Integer layer;
	private Integer cases;

	public OrderBOItem() {
		// Gives the same OID as the copy constructor, whose comment calls that a line without OID.
		super(OID.NEGATIVE);
	}

	public OrderBOItem(OID oid) {
		super(oid);
	}

	/**
	 * A new line (without OID) of the same product as another, with no quantities.
	 */
	public OrderBOItem(OrderBOItem other) {
		super(OID.NEGATIVE);
		copyProduct(other);
	}

	/**
	 * Takes the product's data and price of another line; the quantities stay as they are.
	 */
	protected void copyProduct(OrderBOItem other) {
		// Only product and price fields are copied, not pallet, layer or cases, and objects such
		// as the price and the weights are shared with the other line rather than duplicated.
		sapCode = other.sapCode;
		name = other.name;
		productGroupId = other.productGroupId;
		price = other.price;
		vat = other.vat;
		surcharge = other.surcharge;
		weightBrutto = other.weightBrutto;
		weightNetto = other.weightNetto;
		casePerPallet = other.casePerPallet;
		layerPerPallet = other.layerPerPallet;
		casePerLayer = other.casePerLayer;
	}

	/**
	 * Takes the product's data from the catalogue and its price from the price list.
	 */
	void setup(Product product, PriceBasedItem priceItem) {
		// Package-private, so only code in this package, such as OrderBO.setup, fills a line this
		// way. The surcharge is not set here, so a surcharge stored earlier survives setup.
		sapCode = product.getSapCode();
		name = product.getName();
		productGroupId = product.getProductGroupId();
		weightBrutto = product.getWeightBrutto();
		weightNetto = product.getWeightNetto();
		casePerPallet = product.getCasePerPallet();
		layerPerPallet = product.getLayerPerPallet();
		casePerLayer = product.getCasePerLayer();
		price = priceItem.getPrice();
		vat = priceItem.getVat();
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

	/**
	 * The OID of the product group the line is shown in.
	 */
	public OID getProductGroupId() {
		return productGroupId;
	}

	/**
	 * The price of a case without VAT.
	 */
	public AuMoney getPrice() {
		return price;
	}

	public AuPercent getVat() {
		return vat;
	}

	/**
	 * The surcharge per case (e.g. for a small lot); zero when none.
	 */
	public AuMoney getSurcharge() {
		// Returns a new zero on each call when no surcharge is set, so callers may add into it
		// without changing the line.
		return surcharge == null ? new AuMoney(AuMoney.ZERO) : surcharge;
	}

	public void setSurcharge(AuMoney surcharge) {
		this.surcharge = surcharge;
	}

	/**
	 * The gross weight of a case.
	 */
	public AuWeight getWeightBrutto() {
		return weightBrutto;
	}

	public Integer getCasePerPallet() {
		return casePerPallet;
	}

	public Integer getLayerPerPallet() {
		return layerPerPallet;
	}

	public Integer getCasePerLayer() {
		return casePerLayer;
	}

	/**
	 * Whole pallets ordered.
	 */
	public Integer getPallet() {
		return pallet;
	}

	public void setPallet(Integer pallet) {
		this.pallet = pallet;
	}

	/**
	 * Whole layers ordered besides the pallets.
	 */
	public Integer getLayer() {
		return layer;
	}

	public void setLayer(Integer layer) {
		this.layer = layer;
	}

	/**
	 * Single cases ordered besides the pallets and layers.
	 */
	public Integer getCases() {
		return cases;
	}

	public void setCases(Integer cases) {
		this.cases = cases;
	}

	/**
	 * All cases ordered: pallets times cases per pallet, plus layers times cases per layer, plus
	 * the single cases. A missing number counts as 0.
	 */
	public AuInteger getTotalCases() {
		return new AuInteger(totalCases());
	}

	private long totalCases() {
		// Each product is widened to long before multiplying, so large counts do not overflow int.
		// With no pallets, 2 layers of 8 cases and 5 cases: 0 + 16 + 5 = 21.
		return (long) value(pallet) * value(casePerPallet) + (long) value(layer) * value(casePerLayer)
				+ value(cases);
	}

	private static int value(Integer number) {
		return number == null ? 0 : number;
	}

	/**
	 * The pallets all the cases make, to 2 places, e.g. 60 cases of 40 per pallet make 1.50;
	 * zero without cases per pallet.
	 */
	public AuDouble getTotalPallet() {
		// Avoids dividing by zero: a null or zero casePerPallet gives 0.0, whatever the cases.
		if (value(casePerPallet) == 0) {
			return new AuDouble(0.0);
		}
		// Rounded half up to two places: 59 cases at 40 per pallet give 1.475, returned as 1.48.
		return new AuDouble(BigDecimal.valueOf(totalCases())
				.divide(BigDecimal.valueOf(casePerPallet.longValue()), 2, RoundingMode.HALF_UP));
	}

	/**
	 * The gross weight of all the cases.
	 */
	public AuWeight getTotalWeightBrutto() {
		return times(weightBrutto);
	}

	/**
	 * The net weight of all the cases.
	 */
	public AuWeight getTotalWeightNetto() {
		return times(weightNetto);
	}

	private AuWeight times(AuWeight weight) {
		// A product without a weight counts as weighing nothing, so its line adds 0 to the
		// document totals.
		if (weight == null) {
			return new AuWeight(0);
		}
		return new AuWeight(weight.toBigDecimal().multiply(BigDecimal.valueOf(totalCases())));
	}

	/**
	 * The cost of all the cases at the price, without surcharge, discounts and VAT.
	 */
	public AuMoney getTotalLowCost() {
		if (price == null) {
			return new AuMoney(AuMoney.ZERO);
		}
		return new AuMoney(price.toBigDecimal().multiply(BigDecimal.valueOf(totalCases())));
	}

	/**
	 * The cost of all the cases with the surcharge and VAT: (price + surcharge) times the cases,
	 * plus VAT on that.
	 */
	public AuMoney getTotalCost() {
		// getTotalLowCost returns a new AuMoney, so adding the surcharge into it changes nothing
		// else. With price 10.00, surcharge 1.00 and 59 cases: 590.00 + 59.00 = 649.00; at VAT 20,
		// 649.00 × 20 / 100 = 129.80 is added, giving 778.80.
		AuMoney net = getTotalLowCost();
		net.plus(getSurcharge().toBigDecimal().multiply(BigDecimal.valueOf(totalCases())));
		if (vat == null) {
			// Without a rate the line's cost is price and surcharge only, with no VAT.
			return net;
		}
		AuMoney cost = new AuMoney(net);
		cost.plus(net.toBigDecimal().multiply(vat.toBigDecimal()).divide(BigDecimal.valueOf(100)));
		return cost;
	}
}
