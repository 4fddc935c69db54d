/*
 * Adds nothing to the ordering package's descriptor of the same name; it only lets code in this
 * package use it by its simple name.
 */
package compass.aurora.client.newui.data.model.pojodescriptors;

/**
 * The inquiry header descriptor of the distributor's ordering forms, for the shared inquiry
 * transformers.
 */
public class POJOInquiryHeaderDescriptor
		extends compass.aurora.client.newui.distributor.ordering.data.model.pojodescriptors.POJOInquiryHeaderDescriptor {

	private static final long serialVersionUID = 1L;
}
