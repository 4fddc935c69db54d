package core.aurora.client.newui.data.model;

/**
 * The header row of a group in a grouped table: it shows only the group's name (in the first
 * column) and is never edited.
 */
public interface GroupElement {

	String getGroupName();
}
