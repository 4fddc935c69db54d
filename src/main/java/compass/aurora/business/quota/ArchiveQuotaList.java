/*
 * Holds quotas that are not active, and isActive always answers false, where PersonalQuota answers
 * true. setQuotaItems copies items into the list.
 */
package compass.aurora.business.quota;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * The quotas no longer in force (ended or replaced), each a PersonalQuotaItem, of the distributors a criterion names.
 */
public class ArchiveQuotaList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public ArchiveQuotaList() {
	}

	public ArchiveQuotaList(OID oid) {
		super(oid);
	}

	/**
	 * Its quotas are no longer in force (not active).
	 */
	public boolean isActive() {
		return false;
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
