/*
 * Checks that a widget currently holds data, and keeps what it read for subclasses that test it
 * further.
 */
package compass.aurora.client.newui.widget.commands;

import compass.aurora.client.newui.widget.AbstractWidget;

import java.util.Collection;

/**
 * True when the widget shows data: its datasource holds a model, and a list model is not empty.
 * The data checked last is kept for subclasses (getData).
 */
public class WidgetDataChecker implements ActionChecker {

	protected AbstractWidget widget;
	private Object data;

	public WidgetDataChecker(AbstractWidget widget) {
		this.widget = widget;
	}

	@Override
	public boolean check() throws Exception {
		// Cleared first, so a false result never leaves data from an earlier check; an empty list
		// gives false but still leaves that list in data.
		data = null;
		if (widget == null || widget.getDatasource() == null) {
			return false;
		}
		data = widget.getDatasource().getData();
		if (data instanceof Collection) {
			return !((Collection<?>) data).isEmpty();
		}
		return data != null;
	}

	/** The data of the last check. */
	protected Object getData() {
		return data;
	}

	protected void setData(Object data) {
		this.data = data;
	}
}
