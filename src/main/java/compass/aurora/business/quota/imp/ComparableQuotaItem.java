/*
 * Carries a detached copy of a quota in force, filled field by field from the server's personal
 * quota item when an import is checked, so the import screen can show it beside the line without
 * holding the server object. The three static accessors turn any row of this type into table cells
 * for the period's days and the quantity left; the other fields are reached only through the
 * getters. Nothing here checks the values: whatever the copier sets is kept as is.
 */
package compass.aurora.business.quota.imp;

import compass.aurora.client.ui.manager.quota.QuotaTypeEnum;
import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

/**
 * A quota in force that an imported line would replace (the same product for the same client or
 * region and an overlapping period), as the server finds it: what the import shows beside the
 * line and what saving the import archives.
 */
public class ComparableQuotaItem extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/** The first day of the period (AuDate). */
	public static final ObjectAccessor QuotaStartDate_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			return ((ComparableQuotaItem) rowObject).quotaStartDate;
		}
	};

	/** The last day of the period (AuDate). */
	public static final ObjectAccessor QuotaFinishDate_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			return ((ComparableQuotaItem) rowObject).quotaFinishDate;
		}
	};

	/** The quantity left (Integer). */
	public static final ObjectAccessor Quantity_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			// Boxed so the table gets an object; the int field is never null, so a quantity that
			// was never set shows as 0.
			return Integer.valueOf(((ComparableQuotaItem) rowObject).quantity);
		}
	};

	/**
	 * The quantity the quota started with, kept next to quantity, which is what is left of it; the
	 * copy takes both from the server quota.
	 */
	private int initialQuantity;
	private int quantity;
	private AuDate quotaStartDate;
	private AuDate quotaFinishDate;
	private QuotaTypeEnum quotaTypeEnum;
	/**
	 * Kept as a nullable Integer so that null, meaning all addresses, stays distinct from every
	 * address OID.
	 */
	private Integer shipToId;
	private String timeType;
	private boolean portable;

	public ComparableQuotaItem() {
	}

	public ComparableQuotaItem(OID oid) {
		super(oid);
	}

	public int getInitialQuantity() {
		return initialQuantity;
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

	public AuDate getQuotaStartDate() {
		return quotaStartDate;
	}

	public void setQuotaStartDate(AuDate quotaStartDate) {
		this.quotaStartDate = quotaStartDate;
	}

	public AuDate getQuotaFinishDate() {
		return quotaFinishDate;
	}

	public void setQuotaFinishDate(AuDate quotaFinishDate) {
		this.quotaFinishDate = quotaFinishDate;
	}

	public QuotaTypeEnum getQuotaTypeEnum() {
		return quotaTypeEnum;
	}

	public void setQuotaTypeEnum(QuotaTypeEnum quotaTypeEnum) {
		this.quotaTypeEnum = quotaTypeEnum;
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

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public boolean getPortable() {
		return portable;
	}

	public void setPortable(boolean portable) {
		this.portable = portable;
	}
}
