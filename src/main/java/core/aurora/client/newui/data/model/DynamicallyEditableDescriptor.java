package core.aurora.client.newui.data.model;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * A descriptor whose cells are editable or not depending on the row, not only on the column:
 * {@link #isEditable} decides for each cell of an editable column.
 */
public interface DynamicallyEditableDescriptor {

	/**
	 * Whether the cell of the given row model, at the given row and column of the table model,
	 * may be edited.
	 */
	boolean isEditable(DataModel dataModel, int row, int col);

	/**
	 * Whether a cell of an editable column may be edited: always for an ordinary descriptor,
	 * as {@link #isEditable} says for a dynamically editable one (whose rows must then be
	 * data models).
	 */
	static boolean checkCell(TableModelDescriptor descriptor, Object rowData, int row, int col) {
		if (descriptor instanceof DynamicallyEditableDescriptor) {
			return ((DynamicallyEditableDescriptor) descriptor).isEditable((DataModel) rowData, row, col);
		}
		return true;
	}
}
