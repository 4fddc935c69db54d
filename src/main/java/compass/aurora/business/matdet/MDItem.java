/*
 * Holds one product permission request as the control screens list it, as plain properties set one
 * by one. The level decides which place fields carry a code, and the others stay empty strings.
 * The request type is kept as a number and turned into an MDItemType on demand. getName gives the
 * national name.
 */
package compass.aurora.business.matdet;

import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A request on a product permission (MatDet) as the control screens list it: at which level it
 * applies (and so which of sales organisation, channel, plant, price list, payer and ship-to
 * address it names), to which product (GRD code) and rep code, from when through when, which
 * order units it blocks, whether it makes a new permission or changes one, and who made it. The
 * cases, layers and pallets are 1 when ordering in that unit is blocked, 0 when not.
 */
public class MDItem extends Item {

	private static final long serialVersionUID = 1L;

	/**
	 * Decides which place fields apply; it is null until set.
	 */
	private MatDetLevel level;
	/**
	 * Kept as a number; it is 0 until set, which matches no type.
	 */
	private int newRaw;
	private String userName;
	/**
	 * MDListBulkBO groups requests by this code, so a request whose code is null or missing from
	 * the catalogue lands in no group.
	 */
	private String sapCode;
	private String repItemCode;
	private String nationalName;
	/**
	 * Unlike the place fields below, this is null until set.
	 */
	private String salesOrg;
	// The place fields a level does not use are empty, not null (the screens test isEmpty()).
	private String distrChannel = "";
	private String plant = "";
	private String priceList = "";
	private String soldTo = "";
	private String shipTo = "";
	/**
	 * An empty string, not null, until set, like the place fields.
	 */
	private String conditionRecordNumber = "";
	private AuDate startDate;
	private AuDate finishDate;
	/**
	 * Each of these is 1 for blocked and 0 otherwise. They are 0 until set, so ordering is open in
	 * every unit by default.
	 */
	private int cases;
	private int layers;
	private int pallets;

	public MDItem(OID oid) {
		super(oid);
	}

	public MatDetLevel getLevel() {
		return level;
	}

	public void setLevel(MatDetLevel level) {
		this.level = level;
	}

	/**
	 * The code of the request's MDItemType: 1 new permission, 2 change.
	 */
	public int getNewRaw() {
		return newRaw;
	}

	public void setNewRaw(int newRaw) {
		this.newRaw = newRaw;
	}

	/**
	 * The request's type by its code, or null for an unknown code.
	 */
	public MDItemType getItemType() {
		// Goes through the code as text. For example, 1 gives "1" and NEW, 2 gives EDIT, and the
		// unset 0 gives null.
		return MDItemType.getEnum(Integer.toString(newRaw));
	}

	/**
	 * The name of the user who made the request.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The product's GRD (SAP) code.
	 */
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

	/**
	 * The product's name in the national language.
	 */
	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	/**
	 * The product's name: its national name.
	 */
	public String getName() {
		// Returns the same field as getNationalName; there is no separate name.
		return nationalName;
	}

	/**
	 * The SAP code of the sales organisation.
	 */
	public String getSalesOrg() {
		return salesOrg;
	}

	public void setSalesOrg(String salesOrg) {
		this.salesOrg = salesOrg;
	}

	/**
	 * The SAP code of the distribution channel.
	 */
	public String getDistrChannel() {
		return distrChannel;
	}

	public void setDistrChannel(String distrChannel) {
		// Stores the value as given, so passing null replaces the empty default.
		this.distrChannel = distrChannel;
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

	/**
	 * The SAP code of the payer.
	 */
	public String getSoldTo() {
		return soldTo;
	}

	public void setSoldTo(String soldTo) {
		this.soldTo = soldTo;
	}

	/**
	 * The SAP code of the ship-to address.
	 */
	public String getShipTo() {
		return shipTo;
	}

	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}

	/**
	 * The number of the condition record SAP keeps the permission under.
	 */
	public String getConditionRecordNumber() {
		return conditionRecordNumber;
	}

	public void setConditionRecordNumber(String conditionRecordNumber) {
		this.conditionRecordNumber = conditionRecordNumber;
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
}
