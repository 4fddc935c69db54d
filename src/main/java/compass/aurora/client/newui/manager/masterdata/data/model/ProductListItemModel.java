/*
 * Holds one line of the product list as plain bean values: identity codes and names, a division id
 * with its name, packing counts, three weights, a validity window and two flavour flags. Nothing
 * is derived or checked here. Each setter stores its argument and each getter returns it, so
 * related values stay consistent only if the filling code keeps them so.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuWeight;

/**
 * Product row of the product list: codes, names, division, packing, weights and validity dates.
 */
public class ProductListItemModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive flags such as this one read false until set.
	 */
	private boolean active;
	private String sapCode;
	private String repItemCode;
	private String priceRefMat;
	private String nationalName;
	private String internationalName;
	/**
	 * Division id is a primitive int, so an unset division reads as 0; the name below is stored
	 * separately and is not looked up from the id.
	 */
	private int divisionId;
	private String divisionName;
	/**
	 * Packing counts are Integer, so null means not given, unlike 0; unboxing one into an int
	 * without a check throws NullPointerException.
	 */
	private Integer piecePerCase;
	private Integer showboxPerCase;
	private Integer casePerLayer;
	private Integer layerPerPallet;
	/**
	 * Cases per pallet is not derived from the two counts above. With 10 cases per layer and 5
	 * layers per pallet it reads 50 only if the filling code set it to 50.
	 */
	private Integer casePerPallet;
	/**
	 * Weights may be null; nothing checks that gross is at least net or relates the pallet weight
	 * to the case counts.
	 */
	private AuWeight weightBrutto;
	private AuWeight weightNetto;
	private AuWeight palletWeight;
	/**
	 * Start and finish dates are independent and may be null; no check keeps the start before the
	 * finish.
	 */
	private AuDate startDate;
	private AuDate finishDate;
	/**
	 * The two flavour flags are independent, so a product may be stored as both absorber and
	 * emitter.
	 */
	private boolean flavourAbsorber;
	private boolean flavourEmitter;

	public ProductListItemModel(int id) {
		super(id);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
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

	public int getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(int divisionId) {
		this.divisionId = divisionId;
	}

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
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

	public AuWeight getWeightBrutto() {
		return weightBrutto;
	}

	public void setWeightBrutto(AuWeight weightBrutto) {
		this.weightBrutto = weightBrutto;
	}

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

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	public boolean isFlavourAbsorber() {
		return flavourAbsorber;
	}

	public void setFlavourAbsorber(boolean flavourAbsorber) {
		this.flavourAbsorber = flavourAbsorber;
	}

	public boolean isFlavourEmitter() {
		return flavourEmitter;
	}

	public void setFlavourEmitter(boolean flavourEmitter) {
		this.flavourEmitter = flavourEmitter;
	}
}
