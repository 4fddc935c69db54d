/*
 * Holds the details of one user as independent fields, each with its own getter and setter. It
 * inherits the name, the user type, the distributor type and channel ids and the active flag from
 * UserGroupsModel. It adds the ids, codes and display names shown in the table. Each id and its
 * matching name, such as distributorRegionId and distributorRegionName, are separate fields that
 * nothing here ties together.
 */
package compass.aurora.client.newui.is.data.model;

import java.util.Date;

/**
 * A user in the tree of recipients and in the table of the chosen recipients, converted from
 * compass.aurora.business.is.User; the names of region, type and channel are filled by the
 * transformer from their catalogues.
 */
public class UserModel extends UserGroupsModel {

    private String className;
    private String code;
    /**
     * date and utilDate are two fields, and setting one leaves the other unchanged.
     */
    private Date date;
    /**
     * The short and the full channel names are independent of each other and of the inherited
     * distributionChannelId.
     */
    private String distributionChannelShortName;
    private String distributionChannelName;
    private String distributorName;
    /**
     * Setting the id neither looks up nor changes distributorRegionName; both must be set to stay
     * in step.
     */
    private int distributorRegionId;
    private String distributorRegionName;
    private String distributorTypeName;
    private boolean fireOnChange;
    /**
     * Separate from the inherited name, which is what toString returns, so setting fullName alone
     * does not change that text.
     */
    private String fullName;
    private String login;
    private int oidAsInt;
    /**
     * Boxed, so it may be null.
     */
    private Integer positionNumber;
    /**
     * Kept apart from the id passed to the constructor and from oidAsInt; nothing here makes them
     * equal.
     */
    private int userId;
    private String userSapCode;
    private String userTypeName;
    private Date utilDate;

    public UserModel(int id) {
        super(id);
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDistributionChannelShortName() {
        return distributionChannelShortName;
    }

    public void setDistributionChannelShortName(String distributionChannelShortName) {
        this.distributionChannelShortName = distributionChannelShortName;
    }

    public String getDistributionChannelName() {
        return distributionChannelName;
    }

    public void setDistributionChannelName(String distributionChannelName) {
        this.distributionChannelName = distributionChannelName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public int getDistributorRegionId() {
        return distributorRegionId;
    }

    public void setDistributorRegionId(int distributorRegionId) {
        this.distributorRegionId = distributorRegionId;
    }

    public String getDistributorRegionName() {
        return distributorRegionName;
    }

    public void setDistributorRegionName(String distributorRegionName) {
        this.distributorRegionName = distributorRegionName;
    }

    public String getDistributorTypeName() {
        return distributorTypeName;
    }

    public void setDistributorTypeName(String distributorTypeName) {
        this.distributorTypeName = distributorTypeName;
    }

    public boolean getFireOnChange() {
        return fireOnChange;
    }

    public void setFireOnChange(boolean fireOnChange) {
        this.fireOnChange = fireOnChange;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The activity of a distributor, under the name the business object gives it.
     */
    public Boolean getIsActive() {
        // Reads the inherited active field, so getIsActive and getActive always return the same
        // value, null included.
        return getActive();
    }

    public void setIsActive(Boolean isActive) {
        // Writes that same field: setIsActive(true) makes getActive return true, and the later of
        // the two setters wins.
        setActive(isActive);
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserSapCode() {
        return userSapCode;
    }

    public void setUserSapCode(String userSapCode) {
        this.userSapCode = userSapCode;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public Date getUtilDate() {
        return utilDate;
    }

    public void setUtilDate(Date utilDate) {
        this.utilDate = utilDate;
    }
}
