/*
 * Renders a checked grouped table whose model holds three kinds of row objects: group headers,
 * totals and plain elements. The public method fetches the row object by model index and
 * dispatches on its type. Each protected method builds on DefaultTableCellRenderer and sets its
 * own colours and fonts, so a subclass can override one kind of row. Plain rows must also be
 * SelectionElement instances, and the model must cast to both CheckedGroupTableModel and
 * GroupTableModel.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.CheckedGroupTableModel;
import compass.aurora.client.newui.data.model.SelectionElement;

import core.aurora.client.newui.AuColor;
import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.client.ui.AuTableColumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class GroupTableCheckedCellRenderer extends DefaultTableCellRenderer {
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
	                                               Object value,
	                                               boolean isSelected,
	                                               boolean hasFocus,
	                                               int row, int column) {
		Component cellComponent = null;
		int rowIndex = table.convertRowIndexToModel(row);
		Object object = ((CheckedGroupTableModel) table.getModel()).getRowObject(rowIndex);
		// Passed to each render method as default text; the group and total methods use it for
		// blank cells.
		String cellValue = "";
		if (object instanceof GroupElement) {
			cellComponent = renderGroupElement(table, value, isSelected, hasFocus, row, column, (GroupElement) object, cellValue);
		} else if (object instanceof TotalElement) {
			cellComponent = renderTotalElement(table, value, isSelected, hasFocus, row, column, (TotalElement) object, cellValue);
		} else {
			cellComponent = renderElement(table, value, isSelected, hasFocus, row, column, object, cellValue);
		}
		return cellComponent;
	}
	
	/**
	 * Only column 1 shows the group name and all other columns are blank. The title colours, the
	 * group font and side borders in the background colour make the header read as one band.
	 */
	protected Component renderGroupElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, GroupElement element, Object cellValue) {
		if (column == 1) {
			cellValue = element.getGroupName();
		} else {
			cellValue = "";
		}
		Component cellComponent = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, column);
		cellComponent.setBackground(AuColor.COLOR_CELL_GROUP_TITLE_BACK);
		cellComponent.setForeground(AuColor.COLOR_CELL_GROUP_TITLE_FORE);
		cellComponent.setFont(UIManager.getFont("Grid.groupTitleFont"));
		((JLabel) cellComponent).setBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, AuColor.COLOR_CELL_GROUP_TITLE_BACK));
		return cellComponent;
	}
	
	/**
	 * Column 0 stays blank, column 1 shows a title that depends on isDocumentTotal, and later
	 * columns show the cell's own value.
	 */
	protected Component renderTotalElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, TotalElement element, Object cellValue) {
		Component cellComponent = null;
		if (column == 0) { // первая колонка всегда пустая
			cellComponent = super.getTableCellRendererComponent(table, cellValue, isSelected, hasFocus, row, column);
		} else if (column == 1) {
			String totalTitle;
			if (element.isDocumentTotal()) {
				totalTitle = "Итого:";
			} else {
				totalTitle = "Итого по группе:";
			}
			cellComponent = super.getTableCellRendererComponent(table, totalTitle, isSelected, hasFocus, row, column);
		} else {
			cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
		// Total rows ignore selection and always paint white with dark grey text.
		cellComponent.setBackground(Color.WHITE);
		cellComponent.setFont(UIManager.getFont("Grid.groupTotalFont"));
		cellComponent.setForeground(Color.DARK_GRAY);
		return cellComponent;
	}
	
	/**
	 * Plain rows get the grid text colour, a top, left and bottom border plus the left margin, and
	 * a background that marks rows whose SelectionElement reports isSelection.
	 */
	protected Component renderElement(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, Object element, Object cellValue) {
		Component cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		AuTableColumn col = (AuTableColumn) table.getColumnModel().getColumn(column);
		
		int rowIndex = table.convertRowIndexToModel(row);
		// Reads the row object again by model index and casts it to SelectionElement; a plain row
		// of any other type throws ClassCastException.
		Object object = ((GroupTableModel) table.getModel()).getRowObject(rowIndex);
		SelectionElement selectionElement = (SelectionElement) (object);
		
		cellComponent.setForeground(UIManager.getColor("Grid.textColor"));
		
		((JLabel) cellComponent).setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, UIManager.getColor("Grid.borderColor")));
		Border border = ((JLabel) cellComponent).getBorder();
		Border margin = new EmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
		((JLabel) cellComponent).setBorder(new CompoundBorder(border, margin));
		// Only the element's own selection flag sets this background; the table's isSelected flag
		// does not change it.
		if (selectionElement.isSelection()) {
			cellComponent.setBackground(Color.decode("0xeaf3fa"));
		} else {
			cellComponent.setBackground(Color.WHITE);
		}
		
		return cellComponent;
	}
	
	private boolean tryToCheckString(String cellStringValue) {
		try {
			return !cellStringValue.isEmpty() && !Integer.valueOf(cellStringValue).equals(0);
		} catch (Exception e) {
			return false;
		}
	}
	
}
