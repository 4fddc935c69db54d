/*
 * Carries the name and comment of one template header between the create form and the server
 * mapping as two plain fields; nothing is checked or derived, so null or empty text is kept as
 * given.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Header of the template being created or edited: the name and the comment the user types in.
 * The id is the template's OID.
 */
public class DDHeaderModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String name;
	private String comment;

	public DDHeaderModel(int id) {
		super(id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
