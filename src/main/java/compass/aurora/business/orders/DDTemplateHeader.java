/*
 * Stores the name, comment and shipping storage location of a direct delivery template as plain
 * fields with getters and setters. DDTemplate forwards its own name, comment and storage-location
 * calls here, so this object is where those values actually live.
 */
package compass.aurora.business.orders;

import compass.aurora.business.transport.StorageLocation;
import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * The header of a direct delivery template: its name, a comment and the storage location the
 * goods are shipped from. It has the template's OID.
 */
public class DDTemplateHeader extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String comment;
	/**
	 * Null until set, and DDTemplate.getSupplierStorageLocation returns this same object, not a
	 * copy.
	 */
	private StorageLocation storage;

	public DDTemplateHeader() {
	}

	public DDTemplateHeader(OID oid) {
		super(oid);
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

	/**
	 * The storage location the goods are shipped from.
	 */
	public StorageLocation getStorage() {
		return storage;
	}

	public void setStorage(StorageLocation storage) {
		this.storage = storage;
	}
}
