/*
 * Adds nothing to the ordering InquiryHeaderModelList; it only gives the same list a name in this
 * package.
 */
package compass.aurora.client.newui.data.model;

/**
 * The inquiry header list of the distributor's ordering forms, for the shared inquiry
 * transformers.
 */
public class InquiryHeaderModelList
		extends compass.aurora.client.newui.distributor.ordering.data.model.InquiryHeaderModelList {

	private static final long serialVersionUID = 1L;

	public InquiryHeaderModelList(int id) {
		super(id);
	}
}
