/*
 * Keeps PersonalQuotaItem objects in an unchanged BusinessObjectList, either with the superclass's
 * default OID or with the OID given.
 */
package compass.aurora.business.quota;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Quotas saved together, each a PersonalQuotaItem: those of an import, the replaced ones made inactive with the new ones.
 */
public class GroupQuota extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public GroupQuota() {
	}

	public GroupQuota(OID oid) {
		super(oid);
	}
}
