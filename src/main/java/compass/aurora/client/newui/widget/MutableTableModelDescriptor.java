/*
 * Keeps every column ever added and, apart from them, a set of hidden header values.
 * changeVisibility rebuilds the column model from the two. Rebuilding through addColumn gives each
 * shown column its place in the current order. For example, with columns A, B and C and B hidden,
 * the model ends up with A then C, and C is at index 1.
 */
package compass.aurora.client.newui.widget;

import core.aurora.client.newui.TableModelDescriptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.TableColumn;

/**
 * Descriptor whose columns can be hidden and shown again after it is built. The wanted
 * visibility is recorded with setColumnVisible and applied by changeVisibility, which a grid
 * calls before it reloads (see PaginatedGridWidget), so the columns change together with the
 * data. The visible columns are numbered in their order, as the grid's model reads them; each
 * keeps its own row accessor.
 */
public class MutableTableModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    /**
     * Every column ever added, in add order; the visible ones are also in the column model.
     */
    private final List<TableColumn> allColumns = new ArrayList<>();
    /**
     * Columns are matched by header value through equals, so columns with the same header text
     * hide and show together.
     */
    private final Set<Object> hiddenHeaders = new HashSet<>();

    public MutableTableModelDescriptor(String descriptorName) {
        super(descriptorName);
    }

    @Override
    public void addColumn(TableColumn column) {
        // The model reads column i through the descriptor's column i (AuroraSpecificTM), so a
        // column shown again takes the model index of its new place.
        super.addColumn(column);
        // changeVisibility adds columns back through this method, so without the check every
        // rebuild would put duplicates into allColumns.
        if (!allColumns.contains(column)) {
            allColumns.add(column);
        }
    }

    @Override
    public void removeAllColumns() {
        super.removeAllColumns();
        allColumns.clear();
        // The hidden headers are cleared too, so a rebuilt descriptor starts with every column
        // visible.
        hiddenHeaders.clear();
    }

    /**
     * Records whether the column with the header text is to be shown; takes effect on the next
     * changeVisibility.
     */
    public void setColumnVisible(String headerValue, boolean visible) {
        if (visible) {
            hiddenHeaders.remove(headerValue);
        } else {
            hiddenHeaders.add(headerValue);
        }
    }

    public boolean isColumnVisible(String headerValue) {
        return !hiddenHeaders.contains(headerValue);
    }

    /**
     * Brings the column model in line with the recorded visibility: hidden columns are removed,
     * the others are present in their add order.
     */
    public void changeVisibility() {
        // Removing from the last index down keeps the remaining indices valid while columns are
        // taken out.
        for (int i = getColumnCount() - 1; i >= 0; i--) {
            removeColumn(getColumn(i));
        }
        for (TableColumn column : allColumns) {
            if (!hiddenHeaders.contains(column.getHeaderValue())) {
                addColumn(column);
            }
        }
    }
}
