/*
 * Key/value pair of strings on a DataModel id. The constructor sets all three at once, and the
 * setters can change both strings afterwards.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * One parameter/value row of the STA report. The value is kept as text, as the grid shows and
 * edits it; only the sales plan row is edited and parsed back into a number on save.
 */
public class STARowModel extends DataModel {

	private String key;
	private String value;

	/**
	 * Both strings are stored as passed, null included; no parsing happens here.
	 */
	public STARowModel(int id, String key, String value) {
		super(id);
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
