package core.aurora.client.newui.widget.impl;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import core.aurora.service.datatypes.AuDate;

/**
 * The plain renderer of grid cells: the grid's font and colours, a left text margin, dates as
 * dd.MM.yyyy, and the cell's text as its tooltip. Subclasses adjust the colours of the
 * component this renderer returns (the renderer itself).
 */
public class GenericTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Object shown = value;
		if (value instanceof Date) {
			shown = new AuDate((Date) value).format("dd.MM.yyyy");
		}
		super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
		if (!isSelected) {
			setForeground(UIManager.getColor("Grid.textColor"));
		}
		setBorder(new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0));
		setToolTipText(shown == null || shown.toString().isEmpty() ? null : shown.toString());
		return this;
	}
}
