/*
 * Plain row data for the template list: four strings behind getters and setters plus the id passed
 * to DataModel, with no checks, so any field may be null until the mapping fills it.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * Row of a direct delivery template list: the template's name and comment and the storage location
 * the goods are shipped from. The id is the template's OID; NEW_MODEL stands for a template not
 * created yet, as the list form hands it to the create form.
 */
public class DDTemplateModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of a template still to be created. Stored templates have positive OIDs.
	 */
	public static final int NEW_MODEL = -1;

	private String name;
	private String comment;
	/**
	 * The two storage location fields are flat copies of the header's storage location; their
	 * property names must keep matching the target names that POJODDTemplateModelDescriptor lists.
	 */
	private String dDTemplateHeaderStorageLocationSapCode;
	private String dDTemplateHeaderStorageLocationRemark;

	public DDTemplateModel(int id) {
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

	public String getDDTemplateHeaderStorageLocationSapCode() {
		return dDTemplateHeaderStorageLocationSapCode;
	}

	public void setDDTemplateHeaderStorageLocationSapCode(String sapCode) {
		this.dDTemplateHeaderStorageLocationSapCode = sapCode;
	}

	public String getDDTemplateHeaderStorageLocationRemark() {
		return dDTemplateHeaderStorageLocationRemark;
	}

	public void setDDTemplateHeaderStorageLocationRemark(String remark) {
		this.dDTemplateHeaderStorageLocationRemark = remark;
	}
}
