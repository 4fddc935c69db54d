/*
 * Tests the checkers that decide whether a widget command may run: a selection checker that counts
 * selected rows, and a data checker that looks at the widget's datasource. A stub widget exposes a
 * datasource and a selection list that each test changes between calls to check(). The same
 * checker object is asked again after every change, so check() reads the widget's state when it is
 * called.
 */
package compass.aurora.client.newui.widget.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.widget.AbstractWidget;

import core.aurora.client.newui.TableModelDescriptor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class WidgetDataSelectionCheckerTest {

	/** A widget whose data and selection the test sets. */
	private static class TestWidget extends AbstractWidget {
		/**
		 * The datasource starts with no data set, which the data-checker test needs for its first
		 * false result. The field is final, so tests change its rows through setData instead of
		 * replacing it.
		 */
		final GenericDatasource datasource = new GenericDatasource(null, new TableModelDescriptor("TEST_DS"), null);
		/**
		 * Tests replace this list as a whole. Both getSelectedObject and getSelectedRows read it,
		 * so the first selected row and the row list always agree.
		 */
		List<Object> selected = new ArrayList<Object>();

		TestWidget() {
			super("test", null);
		}

		@Override
		public Datasource getDatasource() {
			return datasource;
		}

		@Override
		public Object getSelectedObject() {
			// An empty selection gives null here instead of an IndexOutOfBoundsException from
			// get(0).
			return selected.isEmpty() ? null : selected.get(0);
		}

		@Override
		public List getSelectedRows() {
			return selected;
		}

		@Override
		public void refresh(Object param) {
		}

		@Override
		public Component getComponent() {
			return null;
		}
	}

	/** Makes the selected object visible to the test. */
	private static class Single extends WidgetDataSelectionChecker {
		Single(AbstractWidget widget) {
			super(SelectionType.SINGLE_SELECTION, widget);
		}

		/**
		 * Exposes getData to the test; after a passing single-selection check it returns the one
		 * selected row.
		 */
		Object data() {
			return getData();
		}
	}

	@Test
	public void singleSelectionNeedsExactlyOneRow() throws Exception {
		TestWidget widget = new TestWidget();
		Single checker = new Single(widget);
		// An empty selection fails, one row "a" passes and becomes the data, and two rows fail
		// again, so single selection means exactly one row.
		assertFalse(checker.check());
		widget.selected = Arrays.<Object>asList("a");
		assertTrue(checker.check());
		assertEquals("a", checker.data());
		widget.selected = Arrays.<Object>asList("a", "b");
		assertFalse(checker.check());
	}

	@Test
	public void multipleSelectionNeedsAtLeastOneRow() throws Exception {
		TestWidget widget = new TestWidget();
		WidgetDataSelectionChecker checker = new WidgetDataSelectionChecker(
				WidgetDataSelectionChecker.SelectionType.MULTIPLE_SELECTION, widget);
		// Zero rows fail and two rows pass, so multiple selection needs at least one row and sets
		// no upper limit.
		assertFalse(checker.check());
		widget.selected = Arrays.<Object>asList("a", "b");
		assertTrue(checker.check());
	}

	@Test
	public void dataCheckerNeedsDataAndAListNotEmpty() throws Exception {
		TestWidget widget = new TestWidget();
		WidgetDataChecker checker = new WidgetDataChecker(widget);
		// Four cases in order: no data set, an empty list, and one row give false, false and true,
		// and a null widget also gives false instead of throwing.
		assertFalse(checker.check());
		widget.datasource.setData(Collections.emptyList());
		assertFalse(checker.check());
		widget.datasource.setData(Arrays.asList("row"));
		assertTrue(checker.check());
		assertFalse(new WidgetDataChecker(null).check());
	}
}
