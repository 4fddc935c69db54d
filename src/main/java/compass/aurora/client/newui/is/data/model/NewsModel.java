/*
 * Gathers every field those forms and rows may need as independent properties, with one getter and
 * one setter each. No setter checks its input or updates another field. Values that belong
 * together, such as a Date and its AuDate twin or a size in bytes and in KB, stay in step only if
 * the caller sets both. Which fields matter depends on the kind of object shown. Fields that are
 * never set keep their defaults of 0, false or null.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;

import java.io.File;
import java.util.Date;

/**
 * One row of the news list and the fields of the news, document and declaration forms: a news
 * item, a document, a declaration or a user group (then only the group's name and description
 * are set). The id is the OID of the business object shown.
 */
public class NewsModel extends DataModel {

    /**
     * The author is held as an int, apart from authorFullName, and setting one does not fill the
     * other.
     */
    private int author;
    private String authorFullName;
    private String className;
    private String contentType;
    private Date creationDate;
    private Date date;
    private int docId;
    /**
     * Only the reference is stored; whether the file exists or can be read is not checked here.
     */
    private File file;
    private String fileName;
    private int fileSize;
    /**
     * Not derived from fileSize: setFileSize(2048) leaves fileSizeKB at whatever it held, 0 on a
     * new model, until the caller sets it too.
     */
    private int fileSizeKB;
    private String fileType;
    /**
     * An int, so at most 32 filter bits fit, and no bit is checked or masked on set.
     */
    private int filterMask;
    private boolean fireOnChange;
    private int oidAsInt;
    /**
     * Boxed, so it may be null, while the int fields beside it start at 0 instead.
     */
    private Integer positionNumber;
    /**
     * Any int is stored, and a new model starts with status 0.
     */
    private int status;
    private String title;
    private String type;
    private Date utilDate;
    /**
     * validFrom and validFromA are separate fields, as are validThrough and validThroughA, and
     * neither is copied into the other here.
     */
    private Date validFrom;
    private AuDate validFromA;
    private Date validThrough;
    private AuDate validThroughA;
    /**
     * Held as an AuDate rather than a Date like creationDate, and set separately from it.
     */
    private AuDate declarationCreationDate;
    /**
     * Being an int, it is 0 on a new model, which reads as no category chosen; values other than
     * those listed are stored unchecked.
     */
    private int categoryId;
    private String groupName;
    private String groupDescription;
    /**
     * Stored as given and never recomputed: setTitle does not change it, so a caller who edits the
     * title must set this again.
     */
    private int charactersLeft;
    /**
     * Each attribute is held only as plain text, so no id of the chosen AttributeValueModel is
     * kept in this model.
     */
    private String attributeName;
    private String attributeImportance;
    private String attributeStatus;

    public NewsModel(int id) {
        super(id);
    }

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    /**
     * The file chosen on this computer for the document, or null when none was chosen.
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

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileSizeKB() {
        return fileSizeKB;
    }

    public void setFileSizeKB(int fileSizeKB) {
        this.fileSizeKB = fileSizeKB;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * The bits of the recipient filters (see FilterModel).
     */
    public int getFilterMask() {
        return filterMask;
    }

    public void setFilterMask(int filterMask) {
        this.filterMask = filterMask;
    }

    public boolean getFireOnChange() {
        return fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
        this.fireOnChange = fireOnChange;
    }

    public int getOidAsInt() {
        return oidAsInt;
    }

    public void setOidAsInt(int oidAsInt) {
        this.oidAsInt = oidAsInt;
    }

    public Integer getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(Integer positionNumber) {
        this.positionNumber = positionNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getUtilDate() {
        return utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * The first day of the news as the form edits it.
     */
    public AuDate getValidFromA() {
        return validFromA;
    }

    public void setValidFromA(AuDate validFromA) {
        this.validFromA = validFromA;
    }

    public Date getValidThrough() {
        return validThrough;
    }

    public void setValidThrough(Date validThrough) {
        this.validThrough = validThrough;
    }

    /**
     * The last day of the news as the form edits it.
     */
    public AuDate getValidThroughA() {
        return validThroughA;
    }

    public void setValidThroughA(AuDate validThroughA) {
        this.validThroughA = validThroughA;
    }

    public AuDate getDeclarationCreationDate() {
        return declarationCreationDate;
    }

    public void setDeclarationCreationDate(AuDate declarationCreationDate) {
        this.declarationCreationDate = declarationCreationDate;
    }

    /**
     * The category of a declaration: 1 Chocolate, 2 Food, 3 Petcare; 0 when not chosen.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    /**
     * How many more characters the title may take.
     */
    public int getCharactersLeft() {
        // No lower bound is kept, so a negative number is stored as is.
        return charactersLeft;
    }

    public void setCharactersLeft(int charactersLeft) {
        this.charactersLeft = charactersLeft;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeImportance() {
        return attributeImportance;
    }

    public void setAttributeImportance(String attributeImportance) {
        this.attributeImportance = attributeImportance;
    }

    public String getAttributeStatus() {
        return attributeStatus;
    }

    public void setAttributeStatus(String attributeStatus) {
        this.attributeStatus = attributeStatus;
    }
}
