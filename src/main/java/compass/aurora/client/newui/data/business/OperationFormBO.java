/*
 * Pairs a Directory.OPERATION with a check mark so a prefilter form can bind a check box to each
 * status.
 */
package compass.aurora.client.newui.data.business;

import core.aurora.business.BusinessObject;
import core.aurora.service.Directory;
import core.aurora.service.OID;

/**
 * An order operation (status) offered as a check box of a prefilter form, with whether it is
 * checked. Its OID is the operation code. New ones are checked, so the prefilter starts with
 * every status.
 */
public class OperationFormBO extends BusinessObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed, so the OID built from its code in the constructor always matches it.
	 */
	private final Directory.OPERATION operation;
	private boolean selected = true;

	public OperationFormBO(Directory.OPERATION operation) {
		// The operation must not be null, because its code is read to build the OID before the
		// field is set.
		super(new OID(operation.getCode()));
		this.operation = operation;
	}

	public Directory.OPERATION getOperation() {
		return operation;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
