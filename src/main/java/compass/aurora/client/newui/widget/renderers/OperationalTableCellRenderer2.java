/*
 * Renders a Boolean cell as a centered checkbox with a three-sided matte border and a left margin,
 * choosing its background by the checkbox's checked state. It also copies the row's
 * SelectionElement enabled flag onto this checkbox and onto the cell editor that the table returns
 * for the cell.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.data.model.SelectionElement;
import compass.aurora.client.newui.widget.GenericTableCheckBox;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class OperationalTableCellRenderer2 extends GenericTableCheckBox implements TableCellRenderer {
	
	public OperationalTableCellRenderer2() {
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
		int rowIndex = table.convertRowIndexToModel(row);
		// The model must be a GenericTableModel whose row objects are SelectionElements, or the
		// casts here and below fail.
		Object object = ((GenericTableModel)table.getModel()).getRowObject(rowIndex);
		setSelected(((Boolean)value).booleanValue());
		

		setBorderPainted(true);
		
		Color borderColor = UIManager.getColor("Grid.borderColor");
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, borderColor));
		
		Border border = getBorder();
		Border margin = 
			new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft") - 1, 0, 0);
		setBorder(new CompoundBorder(border, margin));
		
		setText(null);
		// isSelected() is the checkbox's checked state, not the table's row selection.
		if (isSelected()) {
			setBackground(Color.decode("0xeaf3fa"));
		} else {
			setBackground(Color.WHITE);
		}

		SelectionElement selectionElement = (SelectionElement)object;
		setEnabled(selectionElement.isEnabled());
		// The cell editor must be a RowIdTableCellEditor for this cast to succeed.
		RowIdTableCellEditor editor = (RowIdTableCellEditor) table.getCellEditor(rowIndex, column);
		editor.setEnabled(selectionElement.isEnabled());
		
		return this;
	}
}
