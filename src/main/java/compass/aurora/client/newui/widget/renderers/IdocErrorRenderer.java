/*
 * Colors table cells by the error flag of the row's IDOCTrackModel and right-aligns each such
 * cell. Error rows get the look-and-feel's error foreground and background, each with a separate
 * selected variant. Other rows get the table's normal or selection colors. The row object is found
 * by converting the view row to a model index and reading the GenericTableModel's data list. If
 * that lookup yields nothing, the superclass rendering is returned unchanged.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModel;

import core.aurora.service.log.LoggerContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The renderer for Idoc Errors in a table
 *
 */
@SuppressWarnings("serial")
public class IdocErrorRenderer extends DefaultTableCellRenderer {

	/**
	 * Highlights rows whose Idoc has an error.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row,
		int column) {

		// DefaultTableCellRenderer returns itself, so this cast targets the same object, which the
		// superclass has already set up with text and default colors.
		IdocErrorRenderer component = (IdocErrorRenderer)
			super.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);

		// Преобразуем в индекс модели
		int iRow = table.convertRowIndexToModel(row);

		IDOCTrackModel item = getItem(table, iRow);
		if (item == null) {
			return this;
		}
		
		component.setHorizontalAlignment(SwingConstants.RIGHT);
		if (item.getError()) {
			component.setForeground(isSelected ? 
				UIManager.getColor("Grid.incorrectSelectedValueColor")
				: UIManager.getColor("Grid.incorrectValueColor"));
			component.setBackground(isSelected ?
				UIManager.getColor(
					"Grid.incorrectSelectedValueCellColor")
				: UIManager.getColor("Grid.incorrectValueCellColor"));

		} else {
			component.setBackground(isSelected ? table.getSelectionBackground() 
				: table.getBackground());
			component.setForeground(isSelected ? table.getSelectionForeground() 
				: table.getForeground());
		}

		return component;
	}
	
	
	/**
	 * Returns null when the model is not a GenericTableModel or has no rows. When the entry at the
	 * row is not an IDOCTrackModel, it logs an error and also returns null.
	 */
	private IDOCTrackModel getItem(JTable table, int row) {
		GenericTableModel tableModel = getTableModel(table);

		if (tableModel == null ||
			tableModel.getRowCount() == 0) {
			
			return null;
		}
		
		if (!(tableModel.getData().get(row) instanceof IDOCTrackModel)) {
			LoggerContainer.error("Невозможно получить IdocTrack");
			return null;
		} else {
			return (IDOCTrackModel)tableModel.getData().get(row);
		}
	}
	
	private GenericTableModel getTableModel(JTable table) {
		if (!(table.getModel() instanceof GenericTableModel)) {
			return null;
		}
		
		return (GenericTableModel)table.getModel();
	}
}
