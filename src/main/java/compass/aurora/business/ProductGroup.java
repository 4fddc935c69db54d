/*
 * Plain holder of a product group's two names and its position, filled through setters.
 * ProductList.setProductGroups turns each one into a catalogue Group with its OID and
 * nationalName, in the order of the list. orderNum is not read there.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A product group of the catalogue, as the product group list shows it: its names in both
 * languages and its place in the order of groups.
 */
public class ProductGroup extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String nationalName;
	private String internationalName;
	/**
	 * An Integer, so it stays null when a group has no place set.
	 */
	private Integer orderNum;

	public ProductGroup() {
	}

	public ProductGroup(OID oid) {
		super(oid);
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public String getInternationalName() {
		return internationalName;
	}

	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	/**
	 * The place of the group in the catalogue, from 1.
	 */
	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
}
