/*
 * Renders a Boolean cell of a CheckedGroupTableModel as a centered checkbox with a three-sided
 * matte border and a left margin. Group title rows get the group-title colors and font. All other
 * rows clear the text and choose one of two backgrounds by the checkbox's own checked state.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.CheckedGroupTableModel;
import compass.aurora.client.newui.widget.GenericTableCheckBox;

import core.aurora.client.newui.AuColor;
import core.aurora.client.newui.data.model.GroupElement;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class OperationGroupTableCellRenderer extends GenericTableCheckBox implements TableCellRenderer {
	
	public OperationGroupTableCellRenderer() {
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
		// The view row is converted to a model index before the row object is fetched, so sorting
		// or filtering does not pick the wrong object.
		int rowIndex = table.convertRowIndexToModel(row);
		
		Object object = ((CheckedGroupTableModel)table.getModel()).getRowObject(rowIndex);
		setSelected(((Boolean)value).booleanValue());
		

		setBorderPainted(true);
		
		Color borderColor = UIManager.getColor("Grid.borderColor");
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, borderColor));
		
		Border border = getBorder();
		Border margin = 
			new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft") - 1, 0, 0);
		setBorder(new CompoundBorder(border, margin));
		
		if (object instanceof GroupElement) {
			setBackground(AuColor.COLOR_CELL_GROUP_TITLE_BACK);
			setForeground(AuColor.COLOR_CELL_GROUP_TITLE_FORE);
			setFont(UIManager.getFont("Grid.groupTitleFont"));

		} else {
			setText(null);
			// isSelected() here is the checkbox's checked state, set from the value above, not the
			// table's row-selection flag.
			if (isSelected()) {
				setBackground(Color.decode("0xeaf3fa"));
			} else {
				setBackground(Color.WHITE);
			}
		}
		
		return this;
	}
}
