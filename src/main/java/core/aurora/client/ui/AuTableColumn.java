package core.aurora.client.ui;

import javax.swing.table.TableColumn;

import core.aurora.service.ObjectAccessor;

/**
 * A column of a table or a field of a form, as a table model descriptor lists it: the caption
 * (the header value), the accessor that reads and writes the column's value on a row object, and
 * the settings of the column (editable, width, renderer and editor of the cells...).
 * <p>
 * A dummy column has no accessor and shows an empty cell in every row; it keeps the columns of a
 * totals table under the columns of the table it sums.
 */
public class AuTableColumn extends TableColumn {

	private static final long serialVersionUID = 1L;

	private final ObjectAccessor objectAccessor;
	private final boolean dummy;
	private boolean editable;
	private boolean enabled = true;
	private int maxLength;
	private String tooltip;
	private Object metadata;

	public AuTableColumn(Object headerValue, ObjectAccessor objectAccessor) {
		this.objectAccessor = objectAccessor;
		this.dummy = false;
		// No own identifier: the column is found by its caption (see TableColumn.getIdentifier).
		setHeaderValue(headerValue);
	}

	/**
	 * A column with the given preferred width, in pixels.
	 */
	public AuTableColumn(Object headerValue, ObjectAccessor objectAccessor, int preferredWidth) {
		this(headerValue, objectAccessor);
		setPreferredWidth(preferredWidth);
	}

	/**
	 * A column without accessor and with an empty caption.
	 *
	 * @param dummy whether the column is a dummy (shows empty cells)
	 */
	public AuTableColumn(boolean dummy) {
		this.objectAccessor = null;
		this.dummy = dummy;
		setHeaderValue("");
	}

	public ObjectAccessor getObjectAccessor() {
		return objectAccessor;
	}

	/**
	 * The value of this column in the given row object; an empty string for a dummy column or a
	 * column without accessor.
	 */
	public Object getObjectValue(Object rowObject) throws Exception {
		if (dummy || objectAccessor == null) {
			return "";
		}
		return objectAccessor.getValue(rowObject);
	}

	/**
	 * Writes the value of this column into the row object. A dummy column or a column without
	 * accessor ignores the value.
	 */
	public void setObjectValue(Object rowObject, Object value) throws Exception {
		if (dummy || objectAccessor == null) {
			return;
		}
		objectAccessor.setValue(rowObject, value);
	}

	public boolean getDummy() {
		return dummy;
	}

	public boolean getEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Whether the column is shown by a descriptor whose set of shown columns can change (a
	 * disabled column stays in the descriptor, hidden); true unless set otherwise.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Whether the value of this column in the given row needs no warning. A plain column never
	 * warns; a column that checks its values (a quantity that is not a whole number of pallets,
	 * for instance) overrides this, and its renderer explains the warning.
	 */
	public boolean checkForWarning(Object rowObject) {
		return true;
	}

	/**
	 * The longest text a user may enter in the column; 0 when the length is not limited.
	 */
	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Data a widget needs to edit the column beyond its value: a date pattern, the action of a
	 * button beside the field, the settings of a selection list...
	 */
	public Object getMetadata() {
		return metadata;
	}

	public void setMetadata(Object metadata) {
		this.metadata = metadata;
	}
}
