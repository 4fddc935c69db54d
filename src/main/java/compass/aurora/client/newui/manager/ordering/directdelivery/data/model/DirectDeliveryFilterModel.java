/*
 * Plain row data for one template assignment: two strings and two AuDate values behind getters and
 * setters, with the id passed to DataModel.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

/**
 * A template assigned to a delivery address for a period: the template's name and comment and
 * the first and last day of the period. The id is the assignment's OID (negative while it is not
 * saved). The assignment dialog shows only the two dates of one such model.
 */
public class DirectDeliveryFilterModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String ddTemplateName;
	private String comment;
	/**
	 * Both dates start as null and are set independently; nothing here checks that the start is on
	 * or before the finish, so a caller that needs an ordered period must test it.
	 */
	private AuDate startDate;
	private AuDate finishDate;

	public DirectDeliveryFilterModel(int id) {
		super(id);
	}

	public String getDdTemplateName() {
		return ddTemplateName;
	}

	public void setDdTemplateName(String ddTemplateName) {
		this.ddTemplateName = ddTemplateName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public AuDate getStartDate() {
		return startDate;
	}

	public void setStartDate(AuDate startDate) {
		this.startDate = startDate;
	}

	public AuDate getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(AuDate finishDate) {
		this.finishDate = finishDate;
	}
}
