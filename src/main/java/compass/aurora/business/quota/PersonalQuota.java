/*
 * Holds active quotas, and isActive always answers true, where ArchiveQuotaList answers false.
 * setQuotaItems copies items into the list.
 */
package compass.aurora.business.quota;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The quotas in force, each a PersonalQuotaItem, of the distributors a criterion names.
 */
public class PersonalQuota extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public PersonalQuota() {
	}

	public PersonalQuota(OID oid) {
		super(oid);
	}

	/**
	 * Its quotas are in force (active).
	 */
	public boolean isActive() {
		return true;
	}

	/**
	 * Puts the quota items into the list (the stand-in's data gives them this way).
	 */
	public void setQuotaItems(BusinessObjectList items) {
		// A null argument is ignored. Items are appended after those already present, so two calls
		// keep both sets.
		if (items != null) {
			for (BusinessObject item : items) {
				add(item);
			}
		}
	}
}
