/*
 * Holds a declaration of conformity as plain properties set one by one after construction. These
 * cover its title and category, the day it was made, its author's OID and name, and the file
 * attached through a document. The file's size in kilobytes is derived from the byte size on each
 * call.
 */
package compass.aurora.business.is;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * A declaration of conformity: a titled document of one product category (1 Chocolate, 2 Food,
 * 3 Petcare), made on a day by an author.
 */
public class Declaration extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String title;
	private int categoryId;
	private AuDate creationDate;
	/**
	 * The author's OID as a number. authorFullName carries the name to show and is set separately.
	 */
	private int author;
	private String authorFullName;
	private int docId;
	private String fileName;
	/**
	 * The size in bytes, 0 until set.
	 */
	private int fileSize;
	private String fileType;

	public Declaration(OID oid) {
		super(oid);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The product category: 1 Chocolate, 2 Food, 3 Petcare; 0 when not chosen.
	 */
	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public AuDate getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(AuDate creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * The OID of the author's user account.
	 */
	public int getAuthor() {
		return author;
	}

	public void setAuthor(int author) {
		this.author = author;
	}

	public String getAuthorFullName() {
		return authorFullName;
	}

	public void setAuthorFullName(String authorFullName) {
		this.authorFullName = authorFullName;
	}

	/**
	 * The OID of the document holding the declaration's file, 0 for none.
	 */
	public int getDocId() {
		return docId;
	}

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * The file's size in whole kilobytes, rounded up as for documents.
	 */
	public int getFileSizeKB() {
		// Integer division plus one. For example, 0 or 1023 bytes give 1, 1024 bytes give 2, and
		// 2048 bytes give 3.
		return fileSize / 1024 + 1;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
}
