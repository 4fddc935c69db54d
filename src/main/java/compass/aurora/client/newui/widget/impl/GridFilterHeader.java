/*
 * Filters the rows of a JTable by per-column text fields drawn above its header. setTable makes
 * the panel a listener of the table's column model and properties, then rebuilds one field per
 * current column. Each edit in a field calls applyFilter, which installs a fresh RowFilter on the
 * table's TableRowSorter. Column moves, margin changes and viewport scrolls only reposition the
 * fields through layoutFields, while added or removed columns rebuild them later on the event
 * queue. Fields and their TableColumn objects are kept in two lists paired by index, so both lists
 * must always change together.
 */
package compass.aurora.client.newui.widget.impl;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntPredicate;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * A row of text fields over the column headers of a grid, one per column. A row stays visible
 * when, in every column with a non-empty field, the cell's text contains the field's text
 * (letter case is ignored). The fields follow the widths of the columns and the horizontal
 * scrolling of the grid. The header is attached to a table with {@link #setTable(JTable)}; while
 * detached (null) it filters nothing, and attaching it again rebuilds the fields for the current
 * columns.
 */
public class GridFilterHeader extends JPanel implements TableColumnModelListener, ChangeListener, PropertyChangeListener {

    private static final long serialVersionUID = 1L;

    private JTable table;
    private JViewport viewport;
    private final List<JTextField> fields = new ArrayList<JTextField>();
    /**
     * Columns are kept as objects rather than indexes, so a field follows its column when the
     * column is moved and is hidden when the column leaves the model.
     */
    private final List<TableColumn> fieldColumns = new ArrayList<TableColumn>();
    /**
     * Model rows the filter never hides (e.g. group headers); null when it may hide any.
     */
    private IntPredicate keptRows;

    public GridFilterHeader() {
        // A null layout is used because layoutFields sets every field's bounds itself.
        super(null);
        setBackground(UIManager.getColor("Grid.headerColor"));
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("Grid.borderColor")));
    }

    /**
     * Attaches the header to the table (null detaches it). The filter of the previous table is
     * removed.
     */
    public void setTable(JTable table) {
        // The old table is unhooked first so its events no longer reach this header, and its
        // filter is cleared so all its rows show again once it is detached.
        if (this.table != null) {
            this.table.getColumnModel().removeColumnModelListener(this);
            this.table.removePropertyChangeListener(this);
            if (this.table.getRowSorter() instanceof TableRowSorter) {
                ((TableRowSorter<?>) this.table.getRowSorter()).setRowFilter(null);
            }
        }
        this.table = table;
        if (table != null) {
            table.getColumnModel().addColumnModelListener(this);
            table.addPropertyChangeListener(this);
        }
        // Rebuilding drops any typed text because the new fields are empty; with a null table no
        // fields are made at all.
        rebuildFields();
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Sets which model rows stay shown whatever the fields hold.
     */
    public void setKeptRows(IntPredicate keptRows) {
        this.keptRows = keptRows;
        // The filter is reinstalled so the sorter checks the rows again; the predicate itself is
        // read on each include call, not copied into the filter.
        applyFilter();
    }

    /**
     * The viewport of the grid's scroll pane, whose horizontal position the fields follow.
     */
    public void setViewport(JViewport viewport) {
        if (this.viewport != null) {
            this.viewport.removeChangeListener(this);
        }
        this.viewport = viewport;
        if (viewport != null) {
            viewport.addChangeListener(this);
        }
        // Repositions the fields at once for the new viewport's current scroll offset.
        layoutFields();
    }

    /**
     * Empties every field, so that all rows are shown again.
     */
    public void clearFilters() {
        for (JTextField field : fields) {
            field.setText("");
        }
        // This makes sure the sorter is updated even when no field's text actually changed.
        applyFilter();
    }

    private void rebuildFields() {
        removeAll();
        fields.clear();
        fieldColumns.clear();
        if (table != null) {
            TableColumnModel columns = table.getColumnModel();
            for (int i = 0; i < columns.getColumnCount(); i++) {
                JTextField field = new JTextField();
                field.setFont(UIManager.getFont("Grid.font"));
                field.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, UIManager.getColor("Grid.borderColor")));
                field.setToolTipText("Фильтр по колонке");
                // Any edit, including each keystroke, rebuilds and reinstalls the whole filter.
                field.getDocument().addDocumentListener(new DocumentListener() {
                    @Override
                    public void insertUpdate(DocumentEvent e) {
                        applyFilter();
                    }

                    @Override
                    public void removeUpdate(DocumentEvent e) {
                        applyFilter();
                    }

                    @Override
                    public void changedUpdate(DocumentEvent e) {
                        applyFilter();
                    }
                });
                fields.add(field);
                fieldColumns.add(columns.getColumn(i));
                add(field);
            }
        }
        // With fresh empty fields, this clears the sorter's filter.
        applyFilter();
        layoutFields();
        revalidate();
        repaint();
    }

    /**
     * Places each field above its column, shifted by the horizontal scroll of the grid.
     */
    private void layoutFields() {
        if (table == null) {
            return;
        }
        // The fields sit outside the viewport, so they are moved left by the scroll offset: a
        // column at x=300, scrolled by 120, starts at 180 here.
        int shift = viewport != null ? viewport.getViewPosition().x : 0;
        int height = getFieldHeight();
        for (int i = 0; i < fields.size(); i++) {
            // The column is looked up by identity on every layout, so moves need no bookkeeping;
            // -1 means the column is no longer in the model.
            int viewIndex = indexOf(fieldColumns.get(i));
            if (viewIndex < 0) {
                fields.get(i).setVisible(false);
                continue;
            }
            // Only x and width are used, and a column's horizontal extent does not depend on the
            // row, so row 0 serves even for an empty table.
            Rectangle cell = table.getCellRect(0, viewIndex, true);
            fields.get(i).setVisible(true);
            fields.get(i).setBounds(cell.x - shift, 0, cell.width, height);
        }
        repaint();
    }

    private int indexOf(TableColumn column) {
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            if (columns.getColumn(i) == column) {
                return i;
            }
        }
        return -1;
    }

    private int getFieldHeight() {
        int rowHeight = UIManager.getInt("Grid.rowsHeight");
        // A missing or non-positive UIManager value falls back to 20 pixels.
        return rowHeight > 0 ? rowHeight : 20;
    }

    @Override
    public Dimension getPreferredSize() {
        int width = table != null ? table.getPreferredSize().width : 0;
        // One extra pixel is added for the bottom matte border; a detached header takes no height.
        return new Dimension(width, table != null ? getFieldHeight() + 1 : 0);
    }

    /**
     * Sets on the table's sorter a filter made of the non-empty fields.
     */
    private void applyFilter() {
        // Without a TableRowSorter nothing is installed, and the typed text waits until a
        // rowSorter property change calls this again.
        if (table == null || !(table.getRowSorter() instanceof TableRowSorter)) {
            return;
        }
        final List<Integer> modelColumns = new ArrayList<Integer>();
        final List<String> texts = new ArrayList<String>();
        for (int i = 0; i < fields.size(); i++) {
            // The text is trimmed and lower-cased with Locale.ROOT, so " Ab " matches a cell
            // "CAB"; a field holding only spaces counts as empty.
            String text = fields.get(i).getText().trim().toLowerCase(Locale.ROOT);
            if (!text.isEmpty()) {
                // The model index is stored because the filter's entries address model columns,
                // however the view has reordered them.
                modelColumns.add(fieldColumns.get(i).getModelIndex());
                texts.add(text);
            }
        }
        TableRowSorter sorter = (TableRowSorter) table.getRowSorter();
        if (texts.isEmpty()) {
            sorter.setRowFilter(null);
            return;
        }
        // Both lists are new on each call and captured by this filter, so later typing installs a
        // new filter instead of changing this one.
        sorter.setRowFilter(new RowFilter<Object, Object>() {
            @Override
            public boolean include(Entry<? extends Object, ? extends Object> entry) {
                // TableRowSorter identifies each entry by its Integer model row index, which is
                // the value keptRows is tested with.
                if (keptRows != null && entry.getIdentifier() instanceof Integer
                        && keptRows.test((Integer) entry.getIdentifier())) {
                    return true;
                }
                for (int i = 0; i < texts.size(); i++) {
                    int column = modelColumns.get(i);
                    // A column index past the entry's values is skipped, so it does not exclude
                    // the row.
                    if (column >= entry.getValueCount()) {
                        continue;
                    }
                    String value = entry.getStringValue(column);
                    // Every non-empty field must match for the row to stay; a null string value
                    // fails any non-empty field.
                    if (value == null || !value.toLowerCase(Locale.ROOT).contains(texts.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void columnAdded(TableColumnModelEvent e) {
        // The rebuild is deferred until the column model has finished this change, and the text
        // typed in all fields is lost.
        rebuildLater();
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
        rebuildLater();
    }

    @Override
    public void columnMoved(TableColumnModelEvent e) {
        // A move keeps the same columns, so only the positions change.
        layoutFields();
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
        layoutFields();
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    /**
     * The viewport scrolled or resized.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        layoutFields();
    }

    /**
     * A new sorter gets the filter of the current fields.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("rowSorter".equals(evt.getPropertyName())) {
            applyFilter();
        }
    }

    /**
     * The table is checked when the task runs, since it may have been detached in between.
     */
    private void rebuildLater() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (table != null) {
                    rebuildFields();
                }
            }
        });
    }
}
