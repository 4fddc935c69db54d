/*
 * Ties a direct delivery template's contents, held in the inherited list, to its DDTemplateHeader.
 * Every constructor builds or takes a header and passes that header's OID to the list. Name,
 * comment and storage-location calls are then forwarded to the header, so none of these values is
 * stored in this class.
 */
package compass.aurora.business.orders;

import compass.aurora.business.transport.StorageLocation;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * A direct delivery template: the products a plant ships directly to distributors, kept as the
 * chosen groups (DirectDeliveryGroup) and the items that are exceptions to them
 * (DirectDeliveryItem), with a header. The template has its header's OID.
 */
public class DDTemplate extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	private DDTemplateHeader header;

	public DDTemplate() {
		this(new DDTemplateHeader());
	}

	public DDTemplate(OID oid) {
		this(new DDTemplateHeader(oid));
	}

	public DDTemplate(DDTemplateHeader header) {
		// The header must not be null, because its OID becomes the list's OID before the field is
		// set.
		super(header.getOid());
		this.header = header;
	}

	public DDTemplateHeader getHeader() {
		return header;
	}

	/**
	 * Replaces only the header, so the list keeps the OID it took from the header given at
	 * construction.
	 */
	public void setHeader(DDTemplateHeader header) {
		this.header = header;
	}

	public void setName(String name) {
		header.setName(name);
	}

	public void setComment(String comment) {
		header.setComment(comment);
	}

	/**
	 * The storage location the goods are shipped from (the header's).
	 */
	public StorageLocation getSupplierStorageLocation() {
		return header.getStorage();
	}

	public void setSupplierStorageLocation(StorageLocation storageLocation) {
		header.setStorage(storageLocation);
	}
}
