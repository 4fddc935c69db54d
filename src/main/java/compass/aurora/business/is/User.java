/*
 * Holds a recipient user's account details and the distributor details the addressee choice
 * filters on. All of them are plain properties set after construction. toString gives the name
 * shown in the recipient tree, falling back step by step so it never returns null.
 */
package compass.aurora.business.is;

import core.aurora.service.OID;

/**
 * A user as a recipient of documents and news, with what the choice of addressees shows and
 * filters on: the kind of user and, for a distributor, its type, channel and region. Not to be
 * confused with compass.aurora.business.User, the user signed in.
 */
public class User extends Recipient {

	private static final long serialVersionUID = 1L;

	/**
	 * The account's OID as a number, kept apart from the OID passed to the constructor.
	 */
	private int userId;
	private String login;
	private String fullName;
	private String code;
	private String userSapCode;
	/**
	 * This is 0 until set, which matches none of the listed kinds.
	 */
	private int userTypeCode;
	private String userTypeName;
	/**
	 * A boxed Boolean, so the three states TRUE, FALSE and null are all kept.
	 */
	private Boolean isActive;
	private String distributorName;
	/**
	 * This is 0 until set, which matches none of the listed types.
	 */
	private int distributorTypeId;
	private int distributionChannelId;
	/**
	 * Shown as text next to the numeric channel id; the two are set independently.
	 */
	private String distributionChannelShortName;
	private int distributorRegionId;

	public User(OID oid) {
		super(oid);
	}

	/**
	 * The OID of the user's account.
	 */
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUserSapCode() {
		return userSapCode;
	}

	public void setUserSapCode(String userSapCode) {
		this.userSapCode = userSapCode;
	}

	/**
	 * The kind of user, as compass.aurora.business.UserType numbers them: 1 distributor, 2 office
	 * employee, 4 administrator, 5 regional employee.
	 */
	public int getUserTypeCode() {
		return userTypeCode;
	}

	public void setUserTypeCode(int userTypeCode) {
		this.userTypeCode = userTypeCode;
	}

	public String getUserTypeName() {
		return userTypeName;
	}

	public void setUserTypeName(String userTypeName) {
		this.userTypeName = userTypeName;
	}

	/**
	 * Whether a distributor is active; null for other users.
	 */
	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * A distributor's DistributorType OID: 2 on credit, 3 on prepayment, 4 pseudo-consignee.
	 */
	public int getDistributorTypeId() {
		return distributorTypeId;
	}

	public void setDistributorTypeId(int distributorTypeId) {
		this.distributorTypeId = distributorTypeId;
	}

	public int getDistributionChannelId() {
		return distributionChannelId;
	}

	public void setDistributionChannelId(int distributionChannelId) {
		this.distributionChannelId = distributionChannelId;
	}

	public String getDistributionChannelShortName() {
		return distributionChannelShortName;
	}

	public void setDistributionChannelShortName(String distributionChannelShortName) {
		this.distributionChannelShortName = distributionChannelShortName;
	}

	public int getDistributorRegionId() {
		return distributorRegionId;
	}

	public void setDistributorRegionId(int distributorRegionId) {
		this.distributorRegionId = distributorRegionId;
	}

	/**
	 * The full name, or the login when the user has none.
	 */
	@Override
	public String toString() {
		// For example, a user with a login and no full name shows the login, and a user with
		// neither shows an empty string.
		return fullName != null ? fullName : (login != null ? login : "");
	}
}
