/*
 * Adjusts the colors of group-table cells for DSE report items after the base group renderer has
 * drawn them; editable cells are returned untouched. In the first three columns, a row whose item
 * has the same id as the previous row's item gets text painted in the background color, which
 * hides the repeated title. Columns after index 3 highlight positive numeric values with the
 * editable-cell colors. Column 3 uses the plain table or selection colors.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.reporting.data.model.DSEReportItemModel;

import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.data.model.DataModel;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;

public class ManagerDSEReportItemRenderer extends GroupTableCellRenderer {

	protected Component renderElement(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column,
		Object element, Object cellValue) {
		JComponent comp = (JComponent)super.
			renderElement(table, value, isSelected, hasFocus, row, column,
				element, cellValue);
		
		if (isCellEditable(table, element, row, column)){
			return comp;
		}
			
		if(column < 3) {
			if (isNotShowProductTitle(table, row, element)) {
				// Setting the foreground equal to the background makes the text invisible while
				// the cell keeps its place in the layout.
				comp.setForeground(isSelected ? table.getSelectionBackground()
					: table.getBackground());

				comp.setBackground(isSelected ? table.getSelectionBackground()
					: table.getBackground());
			} else {
				comp.setForeground(isSelected ? table.getSelectionForeground()
					: table.getForeground());

				comp.setBackground(isSelected ? table.getSelectionBackground()
					: table.getBackground());				
			}
		} else if (column > 3) { //заливка ячеек со значением по дням
			// Only Number values above zero, such as 2.5, get the highlight. Zero, negatives, null
			// and non-numeric values get the plain background.
			if (value instanceof Number && ((Number)value).doubleValue() > 0) {
				comp.setBackground(isSelected
					? UIManager.getColor("Grid.editableEditingCellColor")
					: UIManager.getColor("Grid.editableCellColor"));

				comp.setForeground(table.getForeground());

			} else {
				comp.setBackground(isSelected ? table.getSelectionBackground() :
					table.getBackground());
			
				comp.setForeground(table.getForeground());
			}
		} else {
			comp.setForeground(isSelected ? table.getSelectionForeground()
				: table.getForeground());

			comp.setBackground(isSelected ? table.getSelectionBackground()
				: table.getBackground());
		}

		return comp;
	}

	/**
	 * The element must be a DSEReportItemModel and the table model a GroupTableModel, or the casts
	 * fail. Row 0 has no predecessor, so its title is always shown. The previous view row is
	 * converted to a model index before its object is fetched.
	 */
	private boolean isNotShowProductTitle(JTable table, int row, Object element) {
		DSEReportItemModel model = (DSEReportItemModel)element;
		if (row == 0) {
			return false;
		}

		GroupTableModel tableModel = (GroupTableModel)table.getModel();

		int modelIndex = table.convertRowIndexToModel(row-1);

		DataModel modelInPrevLine = tableModel.getRowObject(modelIndex);

		// same item as in the previous line: title is not shown again
		if(modelInPrevLine instanceof DSEReportItemModel 
			&& model.getId() == modelInPrevLine.getId()) {
			return true;
		}
		
       return false;	 
	}
}
