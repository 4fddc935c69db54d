/*
 * Serves as both the claim record and the list of its lines, because it extends BusinessObjectList
 * and its elements are ClaimItem objects. The distributor can be set as an object or as a bare
 * OID, and getDistributorId prefers the object. ClaimDocumentList reads the flags, document states
 * and letters here to build the rows a user sees, so the numbering of those states has to agree
 * with its tables.
 */
package compass.aurora.business.claims;

import java.util.List;

import compass.aurora.business.Distributor;
import compass.aurora.business.Order;
import compass.aurora.business.ShipmentOrder;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A distributor's claim about a delivered order: its lines (ClaimItem) with the superfluous,
 * damaged and missing cases, the state of its processing and of its documents (the damage
 * sorting list, the discount request, the letters).
 */
public class Claim extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/**
	 * The states of a claim, numbered as getState() gives them.
	 */
	public static final class State {

		public static final int NEW = 0;
		public static final int SENT = 1;
		public static final int PROCESSING = 2;
		public static final int WAITING = 3;
		public static final int ACCEPTED = 4;
		public static final int REJECTED = 5;

		/**
		 * The names of the states, by their number.
		 */
		public static final String[] descriptions = { "Новая", "Отправлена", "В обработке",
				"Ожидает акта разбраковки", "Принята", "Отклонена" };

		private State() {
		}
	}

	private String claimNumber;
	private AuDate date;
	private AuDate lastStatusDate;
	private String vendorName;
	/**
	 * Defaults to 0, i.e. State.NEW, until set.
	 */
	private int state;
	/**
	 * A fallback for when only the OID is known; setDistributor keeps it in step with the object.
	 */
	private OID distributorId;
	private Distributor distributor;
	private Order order;
	private ShipmentOrder shipmentOrder;
	private String distributorWHAddress;
	private boolean dslRequired;
	private int damageSortingListState;
	private int discountRequestState;
	private List<NoticeLetter> letters;
	private boolean pseudoBO;

	public Claim() {
	}

	public Claim(OID oid) {
		super(oid);
	}

	/**
	 * The claim's OID, under the name the documents of the claim (and the criteria finding
	 * them) use.
	 */
	public OID getClaimId() {
		return getOid();
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public AuDate getDate() {
		return date;
	}

	public void setDate(AuDate date) {
		this.date = date;
	}

	/**
	 * The day its state last changed.
	 */
	public AuDate getLastStatusDate() {
		return lastStatusDate;
	}

	public void setLastStatusDate(AuDate lastStatusDate) {
		this.lastStatusDate = lastStatusDate;
	}

	/**
	 * The carrier that delivered the goods.
	 */
	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * The number of its state (Claim.State): 0 new ... 4 accepted, 5 rejected.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public OID getDistributorId() {
		// The object's OID wins over the stored one, so setDistributorId has no effect on the
		// result while a distributor object is set.
		return distributor != null ? distributor.getOid() : distributorId;
	}

	public void setDistributorId(OID distributorId) {
		this.distributorId = distributorId;
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
		// Setting null clears the object but keeps the last OID, so getDistributorId still returns
		// it.
		if (distributor != null) {
			this.distributorId = distributor.getOid();
		}
	}

	/**
	 * The order the claim is about.
	 */
	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public ShipmentOrder getShipmentOrder() {
		return shipmentOrder;
	}

	public void setShipmentOrder(ShipmentOrder shipmentOrder) {
		this.shipmentOrder = shipmentOrder;
	}

	/**
	 * The address of the distributor's warehouse the goods came to.
	 */
	public String getDistributorWHAddress() {
		return distributorWHAddress;
	}

	public void setDistributorWHAddress(String distributorWHAddress) {
		this.distributorWHAddress = distributorWHAddress;
	}

	/**
	 * Whether the claim needs a damage sorting list before it can be processed.
	 */
	public boolean isDslRequired() {
		return dslRequired;
	}

	public void setDslRequired(boolean dslRequired) {
		this.dslRequired = dslRequired;
	}

	/**
	 * The state of its damage sorting list: 0 none, 1 being edited, 2 ready.
	 */
	public int getDamageSortingListState() {
		return damageSortingListState;
	}

	public void setDamageSortingListState(int damageSortingListState) {
		this.damageSortingListState = damageSortingListState;
	}

	/**
	 * Whether its damage sorting list exists (its state is not 0).
	 */
	public boolean getDamageSortingListAvaible() {
		return damageSortingListState != 0;
	}

	/**
	 * The state of its discount request: 0 none, 1 being edited, 2 sent.
	 */
	public int getDiscountRequestState() {
		return discountRequestState;
	}

	public void setDiscountRequestState(int discountRequestState) {
		this.discountRequestState = discountRequestState;
	}

	/**
	 * The letters written about the claim; null when not read.
	 */
	public List<NoticeLetter> getLetters() {
		return letters;
	}

	public void setLetters(List<NoticeLetter> letters) {
		this.letters = letters;
	}

	/**
	 * Whether some line claims damaged cases.
	 */
	public boolean hasDamagedItems() {
		for (BusinessObject bo : this) {
			// Every element must be a ClaimItem. A line whose damaged block was set to null counts
			// as not damaged, and the loop stops at the first line with a non-empty block.
			ClaimItemBlock damaged = ((ClaimItem) bo).getDamaged();
			if (damaged != null && !damaged.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the claim is a copy kept on the client that the server does not hold as it is.
	 */
	public boolean isPseudoBO() {
		return pseudoBO;
	}

	public void setPseudoBO(boolean pseudoBO) {
		this.pseudoBO = pseudoBO;
	}

	/**
	 * The full name of its class, as the local store names its broker.
	 */
	public String getClassName() {
		return getClass().getName();
	}
}
