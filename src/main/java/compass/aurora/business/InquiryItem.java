/*
 * An OrderBOItem with one extra text field, the remark. The copy constructor leaves the remark
 * null whatever the source line carries.
 */
package compass.aurora.business;

import core.aurora.service.OID;

/**
 * A line of an inquiry, with the distributor's remark on it.
 */
public class InquiryItem extends OrderBOItem {

	private static final long serialVersionUID = 1L;

	private String remark;

	public InquiryItem() {
	}

	public InquiryItem(OID oid) {
		super(oid);
	}

	/**
	 * A new line (without OID) of the same product as another, with no quantities.
	 */
	public InquiryItem(OrderBOItem other) {
		super(other);
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
