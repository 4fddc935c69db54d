package core.aurora.client.newui;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import core.aurora.client.ui.AuTableColumn;

/**
 * Describes how the rows of one data source are shown: a named, ordered list of columns
 * ({@link AuTableColumn}), each reading its value from a row object. A grid uses the descriptor
 * as its column model; a form shows each column as a field.
 * <p>
 * The name of the descriptor is the name of the data source it describes
 * ("..._MODEL_DS"); transformers choose the data source to build by it.
 * <p>
 * A column's model index is its position at the time it is added, so the value of column
 * {@code i} of the table model is read through {@code getColumn(i)}.
 */
public class TableModelDescriptor extends DefaultTableColumnModel {

	private static final long serialVersionUID = 1L;

	private final String descriptorName;
	private final Map<Integer, Comparator<?>> comparators = new HashMap<Integer, Comparator<?>>();
	private boolean modelChanged;

	public TableModelDescriptor(String descriptorName) {
		this.descriptorName = descriptorName;
	}

	public String getDescriptorName() {
		return descriptorName;
	}

	/**
	 * Appends the column; its model index becomes its position.
	 */
	@Override
	public void addColumn(TableColumn column) {
		column.setModelIndex(getColumnCount());
		super.addColumn(column);
	}

	/**
	 * Appends the column, editable or not.
	 */
	public void addColumn(AuTableColumn column, boolean editable) {
		column.setEditable(editable);
		addColumn(column);
	}

	/**
	 * Appends a read-only column whose cells are drawn by the given renderer.
	 */
	public void addColumn(AuTableColumn column, TableCellRenderer renderer) {
		column.setCellRenderer(renderer);
		addColumn(column);
	}

	/**
	 * Appends a column with its own renderer and editor.
	 */
	public void addColumn(AuTableColumn column, boolean editable, TableCellRenderer renderer, TableCellEditor editor) {
		column.setCellRenderer(renderer);
		column.setCellEditor(editor);
		addColumn(column, editable);
	}

	/**
	 * Appends a dummy column (empty cells) with the given caption.
	 */
	public void addDummyColumn(String caption) {
		AuTableColumn column = new AuTableColumn(true);
		column.setHeaderValue(caption);
		addColumn(column);
	}

	/**
	 * The last column, or null when the descriptor has none.
	 */
	public AuTableColumn getLastColumn() {
		int count = getColumnCount();
		return count == 0 ? null : (AuTableColumn) getColumn(count - 1);
	}

	/**
	 * Removes every column (and the comparators set for them), so that the descriptor can be
	 * built again.
	 */
	public void removeAllColumns() {
		while (getColumnCount() > 0) {
			removeColumn(getColumn(getColumnCount() - 1));
		}
		comparators.clear();
	}

	/**
	 * Sets the comparator a grid sorts the column with (by model index) instead of the natural
	 * order of the values.
	 */
	public void setComparator(int columnIndex, Comparator<?> comparator) {
		comparators.put(Integer.valueOf(columnIndex), comparator);
	}

	/**
	 * The comparator set for the column, or null when the column sorts by natural order.
	 */
	public Comparator<?> getComparator(int columnIndex) {
		return comparators.get(Integer.valueOf(columnIndex));
	}

	/**
	 * Whether a value was written into a row through this descriptor's columns since the flag
	 * was last cleared: the form then has unsaved changes.
	 */
	public boolean isModelChanged() {
		return modelChanged;
	}

	public void setModelChanged(boolean modelChanged) {
		this.modelChanged = modelChanged;
	}
}
