/*
 * Supplies a calendar date field for a table column that acts as both the cell renderer and the
 * cell editor. Each call builds a new AuCalendarField and passes it to setupComponent. That method
 * loads the cell value, sets the colour and enabled state, and adds a listener. The listener
 * writes every calendar change back into the row object of the GenericTableModel and fires a
 * change event for that cell. The editor field keeps the field last handed out for editing, so
 * getCellEditorValue works only after getTableCellEditorComponent has run.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.AuCalendarField;
import compass.aurora.client.newui.GenericTableModel;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.log.LoggerContainer;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class DDTemplatesAssignDateTableCellComponent extends AbstractCellEditor implements TableCellRenderer,
		TableCellEditor {
	
	/**
	 * Holds the field from the latest getTableCellEditorComponent call; it stays null until
	 * editing has started at least once.
	 */
	private AuCalendarField editor;
	
	private final Color EDITABLE_UNSELECTED_BACKGROUND = UIManager.getColor("Grid.editableCellColor");
	
	private final String dateFormat;
	
	public DDTemplatesAssignDateTableCellComponent(final String dateFormat) {
		this.dateFormat = dateFormat;
	}
	
	@Override
	public Component getTableCellRendererComponent(
			final JTable table,
			final Object value,
			final boolean isSelected,
			final boolean hasFocus,
			final int row,
			final int column) {
		// Built anew on every paint rather than reused, so the returned field carries only this
		// cell's value and listener.
		final AuCalendarField renderer = new AuCalendarField(dateFormat);
		setupComponent(renderer, table, value, row, column);
		return renderer;
	}
	
	@Override
	public Component getTableCellEditorComponent(final JTable table,
	                                             final Object value,
	                                             final boolean isSelected,
	                                             final int row,
	                                             final int column) {
		editor = new AuCalendarField(dateFormat);
		setupComponent(editor, table, value, row, column);
		return editor;
	}
	
	/**
	 * Wraps a Date, passes an AuDate through, lets AuDate parse a String, and shows the current
	 * date for anything else, null included.
	 */
	private AuDate getReceivedDate(final Object value) {
		if (value instanceof Date) {
			return new AuDate((Date) value);
		} else if (value instanceof AuDate) {
			return (AuDate) value;
		} else if (value instanceof String) {
			return new AuDate((String) value);
		} else {
			return new AuDate(new Date());
		}
	}
	
	private void setupComponent(final AuCalendarField component,
	                            final JTable table,
	                            final Object value,
	                            final int row,
	                            final int column) {
		// The column must be an AuTableColumn; its editable flag enables or disables the field,
		// and the listener below uses it to write the value back.
		final AuTableColumn tableColumn = (AuTableColumn) table.getColumnModel().getColumn(column);
		component.setValue(getReceivedDate(value));
		component.setEnabled(tableColumn.getEditable());
		component.setBackground(EDITABLE_UNSELECTED_BACKGROUND);
		component.setDialogUpperThenField(true);
		component.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(final PropertyChangeEvent evt) {
				// Only calendar value changes are written back; every other property change fired
				// by the field is ignored.
				if (!evt.getPropertyName().equals("CalendarValue")) return;
				try {
					final GenericTableModel tableModel = (GenericTableModel) table.getModel();
					// The row captured at setup is a view index; converting it when the event
					// fires maps it to the model list even when the table is sorted.
					final Object dataModel = tableModel.getData().get(table.convertRowIndexToModel(row));
					tableColumn.setObjectValue(dataModel, component.getValue());
					((GenericTableModel) table.getModel()).fireTableChanged(new TableModelEvent(tableModel, table.convertRowIndexToModel(row), table.convertRowIndexToModel(row),
							column));
				} catch (ArrayIndexOutOfBoundsException e) {
				} catch (Exception e) {
					LoggerContainer.error(e);
				}
			}
		});
	}
	
	@Override
	public Object getCellEditorValue() {
		// Reads the value of the field from the most recent getTableCellEditorComponent call.
		return editor.getValue();
	}
	
	@Override
	public boolean isCellEditable(final EventObject anEvent) {
		// Any event, including a single mouse click, may start editing.
		return true;
	}
	
	@Override
	public boolean shouldSelectCell(final EventObject anEvent) {
		// Returning false leaves the table selection unchanged when editing starts.
		return false;
	}
	
}
