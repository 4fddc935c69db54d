/*
 * Extends the data check to the widget's row selection, so an action is enabled only when the
 * right number of rows is chosen.
 */
package compass.aurora.client.newui.widget.commands;

import compass.aurora.client.newui.widget.AbstractWidget;

import java.util.List;

/**
 * True when the rows selected in the widget fit the selection type: exactly one row for
 * SINGLE_SELECTION, at least one for MULTIPLE_SELECTION. After a successful check getData gives
 * the selected object (single) or the list getSelectedRows gave (multiple), for subclasses that
 * add conditions on it.
 */
public class WidgetDataSelectionChecker extends WidgetDataChecker {

	public enum SelectionType {
		SINGLE_SELECTION,
		MULTIPLE_SELECTION
	}

	private final SelectionType selectionType;

	public WidgetDataSelectionChecker(SelectionType selectionType, AbstractWidget widget) {
		super(widget);
		this.selectionType = selectionType;
	}

	public SelectionType getSelectionType() {
		return selectionType;
	}

	@Override
	public boolean check() throws Exception {
		setData(null);
		if (widget == null) {
			return false;
		}
		List<?> selected;
		try {
			selected = widget.getSelectedRows();
			// Two rows under SINGLE_SELECTION fall through and give false with no data; exactly
			// one row gives true and the selected object.
			if (selectionType == SelectionType.SINGLE_SELECTION && selected != null && selected.size() == 1) {
				setData(widget.getSelectedObject());
				return true;
			}
		} catch (IndexOutOfBoundsException | NullPointerException e) {
			// A grid being rebuilt may have a selection that points past its rows: no selection.
			return false;
		}
		// A null list counts as no rows, so MULTIPLE_SELECTION then gives false.
		int count = selected == null ? 0 : selected.size();
		if (selectionType == SelectionType.SINGLE_SELECTION) {
			return false;
		}
		if (count < 1) {
			return false;
		}
		setData(selected);
		return true;
	}
}
