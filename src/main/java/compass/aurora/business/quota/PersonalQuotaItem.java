/*
 * Holds one quota's values and shows four of them in tables through static ObjectAccessor
 * instances. Each accessor casts the row object to PersonalQuotaItem and reads its fields
 * directly. The used amount is not stored but computed from initialQuantity and quantity on every
 * read. Dates are kept as text, and the distributor, region and address are set by callers, with
 * nothing here keeping them consistent.
 */
package compass.aurora.business.quota;

import compass.aurora.business.Distributor;
import compass.aurora.business.Region;
import compass.aurora.client.ui.manager.quota.QuotaTypeEnum;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.ObjectAccessor;

/**
 * A quota: how many cases of a product a distributor (or a delivery address of it, or a region)
 * may order in a period. The quantity is what is left of the initial quantity. A quota replaced
 * by an import is kept inactive, and the new one knows it (parentSameId).
 */
public class PersonalQuotaItem extends Item {

	private static final long serialVersionUID = 1L;

	/** The quantity left. */
	public static final ObjectAccessor Quantity_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			// A row of any other class makes the cast throw ClassCastException, and the int is
			// boxed for the table.
			return Integer.valueOf(((PersonalQuotaItem) rowObject).quantity);
		}
	};

	/** The quantity used: the initial quantity less the quantity left, as an Integer. */
	public static final ObjectAccessor QuantityDiff_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			PersonalQuotaItem item = (PersonalQuotaItem) rowObject;
			// Computed on every read: an initial quantity of 100 with 35 left gives 65. If
			// quantity is set above initialQuantity, the result is negative.
			return Integer.valueOf(item.initialQuantity - item.quantity);
		}
	};

	/** The kind of quota (QuotaTypeEnum), its name as text through toString; "" when unknown. */
	public static final ObjectAccessor QuotaType_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			QuotaTypeEnum type = ((PersonalQuotaItem) rowObject).quotaTypeEnum;
			// The enum object itself is returned so its text comes from toString. An unset type
			// gives an empty string so the column never receives null.
			return type != null ? type : "";
		}
	};

	/** "Активна" or "Не активна". */
	public static final ObjectAccessor IsActive_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			// Reads the same active field that isActive returns.
			return ((PersonalQuotaItem) rowObject).active ? "Активна" : "Не активна";
		}
	};

	private String name;
	private int productId;
	private String sapCode;
	/**
	 * Like the other dates it is plain text, and its format is neither checked nor parsed here.
	 */
	private String creationDate;
	private String lastUpdateDate;
	private Distributor distributor;
	private Region region;
	/**
	 * An Integer so that null can mean all addresses, which an int could not hold.
	 */
	private Integer shipToId;
	private String deliveryAddressName;
	private String quotaStartDate;
	private String quotaFinishDate;
	/**
	 * Starts at 0 like quantity, and the used amount is this minus quantity.
	 */
	private int initialQuantity;
	private int quantity;
	private QuotaTypeEnum quotaTypeEnum;
	private String timeType;
	private boolean portable;
	private boolean active;
	/**
	 * Null unless this quota replaces another.
	 */
	private OID parentSameId;
	private Integer version;

	public PersonalQuotaItem() {
		// A quota made this way has OID.NEGATIVE until it is given one.
		this(OID.NEGATIVE);
	}

	public PersonalQuotaItem(OID oid) {
		super(oid);
	}

	/**
	 * The product's name.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	/**
	 * The product's SAP code.
	 */
	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	/**
	 * When the quota was made, as "dd.MM.yyyy HH:mm:ss".
	 */
	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	/**
	 * The OID of the delivery address the quota is for; null for all addresses.
	 */
	public Integer getShipToId() {
		return shipToId;
	}

	public void setShipToId(Integer shipToId) {
		this.shipToId = shipToId;
	}

	public String getDeliveryAddressName() {
		return deliveryAddressName;
	}

	public void setDeliveryAddressName(String deliveryAddressName) {
		this.deliveryAddressName = deliveryAddressName;
	}

	/**
	 * The first day of the quota's period, "dd.MM.yyyy".
	 */
	public String getQuotaStartDate() {
		return quotaStartDate;
	}

	public void setQuotaStartDate(String quotaStartDate) {
		this.quotaStartDate = quotaStartDate;
	}

	/**
	 * The last day of the quota's period, "dd.MM.yyyy".
	 */
	public String getQuotaFinishDate() {
		return quotaFinishDate;
	}

	public void setQuotaFinishDate(String quotaFinishDate) {
		this.quotaFinishDate = quotaFinishDate;
	}

	public Integer getInitialQuantity() {
		// Boxes the stored int, so the result is never null, unlike getShipToId or getVersion.
		return Integer.valueOf(initialQuantity);
	}

	public void setInitialQuantity(int initialQuantity) {
		this.initialQuantity = initialQuantity;
	}

	/**
	 * The quantity left.
	 */
	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public QuotaTypeEnum getQuotaTypeEnum() {
		return quotaTypeEnum;
	}

	public void setQuotaTypeEnum(QuotaTypeEnum quotaTypeEnum) {
		this.quotaTypeEnum = quotaTypeEnum;
	}

	/**
	 * The kind of the quota's period, as the import file gives it.
	 */
	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	/**
	 * Whether what is left passes to the next period.
	 */
	public boolean getPortable() {
		return portable;
	}

	public void setPortable(boolean portable) {
		this.portable = portable;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * The OID of the quota this one replaces, or null.
	 */
	public OID getParentSameId() {
		return parentSameId;
	}

	public void setParentSameId(OID parentSameId) {
		this.parentSameId = parentSameId;
	}

	/**
	 * The version the server keeps of the quota, for deleting the one the user saw.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
}
