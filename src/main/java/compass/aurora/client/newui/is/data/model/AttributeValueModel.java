/*
 * Carries one attribute value as plain fields, each read and written through its own getter and
 * setter, with no checks and no link between fields. The id goes to DataModel through the
 * constructor, and callers fill the rest afterwards. toString returns the value text, so a list
 * that draws its entries with toString shows that text.
 */
package compass.aurora.client.newui.is.data.model;

import core.aurora.client.newui.data.model.DataModel;

import java.util.Date;

/**
 * One value of a document attribute in the choice list of the document form. The field position
 * tells which attribute the list belongs to: 0 name, 1 importance, 2 status.
 */
public class AttributeValueModel extends DataModel {

    private int attrId;
    private String value;
    /**
     * Boxed, so it can be null, unlike the int fields, which start at 0.
     */
    private Integer positionNumber;
    /**
     * Not checked against the three positions: any int is stored, and a new model starts at 0.
     */
    private int fieldPos;
    private String className;
    private Date date;
    private boolean fireOnChange;
    private int oidAsInt;
    /**
     * Kept apart from date, so setting one leaves the other as it was.
     */
    private Date utilDate;

    public AttributeValueModel(int id) {
        super(id);
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(Integer positionNumber) {
        this.positionNumber = positionNumber;
    }

    public int getFieldPos() {
        return fieldPos;
    }

    public void setFieldPos(int fieldPos) {
        this.fieldPos = fieldPos;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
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

    public Date getUtilDate() {
        return utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }

    @Override
    public String toString() {
        // A null value gives an empty entry, never the text null.
        return value != null ? value : "";
    }
}
