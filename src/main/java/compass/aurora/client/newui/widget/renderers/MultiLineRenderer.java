/*
 * Renders String cells as word-wrapped, read-only text in a JTextArea inside a scroll pane with
 * scroll bars turned off. It then sets the row height to the pane's preferred height so the whole
 * text fits. One text area and one pane serve every cell. Each call sets the table's font, the
 * text, and colors that depend on selection. When the text is non-null it also sets a tooltip with
 * the full text.
 */
package compass.aurora.client.newui.widget.renderers;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class MultiLineRenderer implements TableCellRenderer  {

	public MultiLineRenderer() {
		super();

		component = new JTextArea();
		component.setEditable(false);
		component.setLineWrap(true);
		component.setWrapStyleWord(true);

		// jscrollpane
		pane = new JScrollPane(component);
		pane.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pane.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// The left margin sits on the pane's border, so it is read from UIManager only once, at
		// construction.
		pane.setBorder(new EmptyBorder(0,
			UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0));
	}

	/**
	 * {@inheritDoc}
	 */
	public Component getTableCellRendererComponent(
		@SuppressWarnings("hiding") JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {

		if (this.table != table) {
			this.table = table;
		}

		if (currentRow != row) {
			currentRow = row;
		}

		String text = (String)value;
		component.setFont(table.getFont());
		// A null value leaves the text area empty.
		component.setText(text);

		if (isSelected) {
			component.setForeground(table.getSelectionForeground());
			component.setBackground(table.getSelectionBackground());
		} else {
			component.setBackground(table.getBackground());
			component.setForeground(table.getForeground());
		}

		// Подстроить высоту строки
		int height = (int)pane.getPreferredSize().getHeight();
		if (table.getRowHeight(row) != height) {
			table.setRowHeight(row, height);
		}

		if (text != null) {
			pane.setToolTipText(text);
		}

		return pane;
    }

	/**
	 * @return the component
	 */
	protected JComponent getComponent() {
		return component;
	}

	private JTable table;

	private int currentRow;

	/** The text pane we use. */
	private JTextArea component;

	/** The scroll pane we return. */
	private JScrollPane pane;
}
