/*
 * Carries one product permission row: the product (numeric OID, SAP code, rep item code, name,
 * catalogue group), the MatDetLevel it is set at, the day it was set, the condition record number,
 * and three OrderUnit flags for cases, layers and pallets. OrderUnit is an immutable flag, so a
 * unit's state changes only by storing a new OrderUnit through its setter. All three units start
 * as not blocked.
 */
package compass.aurora.business;

import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.io.Serializable;

/**
 * A product permission (material determination): whether a product may be ordered in cases,
 * layers and pallets, as set at one level (MatDetLevel) for a sales organization, a channel, a
 * distributor or an address.
 */
public class MatDet extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Whether ordering in one unit (cases, layers or pallets) is blocked.
	 */
	public static class OrderUnit implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Final, so an OrderUnit never changes once built; another state means another object
		 * passed to setOrderCase, setOrderLayer or setOrderPallet.
		 */
		private final boolean blocked;

		public OrderUnit(boolean blocked) {
			this.blocked = blocked;
		}

		/**
		 * From text, as data files give it: "true" or "1" blocked, anything else not.
		 */
		public OrderUnit(String blocked) {
			// The text is trimmed and "true" compared without case: " TRUE " and " 1 " block,
			// while "yes", "0" or null do not.
			this(blocked != null && (blocked.trim().equalsIgnoreCase("true") || blocked.trim().equals("1")));
		}

		public boolean isBlocked() {
			return blocked;
		}
	}

	/**
	 * A plain Integer rather than an OID, as is groupId below.
	 */
	private Integer productId;
	private String sapCode;
	private String repItemCode;
	private String productName;
	private MatDetLevel matDetLevel;
	private AuDate handleDate;
	/**
	 * Every unit starts not blocked, so a new MatDet allows cases, layers and pallets until a
	 * setter says otherwise; the setters store what they get, null included.
	 */
	private OrderUnit orderCase = new OrderUnit(false);
	private OrderUnit orderLayer = new OrderUnit(false);
	private OrderUnit orderPallet = new OrderUnit(false);
	// The number of the condition record and the catalogue group of the product, for the
	// permission lists of the master data screens.
	private String conditionRecordNumber;
	private Integer groupId;
	private String groupName;

	public MatDet() {
	}

	public MatDet(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the product as a number.
	 */
	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	/**
	 * The SAP code of the product.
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

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * The level the permission is set at.
	 */
	public MatDetLevel getMatDetLevel() {
		return matDetLevel;
	}

	public void setMatDetLevel(MatDetLevel matDetLevel) {
		this.matDetLevel = matDetLevel;
	}

	/**
	 * The day the permission was set.
	 */
	public AuDate getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(AuDate handleDate) {
		this.handleDate = handleDate;
	}

	public OrderUnit getOrderCase() {
		return orderCase;
	}

	public void setOrderCase(OrderUnit orderCase) {
		this.orderCase = orderCase;
	}

	public OrderUnit getOrderLayer() {
		return orderLayer;
	}

	public void setOrderLayer(OrderUnit orderLayer) {
		this.orderLayer = orderLayer;
	}

	public OrderUnit getOrderPallet() {
		return orderPallet;
	}

	public void setOrderPallet(OrderUnit orderPallet) {
		this.orderPallet = orderPallet;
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

	/**
	 * The OID (as a number) of the catalogue group of the product.
	 */
	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	/**
	 * The name of the catalogue group of the product.
	 */
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
