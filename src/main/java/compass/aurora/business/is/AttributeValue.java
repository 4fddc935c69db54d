/*
 * One allowed value of a document attribute. It is tied back to its attribute by number and placed
 * in the choice list by its position.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * One value an Attribute of documents may take, e.g. "Срочно" for the importance.
 */
public class AttributeValue extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * A plain int, not a reference to the Attribute, so the value does not hold its attribute.
	 * Matching a value to its attribute needs the attribute's OID number.
	 */
	private int attrId;
	private String value;
	/**
	 * Orders the values within their attribute; it is 0 until set.
	 */
	private int positionNumber;

	public AttributeValue(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the attribute the value belongs to.
	 */
	public int getAttrId() {
		return attrId;
	}

	public void setAttrId(int attrId) {
		this.attrId = attrId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The value's place in the choice list.
	 */
	public int getPositionNumber() {
		return positionNumber;
	}

	public void setPositionNumber(int positionNumber) {
		this.positionNumber = positionNumber;
	}
}
