/*
 * Holds one catalogue product as plain fields with getters and setters, plus a copy constructor
 * and getName. The copy constructor lets a subclass start from an existing product, as
 * PriceBasedItem does when it joins a product with its price. ProductList and PriceListBulkBO
 * place products into groups by productGroupId through their getGroupId. getName is the only
 * derived value: it returns nationalName, so internationalName never serves as the name.
 */
package compass.aurora.business;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuWeight;

/**
 * A product of the catalogue (ProductList): its codes, names, packing, weights and the period it
 * may be sold in. It is listed in the group of its product group.
 */
public class Product extends Item {

	private static final long serialVersionUID = 1L;

	private String sapCode;
	// Empty, not null, for a product with no rep code (the permission screens compare it).
	private String repItemCode = "";
	/**
	 * Holds a SAP code, not an OID; nothing in this class resolves it to the other product.
	 */
	private String priceRefMat;
	private String nationalName;
	private String internationalName;
	/**
	 * The key ProductList and PriceListBulkBO group by; a null here makes getGroupId return null
	 * for this product.
	 */
	private OID productGroupId;
	/**
	 * Kept as a plain int, unlike productGroupId, so it is 0 until set.
	 */
	private int divisionId;
	/**
	 * False for a newly built product until setActive is called.
	 */
	private boolean active;
	/**
	 * Packing counts are Integer so they can stay null when not set; code that unboxes them into
	 * int must check for null first, or it throws NullPointerException.
	 */
	private Integer piecePerCase;
	private Integer showboxPerCase;
	private Integer casePerLayer;
	private Integer layerPerPallet;
	/**
	 * Stored on its own, not computed from casePerLayer and layerPerPallet.
	 */
	private Integer casePerPallet;
	private AuWeight weightBrutto;
	private AuWeight weightNetto;
	/**
	 * Weights are AuWeight objects and stay null until set.
	 */
	private AuWeight palletWeight;
	private AuDate startDate;
	private AuDate finishDate;
	/**
	 * Two independent flags; each is false until set, and neither setter touches the other.
	 */
	private boolean flavourAbsorber;
	private boolean flavourEmitter;

	public Product() {
		// The no-argument constructor passes OID.NEGATIVE to Item, where the other constructors
		// pass the OID they are given.
		super(OID.NEGATIVE);
	}

	public Product(OID oid) {
		super(oid);
	}

	/**
	 * A copy of another product under the same OID.
	 */
	public Product(Product other) {
		// Reuses the other product's OID, so the copy stands for the same catalogue product; a
		// null other throws NullPointerException here.
		super(other.getOid());
		// Fields are assigned directly, so the OID, date and weight objects are shared with the
		// original, not duplicated.
		sapCode = other.sapCode;
		// Copied as is, so an original whose code was set to null passes that null on.
		repItemCode = other.repItemCode;
		priceRefMat = other.priceRefMat;
		nationalName = other.nationalName;
		internationalName = other.internationalName;
		productGroupId = other.productGroupId;
		divisionId = other.divisionId;
		active = other.active;
		piecePerCase = other.piecePerCase;
		showboxPerCase = other.showboxPerCase;
		casePerLayer = other.casePerLayer;
		layerPerPallet = other.layerPerPallet;
		casePerPallet = other.casePerPallet;
		weightBrutto = other.weightBrutto;
		weightNetto = other.weightNetto;
		palletWeight = other.palletWeight;
		startDate = other.startDate;
		finishDate = other.finishDate;
		flavourAbsorber = other.flavourAbsorber;
		flavourEmitter = other.flavourEmitter;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	/**
	 * The code of the product in the reports (rep item), the same for products that
	 * differ only in packing.
	 */
	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		// Accepts null as well; the empty-string default holds only while this setter has not been
		// called with null.
		this.repItemCode = repItemCode;
	}

	/**
	 * The SAP code of the product whose price this product takes.
	 */
	public String getPriceRefMat() {
		return priceRefMat;
	}

	public void setPriceRefMat(String priceRefMat) {
		this.priceRefMat = priceRefMat;
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public String getInternationalName() {
		return internationalName;
	}

	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	/**
	 * The OID of the product group (ProductGroup) the product is listed in.
	 */
	public OID getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(OID productGroupId) {
		this.productGroupId = productGroupId;
	}

	/**
	 * The OID of the product division (DistributorDivision).
	 */
	public int getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(int divisionId) {
		this.divisionId = divisionId;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Integer getPiecePerCase() {
		return piecePerCase;
	}

	public void setPiecePerCase(Integer piecePerCase) {
		this.piecePerCase = piecePerCase;
	}

	public Integer getShowboxPerCase() {
		return showboxPerCase;
	}

	public void setShowboxPerCase(Integer showboxPerCase) {
		this.showboxPerCase = showboxPerCase;
	}

	public Integer getCasePerLayer() {
		return casePerLayer;
	}

	public void setCasePerLayer(Integer casePerLayer) {
		this.casePerLayer = casePerLayer;
	}

	public Integer getLayerPerPallet() {
		return layerPerPallet;
	}

	public void setLayerPerPallet(Integer layerPerPallet) {
		this.layerPerPallet = layerPerPallet;
	}

	public Integer getCasePerPallet() {
		return casePerPallet;
	}

	public void setCasePerPallet(Integer casePerPallet) {
		this.casePerPallet = casePerPallet;
	}

	/**
	 * The gross weight of a case.
	 */
	public AuWeight getWeightBrutto() {
		return weightBrutto;
	}

	public void setWeightBrutto(AuWeight weightBrutto) {
		this.weightBrutto = weightBrutto;
	}

	/**
	 * The net weight of a case.
	 */
	public AuWeight getWeightNetto() {
		return weightNetto;
	}

	public void setWeightNetto(AuWeight weightNetto) {
		this.weightNetto = weightNetto;
	}

	public AuWeight getPalletWeight() {
		return palletWeight;
	}

	public void setPalletWeight(AuWeight palletWeight) {
		this.palletWeight = palletWeight;
	}

	/**
	 * The first day the product may be sold.
	 */
	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	/**
	 * The last day the product may be sold; empty without an end.
	 */
	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * Whether the product takes up the smell of others, so is not stored beside emitters.
	 */
	public boolean getFlavourAbsorber() {
		return flavourAbsorber;
	}

	public void setFlavourAbsorber(boolean flavourAbsorber) {
		this.flavourAbsorber = flavourAbsorber;
	}

	/**
	 * Whether the product gives off a smell.
	 */
	public boolean getFlavourEmitter() {
		return flavourEmitter;
	}

	public void setFlavourEmitter(boolean flavourEmitter) {
		this.flavourEmitter = flavourEmitter;
	}

	/**
	 * The name of the product, i.e. its national name.
	 */
	public String getName() {
		return nationalName;
	}
}
