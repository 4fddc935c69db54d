/*
 * A DefaultCellEditor around the given checkbox, with the checkbox's alignment set, that starts
 * editing on a single click.
 */
package compass.aurora.client.newui.widget.renderers;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

public class OperationTableCellEditor extends DefaultCellEditor {
	
	public OperationTableCellEditor(JCheckBox checkBox, int horizontalAlignment) {
		super(checkBox);
		checkBox.setHorizontalAlignment(horizontalAlignment);
		setClickCountToStart(1);
	}
}
