/*
 * Draws order items as GroupTableCellRenderer does, then recolours the background of rows that
 * compareForInequality reports, leaving everything else the base renderer set.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GroupTableCellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Renderer of the order items grid. A row whose object compareForInequality marks is drawn in
 * the "incorrect value" colours, so the items that differ from what was asked for stand out.
 */
public class OrderGroupTableCellRenderer extends GroupTableCellRenderer {

	@Override
	protected Component renderElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
	                                  int column, Object element, Object cellValue) {
		Component cellComponent = super.renderElement(table, value, isSelected, hasFocus, row, column, element, cellValue);
		// Runs for every cell of the row, so the whole row is coloured; the separate selected
		// colour keeps a marked row visibly selected.
		if (compareForInequality(element)) {
			cellComponent.setBackground(UIManager.getColor(isSelected
					? "Grid.incorrectSelectedValueColor"
					: "Grid.incorrectValueCellColor"));
		}
		return cellComponent;
	}

	/**
	 * Whether the row object is to be marked as differing. The base renderer marks none; an order
	 * grid overrides this with its own comparison.
	 */
	protected boolean compareForInequality(Object modelObject) {
		return false;
	}
}
