/*
 * Holds a document's title, author, file data, attribute values and addressees as mutable
 * properties. The OID constructor leaves everything unset except two empty lists. The full
 * constructor fills everything except the file fields, the filter mask and the pseudo flag. The
 * attribute and addressee lists are never null right after construction. The file type and the
 * size in kilobytes are derived on each call from the content type and the byte size.
 */
package compass.aurora.business.is;

import java.io.File;
import java.util.Collection;
import java.util.Date;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.MIMEUtil;
import core.aurora.service.OID;

/**
 * A document sent to chosen recipients: a file with a title, its attribute values (name,
 * importance, status), the addressees and the mask of the recipient filters it was addressed
 * with. A document made on the client is a pseudo object until the server stores it; it must
 * then carry the file's content.
 */
public class Document extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String title;
	private int author;
	private String authorFullName;
	private BusinessObjectList attrValues;
	private BusinessObjectList addressees;
	private Date creationDate;
	private int status;
	private String contentType;
	/**
	 * The array is stored as given, not copied, so later changes to it show here.
	 */
	private byte[] body;
	/**
	 * A local file, not the content. This class never reads it, so body and file are set
	 * independently.
	 */
	private File file;
	private String fileName;
	/**
	 * Set separately from body; nothing here ties it to the body's length.
	 */
	private int fileSize;
	/**
	 * A bit set that is 0 until set, which means no filter bits.
	 */
	private int filterMask;
	/**
	 * False after both constructors, so whoever makes a document on the client sets it.
	 */
	private boolean pseudoBO;

	/**
	 * An empty document with the OID, its properties to be set afterwards (as the server's and
	 * the stand-in's objects are read).
	 */
	public Document(OID oid) {
		super(oid);
		// Both lists start empty so callers can add to them without a null check.
		this.attrValues = new BusinessObjectList();
		this.addressees = new BusinessObjectList();
	}

	/**
	 * @param oid         the OID as text
	 * @param author      the OID of the author's user account
	 * @param attrValues  the attribute values, in the order of the attributes; null for none
	 * @param addressees  the recipients; null for none yet
	 * @param contentType the MIME type of the file, "?" while unknown
	 * @param body        the file's content, null while not read
	 */
	public Document(String oid, String title, int author, BusinessObjectList attrValues,
			BusinessObjectList addressees, Date creationDate, int status, String contentType, byte[] body) {
		// The OID text goes through new OID(String). The file, its name and size, and the filter
		// mask stay unset.
		super(new OID(oid));
		this.title = title;
		this.author = author;
		// Null lists become fresh empty ones.
		this.attrValues = attrValues != null ? attrValues : new BusinessObjectList();
		this.addressees = addressees != null ? addressees : new BusinessObjectList();
		this.creationDate = creationDate;
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The author's account OID. There is no setter, so only the full constructor sets it; the OID
	 * constructor leaves it 0.
	 */
	public int getAuthor() {
		return author;
	}

	public String getAuthorFullName() {
		return authorFullName;
	}

	public void setAuthorFullName(String authorFullName) {
		this.authorFullName = authorFullName;
	}

	/**
	 * The values of the attributes, each an AttributeValue: the list itself, to be changed.
	 */
	public BusinessObjectList getAttrValues() {
		return attrValues;
	}

	public void setAttrValues(BusinessObjectList attrValues) {
		// Stores the given list itself, and unlike the constructors it keeps a null as given.
		this.attrValues = attrValues;
	}

	/**
	 * The recipients, each a Recipient.
	 */
	public BusinessObjectList getAddressees() {
		return addressees;
	}

	/**
	 * Takes the recipients, each a Recipient, into a list of the document's own.
	 */
	public void setAddressees(Collection<? extends BusinessObject> addressees) {
		this.addressees = new BusinessObjectList(addressees);
	}

	/**
	 * Set only by the full constructor, so it is null after the OID constructor.
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * The kind of file for the user by its MIME type, e.g. "&lt;pdf&gt;" (see MIMEUtil.getLabelByMime).
	 */
	public String getFileType() {
		// Derived on each call, so it follows setContentType; the label comes entirely from
		// MIMEUtil.
		return MIMEUtil.getLabelByMime(contentType);
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	/**
	 * The file chosen on this computer, to be read into the body when the document is saved.
	 */
	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * The file's size in bytes.
	 */
	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * The file's size in whole kilobytes, rounded up as the form shows it: 1 for an empty file,
	 * 2 for 1024 bytes.
	 */
	public int getFileSizeKB() {
		return fileSize / 1024 + 1;
	}

	/**
	 * The bits of the recipient filters (see FilterModel) the document was addressed with.
	 */
	public int getFilterMask() {
		return filterMask;
	}

	public void setFilterMask(int filterMask) {
		this.filterMask = filterMask;
	}

	/**
	 * Whether the document was made on the client and is not stored yet.
	 */
	public boolean isPseudoBO() {
		return pseudoBO;
	}

	public void setPseudoBO(boolean pseudoBO) {
		this.pseudoBO = pseudoBO;
	}
}
