package core.aurora.client.newui.widget.impl;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Text editor of a grid cell. The edited value is handed back as the text typed (a String); the
 * column's accessor converts it. With a verifier set, editing stops only when the verifier
 * accepts the text: until then the cell stays in edit mode and the text is shown in the
 * "incorrect value" colour.
 */
public class GenericValueEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	private InputVerifier verifier;

	public GenericValueEditor() {
		super(new JTextField());
		getTextField().setBorder(BorderFactory.createEmptyBorder(0, UIManager.getInt("Grid.cellTextMarginLeft"), 0, 0));
	}

	private JTextField getTextField() {
		return (JTextField) getComponent();
	}

	public InputVerifier getVerifier() {
		return verifier;
	}

	/**
	 * Sets the check of the typed text; null accepts any text.
	 */
	public void setVerifier(InputVerifier verifier) {
		this.verifier = verifier;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JTextField field = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		field.setText(value == null ? "" : value.toString());
		field.setBackground(UIManager.getColor("Grid.editableEditingCellColor"));
		field.setForeground(UIManager.getColor("Grid.textColor"));
		return field;
	}

	@Override
	public Object getCellEditorValue() {
		return getTextField().getText();
	}

	/**
	 * Stops editing when the text passes the verifier; otherwise marks the text as incorrect and
	 * keeps editing.
	 */
	@Override
	public boolean stopCellEditing() {
		JTextField field = getTextField();
		if (verifier != null && !verifier.verify(field)) {
			field.setForeground(UIManager.getColor("Grid.incorrectValueColor"));
			return false;
		}
		return super.stopCellEditing();
	}
}
