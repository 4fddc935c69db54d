/*
 * A checkbox that renders Boolean cells centered. It picks its background from the look-and-feel
 * grid colors using three checks: whether the column is editable, whether the row is selected, and
 * whether the column is also selected. Each call draws a matte border on the top, left and bottom
 * edges, with a left margin inside it.
 */
package compass.aurora.client.newui.widget.renderers;

import core.aurora.client.ui.AuTableColumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class MatDetCheckBoxCellRenderer extends JCheckBox
	implements TableCellRenderer {
	
	public MatDetCheckBoxCellRenderer() {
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
		// The value must be a non-null Boolean, or this line throws.
		setSelected(((Boolean)value).booleanValue());
		
		setForeground(UIManager.getColor("Grid.textColor"));
			
		// Column model entries must be AuTableColumn. Its editable flag chooses between the
		// editable and the plain set of grid colors.
		AuTableColumn col = (AuTableColumn)table.getColumnModel().getColumn(column);
		if(col.getEditable()) {
			if(table.isRowSelected(row)) {
				if(table.isColumnSelected(column)) {
					setBackground(UIManager.getColor("Grid.editableSelectedCellColor"));
				} else {
					setBackground(UIManager.getColor("Grid.editableSelectedLineCellColor"));
				}
			} else {
				setBackground(UIManager.getColor("Grid.editableCellColor"));
			}
		} else {
			if(table.isRowSelected(row)) {
				if(table.isColumnSelected(column)) {
					setBackground(UIManager.getColor("Grid.selectedCellColor"));
				} else {
					setBackground(UIManager.getColor("Grid.selectedLineCellColor"));
				}
			} else {
				setBackground(UIManager.getColor("Grid.cellColor"));
			}
		}
		// JCheckBox does not paint its border by default, so this is needed for the matte border
		// to appear.
		setBorderPainted(true);
		
		Color borderColor = UIManager.getColor("Grid.borderColor");
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, borderColor));
		
		Border border = getBorder();
		Border margin = 
			new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft") - 1, 0, 0);
		setBorder(new CompoundBorder(border, margin));
		
		return this;
	}
}
