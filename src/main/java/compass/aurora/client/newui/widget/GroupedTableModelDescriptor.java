/*
 * Holds, next to the table columns, an ordered list of grouped columns, each a start column index
 * and an optional caption. Renderers read the list; the first entry is the one the document total
 * row names.
 */
package compass.aurora.client.newui.widget;

import core.aurora.client.newui.TableModelDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Descriptor of a grouped report grid. Besides its columns it names the grouped columns: the
 * column positions where a group header or a group total row shows its caption.
 */
public class GroupedTableModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    /**
     * A grouped column: where its caption starts and the caption. A null name means the renderer
     * uses the group's own name.
     */
    public static class GroupedColumn {
        private final int startPosition;
        private final String name;

        public GroupedColumn(int startPosition, String name) {
            this.startPosition = startPosition;
            this.name = name;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public String getName() {
            return name;
        }
    }

    private final List<GroupedColumn> groupedColumns = new ArrayList<>();

    public GroupedTableModelDescriptor(String descriptorName) {
        super(descriptorName);
    }

    /**
     * Adds a grouped column starting at the column index. The order of the calls is kept: the
     * first grouped column is the one the document total row names.
     */
    public void addGroupedColumn(int startPosition, String name) {
        // Positions are not checked against the column count, and adding the same position twice
        // gives two entries.
        groupedColumns.add(new GroupedColumn(startPosition, name));
    }

    /**
     * The grouped columns in the order they were added; read-only.
     */
    public List<GroupedColumn> getGroupedColumns() {
        // A read-only view of the live list, so grouped columns added later also show up in it.
        return Collections.unmodifiableList(groupedColumns);
    }
}
