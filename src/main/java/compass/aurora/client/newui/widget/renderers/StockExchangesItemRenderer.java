/*
 * Changes how the base group renderer draws total rows. Column 0 shows the element's cell value,
 * and columns 3 and 5 show fixed caption strings. Every other column shows the cell's own value,
 * with a tooltip when that value is not empty. All total cells then get a white background, the
 * grid's total font, dark gray text, a matte border and a left margin.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GroupTableCellRenderer;

import core.aurora.client.newui.data.model.TotalElement;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class StockExchangesItemRenderer extends GroupTableCellRenderer {
	
	@Override
	protected Component renderTotalElement(
		JTable table, Object value, 
		boolean isSelected, boolean hasFocus,
		int row, int column, TotalElement element, Object cellValue
	) {		
		// Every branch below assigns a component, so the null initial value is always replaced.
		Component cellComponent = null;
		
		if (column == 0) cellComponent = makeRendererComponent(table, cellValue, isSelected, hasFocus, row, column);
		
		else if (column == 3) cellComponent = makeRendererComponent(table, "Всего отправлено:", isSelected, hasFocus, row, column);
		
		else if (column == 5) cellComponent = makeRendererComponent(table, "Всего получено:", isSelected, hasFocus, row, column);
		
		else {
			// The JLabel casts in this method require makeRendererComponent to return a label.
			cellComponent = makeRendererComponent(table, value, isSelected, hasFocus, row, column); 
			// The value must be non-null here; an empty string gets no tooltip.
			if (!value.toString().isEmpty()) {
				((JLabel)cellComponent).setToolTipText(value.toString());
			}
		}
		
		//для всех ячеек
		cellComponent.setBackground(Color.WHITE);
		cellComponent.setFont(UIManager.getFont("Grid.groupTotalFont"));
		cellComponent.setForeground(Color.DARK_GRAY);
		
		((JLabel)cellComponent).setBorder(BorderFactory.createMatteBorder(
			1, 1, 1, 0, UIManager.getColor("Grid.borderColor")));
		
		// The margin is nested inside the matte border that was just set, so the text starts one
		// grid margin in from the border line.
		Border border = ((JLabel)cellComponent).getBorder();
		Border margin = 
			new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
		((JLabel)cellComponent).setBorder(new CompoundBorder(border, margin));
		
		return cellComponent;
	}
}
