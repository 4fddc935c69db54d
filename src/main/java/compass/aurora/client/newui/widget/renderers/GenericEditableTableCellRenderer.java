/*
 * Base renderer for editable grids. It formats Date values, colours cells in columns whose
 * AuTableColumn is editable, sets a left text margin and puts the cell text in the tooltip.
 * DSEProductRetailItemRenderer calls it first and then changes colours and borders.
 */
package compass.aurora.client.newui.widget.renderers;

import core.aurora.client.ui.AuTableColumn;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class GenericEditableTableCellRenderer extends DefaultTableCellRenderer {
	
	/**
	 * One formatter per renderer instance; it shows dates as day.month.year with a four-digit
	 * year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	
	public GenericEditableTableCellRenderer() {
		super();
	}
	
	@Override
	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row, int column) {
		
		// Formatting before calling super means the label shows the day.month.year string instead
		// of Date.toString().
		if ((value != null) && (value instanceof Date)) {
			value = dateFormat.format((Date)value);
		}
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		AuTableColumn col = (AuTableColumn) table.getColumnModel().getColumn(column);
		// Non-editable columns keep the colours set by super.
		if (col.getEditable()) {
			if (row == table.getSelectedRow()) {
				if (column == table.getSelectedColumn()) {
					component.setBackground(UIManager.getColor("Grid.editableSelectedCellColor"));
				} else {
					component.setBackground(UIManager.getColor("Grid.editableSelectedLineCellColor"));
				}
			} else {
				component.setBackground(UIManager.getColor("Grid.editableCellColor"));
			}
		}
		
		// Replaces whatever border super set, the focus border included, with a left margin only.
		Border margin = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
		
		((JLabel) component).setBorder(margin);
		if (value != null) {
			((JLabel) component).setToolTipText(value.toString());
		}
		
		return component;
	}
	
}
