/*
 * Extends AuTableColumn with two flags. selectable is fixed at construction and has no setter;
 * dataColumn stays false until setDataColumn is called.
 */
package compass.aurora.client.newui.manager.stock.data.model.descriptors;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class FixedTableColumn extends AuTableColumn {
	/**
	 * The constructor always overwrites this false initializer.
	 */
	private boolean selectable = false;
	private boolean dataColumn = false;

	public FixedTableColumn(Object headerValue, ObjectAccessor objectAccessor, boolean selectable) {
		super(headerValue, objectAccessor);
		this.selectable = selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public boolean isDataColumn() {
		return dataColumn;
	}

	public void setDataColumn(boolean dataColumn) {
		this.dataColumn = dataColumn;
	}

}
