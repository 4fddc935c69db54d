/*
 * Wraps one permission level code in a BusinessObject so levels can be passed in a
 * MatDetLevelBOList; the code is stored as given and not checked against MatDetLevel.
 */
package compass.aurora.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;

/**
 * A level of product permissions, by its code as MatDetLevel names it (e.g. "ALL").
 */
public class MatDetLevelBO extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String level;

	public MatDetLevelBO() {
	}

	public MatDetLevelBO(OID oid) {
		super(oid);
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
