/*
 * Holds one product group with two names and an optional position. Its display text is the
 * national name.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Product group row: international and national names and the place of the group in the product list.
 */
public class ProductGroupModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String internationalName;
	private String nationalName;
	/**
	 * An Integer, so a group without a position holds null rather than 0; sorting by it must
	 * handle null.
	 */
	private Integer orderNum;

	public ProductGroupModel(int id) {
		super(id);
	}

	public String getInternationalName() {
		return internationalName;
	}

	public void setInternationalName(String internationalName) {
		this.internationalName = internationalName;
	}

	public String getNationalName() {
		return nationalName;
	}

	public void setNationalName(String nationalName) {
		this.nationalName = nationalName;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * Empty string when no national name is set; the international name is never used as a
	 * fallback.
	 */
	@Override
	public String toString() {
		return nationalName == null ? "" : nationalName;
	}
}
