package core.aurora.client.newui.data.model;

/**
 * A total row of a grouped table: it sums either one group (shown after the group's items) or
 * the whole document (the last row). Total rows are drawn in their own style, read through the
 * totals descriptor and never edited.
 */
public interface TotalElement {

	boolean isGroupTotal();

	boolean isDocumentTotal();
}
