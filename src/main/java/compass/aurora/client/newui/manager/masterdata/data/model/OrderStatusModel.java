/*
 * Holds one row of address, date, planning and timing values as a plain bean over DataModel. Every
 * getter returns the field as last set; nothing is computed, converted or checked, and the id goes
 * only to the DataModel constructor.
 */
package compass.aurora.client.newui.manager.masterdata.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.datatypes.AuInteger;

import java.util.Date;

public class OrderStatusModel extends DataModel {

    private String GRDCode;
    /**
     * The four AuDate fields and the one java.util.Date field are separate: setting date does not
     * touch utilDate or the reverse, so each must be set on its own.
     */
    private AuDate activateDate;
    private String addressName;
    private String city;
    private String className;
    private AuDate createDate;
    private AuDate date;
    /**
     * distributorId and timeZoneShift are Integer and read null until set; unboxing either into an
     * int throws NullPointerException.
     */
    private Integer distributorId;
    private AuDate finishDate;
    /**
     * Only stored; nothing in this class fires when it changes.
     */
    private boolean fireOnChange;
    private String name;
    /**
     * oidAsInt, planningWeek and transitTime are primitive ints that read 0 until set, so a 0
     * can't be told apart from never set.
     */
    private int oidAsInt;
    private int planningWeek;
    /**
     * AuInteger here, where MatDetHeaderModel uses Integer for its field of the same name, so code
     * copying between the two must convert.
     */
    private AuInteger positionNumber;
    private String sapCode;
    private String street;
    private Integer timeZoneShift;
    private int transitTime;
    /**
     * A byte holds only -128 to 127; passing a larger int to setType needs an explicit cast, which
     * wraps, e.g. (byte) 200 gives -56.
     */
    private byte type;
    /**
     * setUtilDate keeps the caller's mutable Date object, not a copy, so later changes to it show
     * through getUtilDate.
     */
    private Date utilDate;

    public OrderStatusModel(int id) {
        super(id);
    }

    public String getGRDCode() {
        return GRDCode;
    }

    public void setGRDCode(String GRDCode) {
        this.GRDCode = GRDCode;
    }

    public AuDate getActivateDate() {
        return activateDate;
    }

    public void setActivateDate(AuDate activateDate) {
        this.activateDate = activateDate;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public AuDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(AuDate createDate) {
        this.createDate = createDate;
    }

    public AuDate getDate() {
        return date;
    }

    public void setDate(AuDate date) {
        this.date = date;
    }

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
    }

    public AuDate getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(AuDate finishDate) {
        this.finishDate = finishDate;
    }

    public boolean getFireOnChange() {
        return fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
        this.fireOnChange = fireOnChange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOidAsInt() {
        return oidAsInt;
    }

    public void setOidAsInt(int oidAsInt) {
        this.oidAsInt = oidAsInt;
    }

    public int getPlanningWeek() {
        return planningWeek;
    }

    public void setPlanningWeek(int planningWeek) {
        this.planningWeek = planningWeek;
    }

    public AuInteger getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(AuInteger positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Integer getTimeZoneShift() {
        return timeZoneShift;
    }

    public void setTimeZoneShift(Integer timeZoneShift) {
        this.timeZoneShift = timeZoneShift;
    }

    public int getTransitTime() {
        return transitTime;
    }

    public void setTransitTime(int transitTime) {
        this.transitTime = transitTime;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public Date getUtilDate() {
        return utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }

}
