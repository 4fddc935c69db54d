/*
 * Exercises TableModelDescriptor column bookkeeping and GroupTableModel. GroupTableModel reads
 * cells through a descriptor's columns and takes total rows from an optional second descriptor.
 * GroupRow and TotalRow are recognised through the GroupElement and TotalElement interfaces, not
 * through their data. FirstRowOnly adds a per-cell rule that the model applies together with its
 * other checks.
 */
package core.aurora.client.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.DefaultTableCellRenderer;

import org.junit.Test;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DynamicallyEditableDescriptor;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class TableModelDescriptorTest {

	static class Row extends DataModel {
		String name;
		Row(int id, String name) {
			super(id);
			this.name = name;
		}
	}

	static class GroupRow extends DataModel implements GroupElement {
		GroupRow() {
			super(0);
		}
		public String getGroupName() {
			return "Группа";
		}
	}

	static class TotalRow extends DataModel implements TotalElement {
		TotalRow() {
			super(0);
		}
		public boolean isGroupTotal() {
			return true;
		}
		public boolean isDocumentTotal() {
			return false;
		}
	}

	/** Only the first row may be edited. */
	static class FirstRowOnly extends TableModelDescriptor implements DynamicallyEditableDescriptor {
		FirstRowOnly() {
			super("TEST_MODEL_DS");
		}
		public boolean isEditable(DataModel dataModel, int row, int col) {
			return row == 0;
		}
	}

	/**
	 * Every column made here reads and writes the same Row.name field, whatever its caption. The
	 * cast means it works only on Row instances.
	 */
	private static AuTableColumn nameColumn(String caption) {
		return new AuTableColumn(caption, new ObjectAccessor() {
			@Override
			public Object getValue(Object row) {
				return ((Row) row).name;
			}

			@Override
			public void setValue(Object row, Object value) {
				((Row) row).name = (String) value;
			}
		});
	}

	@Test
	public void columnsAreFoundByPositionAndCaption() {
		TableModelDescriptor descriptor = new TableModelDescriptor("TEST_MODEL_DS");
		AuTableColumn name = nameColumn("Наименование");
		// The dummy column takes model index 0, so the named column added after it gets index 1,
		// which getColumnIndex then finds by caption.
		descriptor.addDummyColumn("");
		descriptor.addColumn(name, true, new DefaultTableCellRenderer(), null);

		assertEquals(1, name.getModelIndex());
		assertTrue(name.getEditable());
		assertEquals(1, descriptor.getColumnIndex("Наименование"));
		assertSame(name, descriptor.getLastColumn());

		Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
		descriptor.setComparator(1, comparator);
		assertSame(comparator, descriptor.getComparator(1));
		// removeAllColumns also drops the comparators kept per column index and the last-column
		// reference, as the nulls below expect.
		descriptor.removeAllColumns();
		assertEquals(0, descriptor.getColumnCount());
		assertNull(descriptor.getComparator(1));
		assertNull(descriptor.getLastColumn());
	}

	@Test
	public void groupModelShowsGroupNamesTotalsAndEditsOnlyAllowedCells() throws Exception {
		FirstRowOnly descriptor = new FirstRowOnly();
		descriptor.addColumn(nameColumn("Наименование"), true);
		descriptor.addColumn(nameColumn("Копия"));
		TableModelDescriptor totals = new TableModelDescriptor("TEST_TOTALS_DS");
		// The accessor returns fixed text whatever the row, so total rows get a value only in
		// column 0.
		totals.addColumn(new AuTableColumn("Итого", new ObjectAccessor() {
			@Override
			public Object getValue(Object row) {
				return "Итого по группе";
			}
		}));

		GroupTableModel model = new GroupTableModel(descriptor, totals);
		model.setData(Arrays.asList(new GroupRow(), new Row(1, "a"), new Row(2, "b"), new TotalRow()));

		// The group row shows its name in column 0 and empty text in column 1. A total row takes
		// column 0 from the totals descriptor and shows empty text where that descriptor has no
		// column.
		assertEquals("Группа", model.getValueAt(0, 0));
		assertEquals("", model.getValueAt(0, 1));
		assertEquals("b", model.getValueAt(2, 1));
		assertEquals("Итого по группе", model.getValueAt(3, 0));
		assertEquals("", model.getValueAt(3, 1));

		// Row 0 passes FirstRowOnly but is a group row, so it stays read-only. Row 1 fails
		// FirstRowOnly in both columns.
		assertFalse(model.isCellEditable(0, 0));
		assertFalse(model.isCellEditable(1, 0));
		assertFalse(model.isCellEditable(1, 1));

		GroupTableModel plain = new GroupTableModel(descriptor, null);
		plain.setData(Arrays.asList(new Row(1, "a"), new Row(2, "b")));
		// Without totals, row 0 takes the edit while FirstRowOnly refuses it on row 1, so row 1
		// keeps "b".
		plain.setValueAt("x", 0, 0);
		plain.setValueAt("y", 1, 0);
		assertEquals("x", plain.getValueAt(0, 0));
		assertEquals("b", plain.getValueAt(1, 0));
	}
}
