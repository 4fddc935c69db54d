/*
 * Wraps DefaultCellEditor around a check box and adds an enabled flag that both greys out the box
 * and refuses to start editing.
 */
package compass.aurora.client.newui.widget.renderers;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * Check box editor of a cell whose editability changes from row to row. The renderer of the cell
 * enables or disables the editor for the row it draws (see OperationalTableCellRenderer2); a
 * disabled editor does not start, so the box of a disabled row cannot be ticked.
 */
public class RowIdTableCellEditor extends DefaultCellEditor {

	private final JCheckBox checkBox;
	/**
	 * True until setEnabled changes it; one editor serves all rows, so the flag holds whatever was
	 * set last.
	 */
	private boolean enabled = true;

	/**
	 * @param checkBox            the box shown while editing
	 * @param horizontalAlignment where the box sits in the cell (a SwingConstants value)
	 */
	public RowIdTableCellEditor(JCheckBox checkBox, int horizontalAlignment) {
		super(checkBox);
		this.checkBox = checkBox;
		checkBox.setHorizontalAlignment(horizontalAlignment);
		// A single click starts editing, so one click toggles the box.
		setClickCountToStart(1);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// The box is greyed at once, so an editor already on screen reflects the change.
		checkBox.setEnabled(enabled);
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// A disabled editor refuses every start event, so no click on that row reaches the box.
		return enabled && super.isCellEditable(anEvent);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// Re-applied after the superclass has loaded the value into the box, so the component
		// shown always matches the flag.
		checkBox.setEnabled(enabled);
		return component;
	}
}
