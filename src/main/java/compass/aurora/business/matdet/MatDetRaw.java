/*
 * Holds one product permission record as plain state for sending to SAP. The constructor fixes the
 * creator's user id, session id and record type, and these three can never change afterwards.
 * Setters then fill the level, the keys, the product codes, the period, the blocked units and the
 * IDoc data. Nothing is checked or derived here. Every other field stays null or 0 until its
 * setter runs.
 */
package compass.aurora.business.matdet;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A product permission record (MatDet) as it is sent to SAP in an IDoc: the level and the keys
 * of that level (sales organisation, channel, plant, price list, payer, ship-to address, all SAP
 * codes), the product's GRD and rep codes, the days it applies and the order units it blocks
 * (1 blocked, 0 not). It records the user and session that made it and its type, an MDItemType
 * code.
 */
public class MatDetRaw extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Final and set only in the constructor, like sessionId and newRaw, so the record cannot be
	 * moved to another user, session or type later.
	 */
	private final int userId;
	private final String sessionId;
	private final int newRaw;
	/**
	 * Null until setLevel runs, and nothing here ties the key fields below to the level chosen.
	 */
	private String level;
	private String productSapCode;
	private String repItemCode;
	/**
	 * The level keys are plain strings stored as given, and any of them may stay null.
	 */
	private String salesOrganization;
	private String distributionChannel;
	private String plant;
	private String priceList;
	private String soldTo;
	private String shipTo;
	private String condRecordNumber;
	private AuDate startDate;
	private AuDate finishDate;
	/**
	 * Like layers and pallets it should hold 1 or 0, but the setter stores any int unchecked, so
	 * callers must keep to those two values.
	 */
	private int cases;
	private int layers;
	private int pallets;
	private int iDocNumber;
	/**
	 * Stored as given, and the setter does not check that the text follows the serial's format.
	 */
	private String iDocSerial;

	/**
	 * @param userId    the OID of the user's account
	 * @param sessionId the number of the user's session
	 * @param newRaw    the code of the record's MDItemType
	 */
	public MatDetRaw(OID oid, int userId, String sessionId, int newRaw) {
		// The OID goes to BusinessObject, while the other three values go into final fields that
		// have no setters.
		super(oid);
		this.userId = userId;
		this.sessionId = sessionId;
		this.newRaw = newRaw;
	}

	/**
	 * The code of the level, a MatDetLevel constant's name.
	 */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getProductSapCode() {
		return productSapCode;
	}

	public void setProductSapCode(String productSapCode) {
		this.productSapCode = productSapCode;
	}

	public String getRepItemCode() {
		return repItemCode;
	}

	public void setRepItemCode(String repItemCode) {
		this.repItemCode = repItemCode;
	}

	public void setSalesOrganization(String salesOrganization) {
		this.salesOrganization = salesOrganization;
	}

	public String getDistributionChannel() {
		return distributionChannel;
	}

	public void setDistributionChannel(String distributionChannel) {
		this.distributionChannel = distributionChannel;
	}

	public String getPlant() {
		return plant;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public String getPriceList() {
		return priceList;
	}

	public void setPriceList(String priceList) {
		this.priceList = priceList;
	}

	public String getSoldTo() {
		return soldTo;
	}

	public void setSoldTo(String soldTo) {
		this.soldTo = soldTo;
	}

	public String getShipTo() {
		return shipTo;
	}

	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}

	/**
	 * The number of the SAP condition record a change applies to.
	 */
	public void setCondRecordNumber(String condRecordNumber) {
		this.condRecordNumber = condRecordNumber;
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

	public int getCases() {
		return cases;
	}

	public void setCases(int cases) {
		this.cases = cases;
	}

	public int getLayers() {
		return layers;
	}

	public void setLayers(int layers) {
		this.layers = layers;
	}

	public int getPallets() {
		return pallets;
	}

	public void setPallets(int pallets) {
		this.pallets = pallets;
	}

	/**
	 * The number of the IDoc the record goes in; 0 until SAP numbers it.
	 */
	public void setIDocNumber(int iDocNumber) {
		this.iDocNumber = iDocNumber;
	}

	/**
	 * The serial of the IDoc: the moment the record was made, as yyyyMMddHHmmss.
	 */
	public void setIDocSerial(String iDocSerial) {
		this.iDocSerial = iDocSerial;
	}
}
