/*
 * Builds grids from plain rows. Header rows open a group, Item rows carry a check flag and an
 * amount, and Total rows close a group or the whole document. The descriptor's first column reads
 * and writes the check flag, and the second shows the amount, which the sorter tests order by.
 * Every row list puts each header before its items and a group total after them, with an optional
 * document total at the end.
 */
package compass.aurora.client.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.Test;

import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * The rules of the grouped grid models: the check box of a group header in CheckedGroupTableModel
 * and the in-group sorting of GroupSkipRowSorter.
 */
public class GroupedTableModelsTest {

    /**
     * A data row: checked backs the first column and amount the second.
     */
    static class Item extends DataModel {
        boolean checked;
        int amount;

        Item(int id, int amount, boolean checked) {
            super(id);
            this.amount = amount;
            this.checked = checked;
        }
    }

    /**
     * Opens a group through GroupElement; its id is always 0.
     */
    static class Header extends DataModel implements GroupElement {
        final String name;

        Header(String name) {
            super(0);
            this.name = name;
        }

        @Override
        public String getGroupName() {
            return name;
        }
    }

    /**
     * Ends a group, or the whole document when document is true; isGroupTotal and isDocumentTotal
     * always disagree.
     */
    static class Total extends DataModel implements TotalElement {
        final boolean document;

        Total(boolean document) {
            super(0);
            this.document = document;
        }

        @Override
        public boolean isGroupTotal() {
            return !document;
        }

        @Override
        public boolean isDocumentTotal() {
            return document;
        }
    }

    private static TableModelDescriptor descriptor() {
        TableModelDescriptor descriptor = new TableModelDescriptor("TEST_DS");
        // The check column's accessor has a setter, so setValueAt on an item row writes the
        // Boolean into checked. The amount column only reads.
        descriptor.addColumn(new AuTableColumn("", new ObjectAccessor() {
            @Override
            public Object getValue(Object row) {
                return ((Item) row).checked;
            }

            @Override
            public void setValue(Object row, Object value) {
                ((Item) row).checked = (Boolean) value;
            }
        }), true);
        descriptor.addColumn(new AuTableColumn("Количество", new ObjectAccessor() {
            @Override
            public Object getValue(Object row) {
                return ((Item) row).amount;
            }
        }));
        return descriptor;
    }

    @Test
    public void headerIsCheckedWhenAllItemsOfItsGroupAre() {
        Header a = new Header("A");
        Item a1 = new Item(1, 1, true);
        Item a2 = new Item(2, 2, true);
        Header b = new Header("B");
        Item b1 = new Item(3, 3, false);
        CheckedGroupTableModel model = new CheckedGroupTableModel(descriptor(), null);
        model.setData(new ArrayList<Object>(Arrays.asList(a, a1, a2, new Total(false), b, b1, new Total(false))));

        // Row 0 is header A, and both its items are ticked, so it reads TRUE. Row 4 is header B,
        // whose only item is unticked. Header rows are editable, but the group total at row 3 is
        // not.
        assertEquals(Boolean.TRUE, model.getValueAt(0, 0));
        assertEquals(Boolean.FALSE, model.getValueAt(4, 0));
        assertTrue(model.isCellEditable(0, 0));
        assertFalse(model.isCellEditable(3, 0));

        // Unticking one item unticks the header; ticking the header ticks the whole group only.
        model.setValueAt(Boolean.FALSE, 2, 0);
        assertEquals(Boolean.FALSE, model.getValueAt(0, 0));
        model.setValueAt(Boolean.TRUE, 4, 0);
        assertTrue(b1.checked);
        assertEquals(Boolean.TRUE, model.getValueAt(4, 0));
        assertFalse(a2.checked);
        model.setValueAt(Boolean.TRUE, 0, 0);
        assertTrue(a2.checked);
    }

    @Test
    public void headerOfAnEmptyGroupIsNotChecked() {
        CheckedGroupTableModel model = new CheckedGroupTableModel(descriptor(), null);
        model.setData(new ArrayList<Object>(Arrays.asList(new Header("A"), new Total(false))));
        // A group with no items reads FALSE, even though no item in it is unticked.
        assertEquals(Boolean.FALSE, model.getValueAt(0, 0));
    }

    /**
     * Maps each view index back to a model row, so the list shows rows in the order the sorter
     * displays them.
     */
    private static List<Object> viewOrder(GroupSkipRowSorter<GroupTableModel> sorter, GroupTableModel model) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < sorter.getViewRowCount(); i++) {
            rows.add(model.getRowObject(sorter.convertRowIndexToModel(i)));
        }
        return rows;
    }

    @Test
    public void sortingReordersItemsInsideTheirGroupOnly() {
        Header a = new Header("Z");
        Item a3 = new Item(1, 3, false);
        Item a1 = new Item(2, 1, false);
        Item a10 = new Item(3, 10, false);
        Total ta = new Total(false);
        Header b = new Header("A");
        Item b9 = new Item(4, 9, false);
        Item b5 = new Item(5, 5, false);
        Total tb = new Total(false);
        Total doc = new Total(true);
        // Gives the totals descriptor two columns, as many as the main descriptor has.
        TableModelDescriptor totals = new TableModelDescriptor("TEST_TOTAL_DS");
        totals.addDummyColumn("");
        totals.addDummyColumn("");
        GroupTableModel model = new GroupTableModel(descriptor(), totals);
        model.setData(new ArrayList<Object>(Arrays.asList(a, a3, a1, a10, ta, b, b9, b5, tb, doc)));
        GroupSkipRowSorter<GroupTableModel> sorter = new GroupSkipRowSorter<GroupTableModel>(model);

        // Ascending by amount reorders items only inside their group: Z's become 1, 3, 10 and A's
        // become 5, 9. Headers, group totals and the document total keep their places, and group Z
        // stays before group A despite its name.
        sorter.setSortKeys(Arrays.asList(new RowSorter.SortKey(1, SortOrder.ASCENDING)));
        assertEquals(Arrays.<Object>asList(a, a1, a3, a10, ta, b, b5, b9, tb, doc), viewOrder(sorter, model));

        sorter.setSortKeys(Arrays.asList(new RowSorter.SortKey(1, SortOrder.DESCENDING)));
        // Descending reverses the items within each group while every other row stays put.
        assertEquals(Arrays.<Object>asList(a, a10, a3, a1, ta, b, b9, b5, tb, doc), viewOrder(sorter, model));
    }
}
