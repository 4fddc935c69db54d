/*
 * Holds the user types in one shared static list that is built when the class loads. Instances
 * built by the constructors do not get it: they stay empty unless filled.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user types. They are fixed in the system, so the client has them without the server: getList.
 */
public class UserTypeList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public UserTypeList() {
	}

	public UserTypeList(OID oid) {
		super(oid);
	}

	/**
	 * Built once and shared by all callers; add or remove on it throws
	 * UnsupportedOperationException. Each entry's OID is its code constant, so a code picks its
	 * entry by OID.
	 */
	private static final List<BusinessObject> LIST = Collections.unmodifiableList(Arrays.<BusinessObject>asList(
			new UserType(new OID(UserType.DISTRIBUTOR), "Дистрибьютор"),
			new UserType(new OID(UserType.EMPLOYEE), "Сотрудник Компании"),
			new UserType(new OID(UserType.TRANSPORT_COMPANY), "Транспортная компания"),
			new UserType(new OID(UserType.ADMINISTRATOR), "Администратор"),
			new UserType(new OID(UserType.REGIONAL_REPRESENTATIVE), "Региональный представитель")));

	/**
	 * All user types (each a UserType), in the order of their codes; the list cannot be changed.
	 */
	public static List<BusinessObject> getList() {
		return LIST;
	}
}
