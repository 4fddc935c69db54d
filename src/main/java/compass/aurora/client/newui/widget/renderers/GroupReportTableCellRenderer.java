/*
 * Overrides the total-row hook of GroupTableCellRenderer. It builds the cell through
 * makeRendererComponent, never drawn as selected or focused, and then sets the alignment,
 * background, font, colour and border that every total row shares.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GroupTableCellRenderer;

import core.aurora.client.newui.data.model.TotalElement;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Renderer of the columns of a totals descriptor in a report: a total row shows its value in the
 * totals font, numbers aligned to the right, the whole document's total on the grid's header
 * colour and a group's total on white. Other rows are drawn as by GroupTableCellRenderer.
 */
public class GroupReportTableCellRenderer extends GroupTableCellRenderer {

	@Override
	protected Component renderTotalElement(JTable table, Object value, boolean isSelected, boolean hasFocus,
	                                       int row, int column, TotalElement element, Object cellValue) {
		// A null value falls back to the cell's own value, so the cell still shows something when
		// the total has none.
		Object shown = value == null ? cellValue : value;
		// Selection and focus are passed as false, so a total looks the same whether or not it is
		// selected.
		Component cellComponent = makeRendererComponent(table, shown, false, false, row, column);
		// Only label components are aligned; besides Number values, text such as "-1 234,50" or
		// "12.5" also counts as a number, and a null value stays on the left.
		if (cellComponent instanceof JLabel) {
			// Numbers (money, weights, counts) line up on the right; captions stay on the left.
			boolean number = value instanceof Number
					|| (value != null && value.toString().trim().matches("-?[\\d\\s]+([.,]\\d+)?"));
			((JLabel) cellComponent).setHorizontalAlignment(number ? SwingConstants.RIGHT : SwingConstants.LEFT);
		}
		Color documentColor = UIManager.getColor("Grid.headerColor");
		// If the look and feel defines no header colour, document totals are white as well.
		cellComponent.setBackground(element.isDocumentTotal() && documentColor != null ? documentColor : Color.WHITE);
		cellComponent.setFont(UIManager.getFont("Grid.groupTotalFont"));
		cellComponent.setForeground(Color.DARK_GRAY);
		setCellBorder(cellComponent, BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("Grid.borderColor")));
		return cellComponent;
	}
}
