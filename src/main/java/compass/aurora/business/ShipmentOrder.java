/*
 * Holds the vehicle and driver details of one shipment as plain fields. It points to its order by
 * OID only, so a caller that needs the order has to read it by that OID.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The shipment of an order: the truck and the driver that carry it.
 */
public class ShipmentOrder extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String semitrailerBranding;
	private String branding;
	private String driverName;
	private String driverMobPhone;
	/**
	 * Only the order's OID is stored, not an Order object; it stays null until setOrderId is
	 * called.
	 */
	private OID orderId;

	public ShipmentOrder() {
	}

	public ShipmentOrder(OID oid) {
		super(oid);
	}

	/**
	 * The order this shipment carries (for the order details form).
	 */
	public OID getOrderId() {
		return orderId;
	}

	public void setOrderId(OID orderId) {
		this.orderId = orderId;
	}

	/**
	 * The branding (owner marks) of the semitrailer.
	 */
	public String getSemitrailerBranding() {
		return semitrailerBranding;
	}

	public void setSemitrailerBranding(String semitrailerBranding) {
		this.semitrailerBranding = semitrailerBranding;
	}

	/**
	 * The branding of the truck.
	 */
	public String getBranding() {
		return branding;
	}

	public void setBranding(String branding) {
		this.branding = branding;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	/**
	 * The driver's mobile phone.
	 */
	public String getDriverMobPhone() {
		return driverMobPhone;
	}

	public void setDriverMobPhone(String driverMobPhone) {
		this.driverMobPhone = driverMobPhone;
	}
}
