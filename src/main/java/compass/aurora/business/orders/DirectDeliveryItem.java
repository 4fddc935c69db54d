/*
 * Stores one product's entry in a template. It holds the product's group OID, SAP code, name and
 * active flag, which DirectDeliveryBulk copies from the catalogue. It also holds a chosen flag,
 * read by both getSelected and isSelected, and an exception type that stays 0 until setType is
 * called.
 */
package compass.aurora.business.orders;

import core.aurora.business.Item;
import core.aurora.service.OID;

/**
 * A product in a direct delivery template (the item's OID is the product's), and whether it is
 * chosen. In a saved template an item stands for an exception to its group: type 1, a product
 * chosen in a group not chosen; type 2, a product left out of a chosen group.
 */
public class DirectDeliveryItem extends Item {

	private static final long serialVersionUID = 1L;

	/** A product chosen in a group not chosen. */
	public static final int TYPE_ADDED = 1;
	/** A product left out of a chosen group. */
	public static final int TYPE_EXCLUDED = 2;

	/**
	 * DirectDeliveryBulk.getGroupId files the item under this OID, so it must be set before the
	 * item is grouped.
	 */
	private OID productGroupId;
	private String sapCode;
	private String name;
	private boolean active;
	private boolean selected;
	/**
	 * Nothing limits this to TYPE_ADDED or TYPE_EXCLUDED, and any int is stored.
	 */
	private int type;

	public DirectDeliveryItem() {
		// An item made this way has OID.NEGATIVE, not a product's OID.
		this(OID.NEGATIVE);
	}

	public DirectDeliveryItem(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the product's group in the catalogue.
	 */
	public OID getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(OID productGroupId) {
		this.productGroupId = productGroupId;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Whether the product is active in the catalogue.
	 */
	public boolean getIsActive() {
		return active;
	}

	public void setIsActive(boolean active) {
		this.active = active;
	}

	public boolean getSelected() {
		return selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * TYPE_ADDED or TYPE_EXCLUDED; 0 before the template is saved.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
