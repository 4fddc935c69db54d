/*
 * Holds one nullable text for a data model row, and toString gives that text or an empty string
 * when none is set, so a widget that prints the row never shows the word null.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * A row of one text: a caption, a message or a value shown by a label widget.
 */
public class StringModel extends DataModel {

	private static final long serialVersionUID = 1L;

	private String stringField;

	public StringModel(int id) {
		super(id);
	}

	public String getStringField() {
		return stringField;
	}

	public void setStringField(String stringField) {
		this.stringField = stringField;
	}

	@Override
	public String toString() {
		return stringField == null ? "" : stringField;
	}
}
