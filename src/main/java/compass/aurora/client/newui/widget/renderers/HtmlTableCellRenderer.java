/*
 * Renders a table cell whose value is an HTML string by parsing it into a new HTMLDocument, which
 * is shown in a read-only JTextPane inside a scroll pane with both scroll bars turned off. The
 * scroll pane is what gets returned. Each call rebuilds the document, sets selection colors, sets
 * a focus or plain border with a left text margin, and attaches a tooltip. It then sets the row
 * height to the pane's preferred height, so each row grows or shrinks to fit its content. The same
 * text pane, editor kit and attribute set are reused for every cell painted.
 */
package compass.aurora.client.newui.widget.renderers;

import compass.aurora.client.newui.GenericTableModel;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;
import core.aurora.service.ParamStorage;
import core.aurora.service.log.LoggerContainer;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

@SuppressWarnings("serial")
public class HtmlTableCellRenderer implements TableCellRenderer {

	/**
	 * Ссылка на компонент таблицы, которой принадлежит рендерер.
	 */
	private JTable table;

	private int currentRow;

	/** The text pane we use. */
	private JTextPane component;

	/**
	 * Field initializers run before this body, so the pane built here replaces the one from the
	 * field declaration. The editor kit must be installed here because the render method creates
	 * each document from it.
	 */
	public HtmlTableCellRenderer() {
		super();

		component = new JTextPane();
		component.setEditable(false);
		component.setAutoscrolls(true);
		
		editorKit = new HTMLEditorKit();
		// Here, kit is an HTMLEditorKit
		component.setEditorKit(editorKit);

		attrsSelected = new SimpleAttributeSet();
		
		// jscrollpane
		pane = new JScrollPane(component);
		pane.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		pane.setBorder(new EmptyBorder(0, 0, 0, 0));
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int column) {

		if (this.table != table) {
			this.table = table;
		}

		if (currentRow != row) {
			currentRow = row;
		}

		// A fresh document on each call keeps content from the previously rendered cell out of
		// this one.
		HTMLDocument doc = (HTMLDocument)editorKit.createDefaultDocument();
		String text = (String) value;

		// читаем как inputStream для поддержки русского языка
		try {
			// The value must be a String. It is encoded and decoded with the same charset, so the
			// kit's reader receives the same characters. A parse failure is ignored and leaves the
			// document empty or partly filled.
			Reader in = new InputStreamReader(
				new ByteArrayInputStream(text.getBytes(ENCODING)), ENCODING);
			editorKit.read(in, doc, 0);
		} catch (Exception e) {
		}
		
		if (isSelected) {
			StyleConstants.setForeground(attrsSelected,
				table.getSelectionForeground());
			// Passing false merges the selection foreground into the existing attributes across
			// the whole text, so HTML styles such as bold survive while the color is overridden.
			doc.setCharacterAttributes(
				0, doc.getLength(), attrsSelected, false);
			
			component.setBackground(table.getSelectionBackground());
		} else {
			component.setBackground(table.getBackground());
		}
				
		if (hasFocus) {
			component.setBorder(UIManager.getBorder(
				"Table.focusCellHighlightBorder"));
		} else {
			component.setBorder(noFocusBorder);
		}
		
		Border border = component.getBorder();
		Border margin =
			new EmptyBorder(
				0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0);
		// The margin wraps the border chosen just above, and that border is set fresh on every
		// call, so margins never pile up across renders.
		component.setBorder(new CompoundBorder(border, margin));

		component.setDocument(doc);
		
		// config tooltip
		configTooltip(table, row, pane);
		
		// Подстроить высоту строки
		int height = (int)pane.getPreferredSize().getHeight();
		// Setting the height only when it differs avoids relaying out and repainting the table on
		// every paint.
		if (table.getRowHeight(row) != height) {
			table.setRowHeight(row, height);
		}

		return pane;
    }
	
	/**
	 * This only acts for a GenericTableModel, whose data must be a DataModelList. The row number
	 * is used directly as the index into that list. The tooltip is two configured parameters
	 * joined together, followed by "?get_doc_id=" and the row item's id, for example
	 * "...?get_doc_id=42".
	 */
	private void configTooltip(JTable table, int row, Component c) {
		if ((c instanceof JComponent) &&
			((table.getModel() instanceof GenericTableModel))) {
			
			@SuppressWarnings("unchecked")
			DataModelList list = (DataModelList)
					((GenericTableModel)table.getModel()).getData();
			
			DataModel dataModel = list.get(row);
			
			if (dataModel != null) {
				String fileManagerUrl =
					ParamStorage.getParam("aurora.server.base.url")
					+ ParamStorage.getParam("aurora.server.infosupport.filemanager");
				
				String url = fileManagerUrl + "?get_doc_id=" + dataModel.getId();
				((JComponent)c).setToolTipText(url);
			} else {
				LoggerContainer.debug("tooltip for " +
					((dataModel == null) ? "null" : dataModel.getClass()));
			}
		}
	}

	/** The scroll pane we return. */
	private JScrollPane pane = new JScrollPane();

	private HTMLEditorKit editorKit;
		
	private MutableAttributeSet attrsSelected;

	/**
	 * An empty <code>Border</code>, used when the cell has no focus.
	 */
	protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

	/**
	 * This charset name is passed to both String.getBytes and InputStreamReader. In Java,
	 * "UnicodeBig" is UTF-16 big-endian with a byte-order mark.
	 */
	protected String ENCODING = "UnicodeBig";
}
