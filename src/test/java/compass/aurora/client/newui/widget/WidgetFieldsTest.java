/*
 * Tests widget table helpers: column visibility in MutableTableModelDescriptor, grouped column
 * entries in GroupedTableModelDescriptor, header captions turned into HTML by
 * CustomTableHeaderRenderer, and the value text of an item selection's result list settings. The
 * column helper builds a column whose accessor returns the row object itself.
 */
package compass.aurora.client.newui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

import org.junit.Test;

public class WidgetFieldsTest {

    private static AuTableColumn column(String header) {
        return new AuTableColumn(header, new ObjectAccessor() {
            @Override
            public Object getValue(Object data) {
                return data;
            }
        });
    }

    @Test
    public void hiddenColumnLeavesAndComesBackInPlaceNumberedAsShown() {
        MutableTableModelDescriptor descriptor = new MutableTableModelDescriptor("NEWS");
        descriptor.addColumn(column("A"));
        descriptor.addColumn(column("B"));
        descriptor.addColumn(column("C"));

        // setColumnVisible marks B hidden and changeVisibility applies it: the count drops from 3
        // to 2, and C moves into position 1 with model index 1, so model indexes follow the shown
        // positions.
        descriptor.setColumnVisible("B", false);
        descriptor.changeVisibility();
        assertEquals(2, descriptor.getColumnCount());
        assertEquals("C", descriptor.getColumn(1).getHeaderValue());
        assertEquals(1, descriptor.getColumn(1).getModelIndex());
        assertFalse(descriptor.isColumnVisible("B"));

        // Shown again, B returns to position 1 between A and C, and C's model index goes back to
        // 2.
        descriptor.setColumnVisible("B", true);
        descriptor.changeVisibility();
        assertEquals(3, descriptor.getColumnCount());
        assertEquals("B", descriptor.getColumn(1).getHeaderValue());
        assertEquals(1, descriptor.getColumn(1).getModelIndex());
        assertEquals(2, descriptor.getColumn(2).getModelIndex());
    }

    @Test
    public void groupedColumnsKeepTheirOrder() {
        GroupedTableModelDescriptor descriptor = new GroupedTableModelDescriptor("TOTALS");
        descriptor.addGroupedColumn(0, "Итого");
        // A null name is accepted, and entries are read back in the order added, start position 0
        // then 9.
        descriptor.addGroupedColumn(9, null);
        assertEquals(2, descriptor.getGroupedColumns().size());
        assertEquals("Итого", descriptor.getGroupedColumns().get(0).getName());
        assertEquals(9, descriptor.getGroupedColumns().get(1).getStartPosition());
    }

    @Test
    public void headerCaptionIsEscapedCentredHtml() {
        // Empty input gives empty output, with no html wrapper.
        assertEquals("", CustomTableHeaderRenderer.toHtml(""));
        // The angle brackets become entities and the newline becomes a br tag, all inside the html
        // wrapper.
        String html = CustomTableHeaderRenderer.toHtml("Остаток <шт>\nна складе");
        assertTrue(html.startsWith("<html>"));
        assertTrue(html.contains("Остаток &lt;шт&gt;<br>на складе"));
    }

    @Test
    public void itemSelectionShowsValueColumnOrEmptyText() {
        core.aurora.client.newui.TableModelDescriptor list = new core.aurora.client.newui.TableModelDescriptor("LIST");
        list.addColumn(column("Имя"));
        AuItemSelection.ResultListActionData settings =
                new AuItemSelection.ResultListActionData("SHOW", "Список", "(нет)", list, "Открыть список", 0);
        assertEquals("Завод 1", settings.valueText("Завод 1"));
        assertEquals("(нет)", settings.valueText(null));
        assertTrue(settings.isBackgroundSelection());
    }
}
