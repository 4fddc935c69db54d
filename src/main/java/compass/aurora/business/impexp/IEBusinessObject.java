/*
 * Subclasses only narrow the constructor's type. bo must not be null, since its OID is read before
 * the field is set, and the field is final, so a package always holds the object it was built
 * with.
 */
package compass.aurora.business.impexp;

import core.aurora.business.BusinessObject;

/**
 * A business object packed for export to the local store or import from it: the store writes
 * the package, with the object in it, to the object's file and reads it back. The package has the
 * OID of the object it holds.
 */
public abstract class IEBusinessObject extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private final BusinessObject bo;

	protected IEBusinessObject(BusinessObject bo) {
		super(bo.getOid());
		this.bo = bo;
	}

	/**
	 * The object packed.
	 */
	public BusinessObject getBO() {
		return bo;
	}
}
