/*
 * Renders a Boolean cell as a centered checkbox whose only border is the grid's left margin. The
 * background is one of two colors, chosen by whether the box is checked; the table's selection and
 * focus flags are not consulted.
 */
package compass.aurora.client.newui.widget.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class OperationTableCellRenderer extends JCheckBox implements TableCellRenderer {
	
	public OperationTableCellRenderer() {
		super();
		setHorizontalAlignment(CENTER);
	}
	
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column
	) {
		// The value must be a non-null Boolean.
		setSelected(((Boolean)value).booleanValue());
		
		Border margin = 
			new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
		setBorder(margin);
		
		// isSelected() is the checkbox's checked state set on the line above.
		if (isSelected()) {
			setBackground(Color.decode("0xeaf3fa"));
		} else {
			setBackground(Color.WHITE);
		}
		
		return this;
	}
}
