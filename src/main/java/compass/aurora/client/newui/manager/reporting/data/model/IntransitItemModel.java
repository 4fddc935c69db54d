/*
 * Plain data holder for one in-transit item row, pairing product attributes such as codes, names,
 * packing counts, weights and validity dates with shipment values such as arrival date, document
 * numbers and case and pallet totals. Every field is set and read through its own accessor with no
 * checks or derived values, so nothing keeps related fields consistent with each other.
 * Wrapper-typed fields (Integer, Double and the Au types) start as null, while the int and boolean
 * fields start at 0 and false.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;
import core.aurora.service.datatypes.AuWeight;

import java.util.Date;

public class IntransitItemModel extends DataModel {
	/**
	 * arrivalDate, date, finishDate, recency and startDate use AuDate, while utilDate further down
	 * holds a plain java.util.Date.
	 */
	private AuDate arrivalDate;
	/**
	 * The packing counts are Integer rather than int, so null means unset, and unboxing a null
	 * into int arithmetic throws NullPointerException.
	 */
	private Integer casePerLayer;
	private Integer casePerPallet;
	private Double caseVolume;
	private String className;
	private AuDate date;
	private Integer divisionId;
	private String documentNumbers;
	private String eanCode;
	private AuDate finishDate;
	/**
	 * Boolean flags default to false; their getters use the get prefix, as in getFireOnChange and
	 * getIsActive, rather than is.
	 */
	private boolean fireOnChange;
	private String flavourEmitter;
	private Integer groupId;
	private String internationalName;
	private boolean isActive;
	private Integer layerPerPallet;
	private String name;
	private String nationalName;
	/**
	 * oidAsInt, priority and supplySegment are primitive int, so they cannot be null and read as 0
	 * until set.
	 */
	private int oidAsInt;
	/**
	 * Weights use AuWeight, while totalCases, totalPallets and positionNumber use AuInteger rather
	 * than the Integer used for the packing counts.
	 */
	private AuWeight palletWeight;
	private Integer piecePerCase;
	private AuInteger positionNumber;
	private int priority;
	private AuDate recency;
	private String repItemCode;
	private Integer replacementGroupId;
	private String sapCode;
	private Integer showboxPerCase;
	private AuDate startDate;
	private int supplySegment;
	private AuInteger totalCases;
	private AuInteger totalPallets;
	private Date utilDate;
	private AuWeight weightBrutto;
	private AuWeight weightNetto;

	/**
	 * The id is passed straight to DataModel; none of the fields are set here.
	 */
	public IntransitItemModel(int id) {
		super(id);
	}

	public AuDate getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(AuDate arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public Integer getCasePerLayer() {
		return casePerLayer;
	}

	public void setCasePerLayer(Integer casePerLayer) {
		this.casePerLayer = casePerLayer;
	}

	public Integer getCasePerPallet() {
		return casePerPallet;
	}

	public void setCasePerPallet(Integer casePerPallet) {
		this.casePerPallet = casePerPallet;
	}

	public Double getCaseVolume() {
		return caseVolume;
	}

	public void setCaseVolume(Double caseVolume) {
		this.caseVolume = caseVolume;
	}

	/**
	 * Returns the stored className string; it is unrelated to getClass and says nothing about this
	 * object's Java type.
	 */
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	public Integer getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(Integer divisionId) {
		this.divisionId = divisionId;
	}

	public String getDocumentNumbers() {
		return documentNumbers;
	}

	public void setDocumentNumbers(String documentNumbers) {
		this.documentNumbers = documentNumbers;
	}

	public String getEanCode() {
		return eanCode;
	}

	public void setEanCode(String eanCode) {
		this.eanCode = eanCode;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * Named getFireOnChange, not isFireOnChange, so code that looks up accessors by name must use
	 * the get form.
	 */
	public boolean getFireOnChange() {
		return fireOnChange;
	}

	public void setFireOnChange(boolean fireOnChange) {
		this.fireOnChange = fireOnChange;
	}

	public String getFlavourEmitter() {
		return flavourEmitter;
	}

	public void setFlavourEmitter(String flavourEmitter) {
		this.flavourEmitter = flavourEmitter;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getInternationalName() {
		return internationalName;
	}

	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	/**
	 * The field is isActive and the accessors are getIsActive and setIsActive, so a lookup by the
	 * name active would not find them.
	 */
	public boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public Integer getLayerPerPallet() {
		return layerPerPallet;
	}

	public void setLayerPerPallet(Integer layerPerPallet) {
		this.layerPerPallet = layerPerPallet;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public int getOidAsInt() {
		return oidAsInt;
	}

	public void setOidAsInt(int oidAsInt) {
		this.oidAsInt = oidAsInt;
	}

	public AuWeight getPalletWeight() {
		return palletWeight;
	}

	public void setPalletWeight(AuWeight palletWeight) {
		this.palletWeight = palletWeight;
	}

	public Integer getPiecePerCase() {
		return piecePerCase;
	}

	public void setPiecePerCase(Integer piecePerCase) {
		this.piecePerCase = piecePerCase;
	}

	public AuInteger getPositionNumber() {
		return positionNumber;
	}

	public void setPositionNumber(AuInteger positionNumber) {
		this.positionNumber = positionNumber;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public AuDate getRecency() {
		return recency;
	}

	public void setRecency(AuDate recency) {
		this.recency = recency;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public Integer getReplacementGroupId() {
		return replacementGroupId;
	}

	public void setReplacementGroupId(Integer replacementGroupId) {
		this.replacementGroupId = replacementGroupId;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public Integer getShowboxPerCase() {
		return showboxPerCase;
	}

	public void setShowboxPerCase(Integer showboxPerCase) {
		this.showboxPerCase = showboxPerCase;
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public int getSupplySegment() {
		return supplySegment;
	}

	public void setSupplySegment(int supplySegment) {
		this.supplySegment = supplySegment;
	}

	/**
	 * totalCases here is AuInteger, while IntransitItemTotalModel keeps totalCases as AuDouble, so
	 * values copied between them change type.
	 */
	public AuInteger getTotalCases() {
		return totalCases;
	}

	public void setTotalCases(AuInteger totalCases) {
		this.totalCases = totalCases;
	}

	public AuInteger getTotalPallets() {
		return totalPallets;
	}

	public void setTotalPallets(AuInteger totalPallets) {
		this.totalPallets = totalPallets;
	}

	public Date getUtilDate() {
		return utilDate;
	}

	/**
	 * The Date is stored by reference; if the caller changes that Date object afterwards, this
	 * model sees the change.
	 */
	public void setUtilDate(Date utilDate) {
		this.utilDate = utilDate;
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

}
