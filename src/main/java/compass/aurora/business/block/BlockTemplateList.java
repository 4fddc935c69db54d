/*
 * Holds the block templates; the constructors only pass the OID on to BusinessObjectList.
 */
package compass.aurora.business.block;

import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Templates of blocked order units, each a BlockTemplate; the one with OID 1 is the default.
 */
public class BlockTemplateList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public BlockTemplateList() {
	}

	public BlockTemplateList(OID oid) {
		super(oid);
	}
}
