/*
 * Colours InquiryListItemModel rows. Rows marked editable get the editable palette according to
 * row selection, and other rows get the table's usual or selection colours. The base renderer
 * returns itself, and the cast to this class depends on that.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListItemModel;

import core.aurora.client.newui.widget.impl.GenericTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;

public class EditableInquiryListItemRenderer extends GenericTableCellRenderer {
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
	                                               Object value,
	                                               boolean isSelected,
	                                               boolean hasFocus,
	                                               int row, int column) {
		EditableInquiryListItemRenderer comp = (EditableInquiryListItemRenderer) super
				.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Looks up the row object by model index in the GenericTableModel data list.
		Object object = ((GenericTableModel) table.getModel()).getData().get(table.convertRowIndexToModel(row));
		if (!(object instanceof InquiryListItemModel)) {
			// Rows of any other type keep the base rendering; this is the same object as comp.
			return this;
		}
		InquiryListItemModel model = (InquiryListItemModel) object;
		if (model.getEditable()) {
			// The whole selected row is highlighted, not just the selected cell, with white text.
			if (row == table.getSelectedRow()) {
				comp.setBackground(UIManager.getColor("Grid.editableSelectedCellColor"));
				comp.setForeground(Color.WHITE);
			} else {
				comp.setBackground(UIManager.getColor("Grid.editableCellColor"));
				comp.setForeground(UIManager.getColor("Grid.textColor"));
			}
		} else {
			comp.setBackground((isSelected) ? table.getSelectionBackground() : table.getBackground());
			comp.setForeground((isSelected) ? table.getSelectionForeground() : table.getForeground());
		}
		return comp;
	}
	
}
