/*
 * Shows the row objects of a datasource in a Swing JTable inside a scroll widget, and turns the
 * table's selection, mouse, key and model events into calls to the widget's listeners. The
 * constructor wires the table to a sorter built from the descriptor's comparators, an optional
 * filter header and a footer row count. refresh loads the data and then swaps the model's rows
 * while selection events are muted, reporting one net selection change afterwards. An edit reaches
 * onModelChanged as a single-cell UPDATE event, which is validated and reported as onUpdate while
 * editReported is set. Subclasses override isDataRow, createRowSorter and createDefaultRenderer to
 * mix header and total rows in with the data.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.GenericTableModel;
import compass.aurora.client.newui.GridNavigator;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.CustomTableHeaderRenderer;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.SingleSelectionWidget;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.ui.AuColor;

import core.aurora.client.newui.AuroraSpecificTM;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.widget.impl.GenericTableCellRenderer;
import core.aurora.service.AuErrorException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Grid of the rows of a datasource: the descriptor gives the columns, the datasource the row
 * objects. Clicking a column header sorts by it (with the comparator the descriptor sets for the
 * column); with filtering on, a row of fields over the column headers filters the rows. The footer
 * shows the number of rows.
 * <p>
 * Listeners get onSelection with the row object when one row is selected, onMultipleSelection
 * with the list of row objects when several are, onDoubleClick with the row object when a row is
 * double-clicked or Enter is pressed on it (after enableDoubleClick), and onUpdate with the row
 * object when a cell of it was edited. When no row is selected any more, onSelection comes with
 * null.
 */
public class GridWidget extends GenericWidget.GenericScrollWidget implements SingleSelectionWidget, ListSelectionListener, KeyListener {

    /**
     * Created in the constructor over the table model it is given; subclasses read it directly,
     * and the view and model row indexes of its sorter are converted wherever row objects are
     * read.
     */
    protected JTable grid;
    /**
     * Footer label whose text updateStatus rewrites with the count of visible data rows.
     */
    protected JLabel statusLabel;
    /**
     * The filter fields under the header; null when the grid was made without filtering.
     */
    protected GridFilterHeader filterHeader;

    /**
     * Checked both by the mouse listener and by keyPressed; enableDoubleClick is the only place
     * that sets it, and nothing clears it.
     */
    private boolean doubleClickEnabled = false;
    /**
     * Read by onModelChanged before an edit is reported.
     */
    private boolean validationEnabled = false;
    /**
     * Read by the overridden changeSelection on every click.
     */
    private boolean checkboxSelection = false;
    /**
     * Off while refresh replaces the rows, so that the selection the old rows lose is not
     * reported to the listeners.
     */
    private boolean selectionEventsEnabled = true;
    /**
     * Off while the grid redraws rows whose objects were changed by program, so that the redraw
     * is not reported as an edit.
     */
    private boolean updateEventsEnabled = true;
    /**
     * On while the listeners hear of an edit: the table is still storing the value and removes
     * its editor afterwards, so a refresh they make does not stop the editor again, and keeps the
     * edited cell selected.
     */
    private boolean editReported = false;
    /**
     * The objects last reported as selected, so that a sort, which moves the selected rows without
     * changing them, is not reported again.
     */
    private List<Object> reportedSelection = new ArrayList<Object>();

    /**
     * Uses a plain GenericTableModel over the descriptor, with one row per datasource object.
     */
    public GridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                      boolean enableFiltering, Side... windowEdgesSides) {
        this(uiName, parent, descriptor, new GenericTableModel(descriptor), enableShadow, enableFiltering, windowEdgesSides);
    }

    /**
     * For grids that show their rows through another table model (grouped grids).
     */
    protected GridWidget(String uiName, UiNode parent, TableModelDescriptor descriptor, AuroraSpecificTM tableModel,
                         boolean enableShadow, boolean enableFiltering, Side... windowEdgesSides) {
        // The rest of the constructor uses fields the superclass provides: descriptor,
        // contentPanel, scrollPane and footer.
        super(uiName, parent, descriptor, enableShadow, windowEdgesSides);

        // The descriptor is passed as the table's column model, so it supplies the columns; the
        // anonymous subclass only changes how a click alters the selection.
        grid = new JTable(tableModel, descriptor) {
            // Example: with check box selection on and rows 1 and 2 selected, a plain click on row
            // 3 arrives with toggle false and extend false and is turned into toggle true, leaving
            // rows 1, 2 and 3 selected; a shift-click keeps extend and still selects a range.
            @Override
            public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
                // With check box selection a click ticks or unticks the row instead of replacing
                // the selection.
                super.changeSelection(rowIndex, columnIndex, toggle || (checkboxSelection && !extend), extend);
            }
        };
        // The model reads column i through the descriptor's column i, so columns stay in place.
        grid.getTableHeader().setReorderingAllowed(false);
        // Widening a column takes the width from the columns to its right, so the table keeps to
        // the viewport's width.
        grid.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // With no spacing the cells meet edge to edge.
        grid.setIntercellSpacing(new Dimension(0, 0));
        // The table's background and mouse area reach below the last row when there are few rows.
        grid.setFillsViewportHeight(true);
        grid.setFont(UIManager.getFont("Grid.font"));
        grid.setGridColor(UIManager.getColor("Grid.borderColor"));
        // UIManager.getInt returns 0 when the key is unset, so the table's own row height is kept
        // in that case.
        if (UIManager.getInt("Grid.rowsHeight") > 0) {
            grid.setRowHeight(UIManager.getInt("Grid.rowsHeight"));
        }
        // Eight rows high rather than the table's default viewport, so that a grid above or below
        // another widget leaves it its share of the form's height.
        grid.setPreferredScrollableViewportSize(new Dimension(grid.getPreferredScrollableViewportSize().width, 8 * grid.getRowHeight()));
        grid.setForeground(UIManager.getColor("Grid.textColor"));
        // The table's default background stays when the look and feel sets no cell colour.
        if (UIManager.getColor("Grid.cellColor") != null) {
            grid.setBackground(UIManager.getColor("Grid.cellColor"));
        }
        grid.getTableHeader().setBackground(UIManager.getColor("Grid.headerColor"));
        grid.getTableHeader().setForeground(UIManager.getColor("Grid.headerFontColor"));
        grid.getTableHeader().setFont(UIManager.getFont("Grid.font"));
        grid.getTableHeader().setDefaultRenderer(new CustomTableHeaderRenderer());
        // A one-pixel line in the border colour under the header only.
        grid.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("Grid.borderColor")));
        // Clicking outside the grid ends an edit and keeps the value.
        grid.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Several ranges of rows may be selected, which check box selection and
        // onMultipleSelection rely on; GroupGridReportWidget narrows this to a single row
        // afterwards.
        grid.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Columns the descriptor gives no renderer are drawn in the grid's style.
        grid.setDefaultRenderer(Object.class, createDefaultRenderer());
        // createRowSorter is overridable and runs inside this constructor, so an override runs
        // before the subclass's own fields are assigned and may only use its argument and the
        // superclass's fields.
        grid.setRowSorter(createRowSorter(tableModel));
        // The widget is its own selection listener: valueChanged leads to fireSelection.
        grid.getSelectionModel().addListSelectionListener(this);
        grid.addKeyListener(this);
        // By the second click the first has already selected the row, so fireDoubleClick reads the
        // selection; a double click that opened a cell editor, or that lands below the last row,
        // is ignored.
        grid.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (doubleClickEnabled && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)
                        && grid.rowAtPoint(e.getPoint()) >= 0 && !grid.isEditing()) {
                    fireDoubleClick();
                }
            }
        });
        // Registered after the JTable constructor and setRowSorter hooked the table and its sorter
        // to the same model.
        tableModel.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                onModelChanged(e);
            }
        });
        GridNavigator.setNavigator(grid);

        // BorderLayout lets the filter header sit NORTH above the scroll component.
        contentPanel.setLayout(new BorderLayout());
        setScrollComponent(grid, true);
        if (enableFiltering) {
            // The filter header is tied to the table and to the scroll pane's viewport.
            filterHeader = new GridFilterHeader();
            filterHeader.setTable(grid);
            filterHeader.setViewport(scrollPane.getViewport());
            contentPanel.add(filterHeader, BorderLayout.NORTH);
        }

        // The count starts at zero; updateStatus replaces it after each refresh, redraw, sort,
        // filter or model change.
        statusLabel = new JLabel("Всего записей: 0");
        statusLabel.setForeground(AuColor.COLOR_FORE);
        statusLabel.setFont(UIManager.getFont("Grid.statusLabelFont"));
        // A footer is added only when the superclass has not made one.
        if (footer == null) {
            addFooter();
        }
        footer.add(statusLabel);
        // The sorter reports both sorting and filtering, so the footer count follows the filter
        // fields as well.
        grid.getRowSorter().addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                updateStatus();
            }
        });
    }

    /**
     * A sorter that sorts every column with the comparator the descriptor sets for it, or by the
     * natural order of the values.
     */
    protected TableRowSorter<TableModel> createRowSorter(TableModel tableModel) {
        // The sorter keeps the view-to-model row mapping that every convertRowIndexToModel and
        // convertRowIndexToView call in this class goes through.
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModel);
        applyComparators(sorter);
        return sorter;
    }

    /**
     * The renderer of the cells whose column has none of its own.
     */
    protected TableCellRenderer createDefaultRenderer() {
        return new GenericTableCellRenderer();
    }

    /**
     * Descriptor column i is model column i because column reordering is off; a column whose
     * comparator is null keeps the sorter's default ordering.
     */
    protected void applyComparators(TableRowSorter<?> sorter) {
        for (int i = 0; i < descriptor.getColumnCount(); i++) {
            Comparator<?> comparator = descriptor.getComparator(i);
            if (comparator != null) {
                sorter.setComparator(i, comparator);
            }
        }
    }

    public JTable getGrid() {
        return grid;
    }

    /**
     * The table model of the grid.
     */
    protected AuroraSpecificTM getTableModel() {
        // The cast holds because both constructors pass an AuroraSpecificTM; setting a model of
        // another type on the table would make it throw ClassCastException.
        return (AuroraSpecificTM) grid.getModel();
    }

    /**
     * Loads the rows from the datasource (see GenericWidget.refresh) and shows them, none
     * selected; a selection that was there is dropped, and the listeners are told. Only the
     * refresh an edit makes while it is reported keeps the edited cell selected, so Enter and Tab
     * walk on from it. The data is loaded on the calling thread; the table is only touched on the
     * event dispatch thread.
     */
    @Override
    public void refresh(Object param) throws Exception {
        // Read on the event dispatch thread before the load, so that after the load the old and
        // new selections can be compared.
        final List<Object> selectedBefore = new ArrayList<Object>();
        // Row and column of the selected cell, filled in only when the refresh comes from a
        // listener of an edit; -1 means no cell is to be reselected.
        final int[] editedCell = {-1, -1};
        runInEDT(new SwingTask() {
            @Override
            public void run() {
                // A pending edit is committed into the model before the rows are replaced;
                // stopEditing does nothing while an edit is being reported.
                stopEditing();
                selectedBefore.addAll(getSelectedObjects());
                if (editReported) {
                    editedCell[0] = grid.getSelectedRow();
                    editedCell[1] = grid.getSelectedColumn();
                }
            }
        });
        // Loads the datasource's data into the data field.
        super.refresh(param);
        runInEDT(new SwingTask() {
            @Override
            public void run() {
                // setData clears the selection, which would otherwise reach the listeners row by
                // row; a single comparison afterwards decides what is reported.
                selectionEventsEnabled = false;
                try {
                    // GenericTableModel.toRows turns the loaded data into the model's row list.
                    getTableModel().setData(GenericTableModel.toRows(data));
                    // The reload may bring fewer rows: with the edited row at 7 and only 5 rows
                    // after the reload, no selection is restored.
                    if (editedCell[0] >= 0 && editedCell[0] < grid.getRowCount()) {
                        grid.setRowSelectionInterval(editedCell[0], editedCell[0]);
                        if (editedCell[1] >= 0) {
                            grid.setColumnSelectionInterval(editedCell[1], editedCell[1]);
                        }
                    }
                } finally {
                    selectionEventsEnabled = true;
                }
                // Example: with rows A and B selected before and none after, the lists differ and
                // listeners get onSelection with null; with none before and none after nothing is
                // fired. List.equals is order-sensitive, while fireSelection compares as sets.
                if (!selectedBefore.equals(getSelectedObjects())) {
                    fireSelection();
                }
                // Already on the event dispatch thread, so the footer is updated at once.
                updateStatus();
            }
        });
    }

    /**
     * Redraws all rows, keeping the selection, after their objects were changed by program; the
     * listeners are not told of an update.
     */
    protected void redrawRows() {
        // Model rows, not view rows, so rows the filter hides are redrawn too.
        int rows = getTableModel().getRowCount();
        updateEventsEnabled = false;
        try {
            // With no rows the event is skipped, since rows 0 to -1 is no range.
            if (rows > 0) {
                getTableModel().fireTableRowsUpdated(0, rows - 1);
            }
        } finally {
            // Restored in finally, so a listener that throws does not leave later edits
            // unreported.
            updateEventsEnabled = true;
        }
        grid.repaint();
        updateStatus();
    }

    /**
     * Ends an edit in progress, keeping the value entered.
     */
    public void stopEditing() {
        // stopCellEditing may refuse and return false when the editor holds an invalid value; the
        // edit then stays open.
        if (!editReported && grid.isEditing() && grid.getCellEditor() != null) {
            grid.getCellEditor().stopCellEditing();
        }
    }

    /**
     * The object of the first selected row, or null when no row is selected.
     */
    public Object getSelectedObject() {
        // First in view order, because getSelectedObjects walks the selected view rows from top to
        // bottom.
        List<Object> selected = getSelectedObjects();
        return selected.isEmpty() ? null : selected.get(0);
    }

    /**
     * The objects of the selected rows, in the order the grid shows them.
     */
    public List getSelectedRows() {
        // A raw List because GroupGridWidget overrides this with the view indexes of the selected
        // rows instead of their objects, so callers cannot count on row objects from a grouped
        // grid.
        return getSelectedObjects();
    }

    /**
     * Maps each selected view row to its model row and keeps only the data rows, so header and
     * total rows never reach the listeners.
     */
    protected List<Object> getSelectedObjects() {
        List<Object> result = new ArrayList<Object>();
        AuroraSpecificTM model = getTableModel();
        for (int viewRow : grid.getSelectedRows()) {
            int modelRow = grid.convertRowIndexToModel(viewRow);
            // The bounds check guards against selected indexes that are past the end of a model
            // that has just shrunk.
            if (modelRow >= 0 && modelRow < model.getRowCount() && isDataRow(model.getRowObject(modelRow))) {
                result.add(model.getRowObject(modelRow));
            }
        }
        return result;
    }

    /**
     * Whether the row object is one of the datasource's objects rather than a row the grid adds
     * itself (group headers, totals). Every row of a plain grid is.
     */
    protected boolean isDataRow(Object rowObject) {
        // GroupGridWidget overrides this to leave out its header and total rows.
        return true;
    }

    /**
     * Whether an edit of the row is reported to the listeners; the data rows by default.
     */
    protected boolean isEditableRow(Object rowObject) {
        // Edits of rows that fail this test are dropped by onModelChanged without validation or
        // onUpdate.
        return isDataRow(rowObject);
    }

    /**
     * Selects the row holding an object equal to the given one, or a data model of the same kind
     * and id (a reload makes new models of the same rows), scrolls to it and tells the listeners.
     */
    @Override
    public boolean selectObject(Object object) throws Exception {
        return selectObject(object, false);
    }

    /**
     * Selects the row as selectObject does; with add, the row joins the rows already selected.
     */
    public boolean selectObject(Object object, boolean add) throws Exception {
        // The exact match by equals is tried first, and the isSameObject scan runs only when it
        // fails, stopping at the first row that matches.
        List rows = getTableModel().getData();
        int modelRow = rows.indexOf(object);
        for (int i = 0; modelRow < 0 && i < rows.size(); i++) {
            if (isSameObject(rows.get(i), object)) {
                modelRow = i;
            }
        }
        if (modelRow < 0) {
            return false;
        }
        // Returns -1 when the filter hides the row; the method then returns false and leaves the
        // selection as it was.
        int viewRow = grid.convertRowIndexToView(modelRow);
        if (viewRow < 0) {
            return false;
        }
        // Listeners hear of the change through valueChanged, which the selection model calls.
        if (add) {
            grid.addRowSelectionInterval(viewRow, viewRow);
        } else {
            grid.setRowSelectionInterval(viewRow, viewRow);
        }
        // The rectangle of the row's first cell is enough for the viewport to scroll vertically to
        // the row.
        grid.scrollRectToVisible(grid.getCellRect(viewRow, 0, true));
        return true;
    }

    /**
     * Whether the two stand for the same row: equal, or data models of the same kind and id.
     */
    static boolean isSameObject(Object row, Object object) {
        // Example: a model of some class with id 5 matches another object of exactly that class
        // with id 5, but neither a subclass instance nor another class with id 5; a null row never
        // matches, and a null object only matches through equals.
        return row != null && (row.equals(object) || object instanceof DataModel && row.getClass() == object.getClass()
                && ((DataModel) row).getId() == ((DataModel) object).getId());
    }

    /**
     * Double-clicking a row, or pressing Enter on it, fires onDoubleClick.
     */
    public void enableDoubleClick() {
        doubleClickEnabled = true;
    }

    /**
     * After each edit the grid has the datasource's transformer check the data (its validate for
     * this datasource); a rejected edit is shown to the user as a warning and is not reported to
     * the listeners as an update.
     */
    public void enableValidation() {
        validationEnabled = true;
    }

    public boolean isValidationEnabled() {
        return validationEnabled;
    }

    /**
     * With check box selection on, a click on a row adds it to the selection or takes it out,
     * as ticking a box would, instead of replacing the selection.
     */
    public void enableCheckboxSelection(boolean enable) {
        checkboxSelection = enable;
    }

    /**
     * Number of the data rows the grid shows, after filtering.
     */
    protected int getVisibleRowCount() {
        // Walks the view rows, which are the ones left after filtering, and counts the data rows:
        // a view of 2 headers, 5 items and 2 totals counts 5.
        AuroraSpecificTM model = getTableModel();
        int count = 0;
        for (int viewRow = 0; viewRow < grid.getRowCount(); viewRow++) {
            if (isDataRow(model.getRowObject(grid.convertRowIndexToModel(viewRow)))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows the number of rows in the footer; called off the event dispatch thread, it does so
     * later on it, once the table has taken the change.
     */
    protected void updateStatus() {
        // Off the event dispatch thread the call posts itself to that thread and returns at once,
        // so the label is only touched from there.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                }
            });
            return;
        }
        // Guards calls that come before the constructor has created the label.
        if (statusLabel != null) {
            statusLabel.setText("Всего записей: " + getVisibleRowCount());
        }
    }

    /**
     * A cell changed by an edit (one cell of one row updated) is reported as onUpdate with its row
     * object; a redraw of whole rows is not. The model tells this listener before the table and
     * its sorter, so only the model is read here.
     */
    private void onModelChanged(TableModelEvent e) {
        // Event indexes are model indexes. An edit of row 3, column 2 arrives as UPDATE with first
        // and last row 3 and column 2, and is reported; a whole-table change, which
        // AbstractTableModel sends as rows 0 to Integer.MAX_VALUE over ALL_COLUMNS, and inserts
        // and deletes take this branch instead.
        if (!updateEventsEnabled || e.getType() != TableModelEvent.UPDATE || e.getFirstRow() != e.getLastRow()
                || e.getColumn() == TableModelEvent.ALL_COLUMNS
                || e.getFirstRow() == TableModelEvent.HEADER_ROW || e.getFirstRow() < 0
                || e.getFirstRow() >= getTableModel().getRowCount()) {
            // The row count is shown again once the table and its sorter have taken the change.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                }
            });
            return;
        }
        final Object row = getTableModel().getRowObject(e.getFirstRow());
        if (!isEditableRow(row)) {
            return;
        }
        // While this is set, stopEditing does nothing and a refresh that a listener starts keeps
        // the edited cell selected.
        editReported = true;
        try {
            // A failed validation throws, which skips fireOnUpdate; an exception that a listener
            // throws also lands in onEditRejected and is shown as a warning.
            if (validationEnabled) {
                validateEdit();
            }
            fireOnUpdate(new WidgetEvent(this, row));
        } catch (Exception ex) {
            onEditRejected(ex);
        } finally {
            editReported = false;
        }
    }

    /**
     * Has the datasource check its data (through its transformer); throws what it throws.
     */
    protected void validateEdit() throws Exception {
        // With no datasource the edit always passes.
        if (datasource != null) {
            datasource.validate();
        }
    }

    /**
     * Shows the user why the edit was refused.
     */
    protected void onEditRejected(Exception e) {
        // An AuErrorException is taken as an expected refusal and only shown; any other exception
        // is also printed with its stack trace.
        if (!(e instanceof AuErrorException)) {
            e.printStackTrace();
        }
        // Falls back to a fixed text when the exception has no message.
        String message = e.getMessage() != null ? e.getMessage() : "Недопустимое значение";
        try {
            // The warning is shown only when the parent is an AbstractForm; a failure while
            // showing it, including a ClassCastException from the FormDirector cast, is printed
            // and swallowed.
            if (parent instanceof AbstractForm) {
                ((FormDirector) ((AbstractForm) parent).getMainApplet().getFormDirector())
                        .showMessageBox(message, parent, NotifyDialogForm.Type.WARNING);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Changes made while the user drags are skipped, and the final one is reported once;
        // refresh mutes these events while it replaces the rows.
        if (e.getValueIsAdjusting() || !selectionEventsEnabled) {
            return;
        }
        fireSelection();
    }

    /**
     * onSelection for one selected object, onMultipleSelection for several, onSelection with null
     * when no data row is selected any more; nothing when the selected objects are the ones
     * reported last.
     */
    protected void fireSelection() {
        // Compared as sets, so a sort that turns the view order A, B into B, A fires nothing; the
        // size check also tells lists with repeated objects apart.
        List<Object> selected = getSelectedObjects();
        if (selected.size() == reportedSelection.size()
                && new java.util.HashSet<Object>(selected).equals(new java.util.HashSet<Object>(reportedSelection))) {
            return;
        }
        // Recorded before firing, so a listener that changes the selection again is compared
        // against this new value.
        reportedSelection = selected;
        try {
            if (selected.size() == 1) {
                fireOnSelection(new WidgetEvent(this, selected.get(0)));
            } else if (selected.size() > 1) {
                fireOnMultipleSelection(new WidgetEvent(this, selected));
            } else {
                fireOnSelection(new WidgetEvent(this, null));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void fireDoubleClick() {
        // On a grouped grid a selection holding only header or total rows yields null, and nothing
        // is fired.
        Object selected = getSelectedObject();
        if (selected == null) {
            return;
        }
        try {
            fireOnDoubleClick(new WidgetEvent(this, selected));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Enter on a selected row acts as a double click when double clicks are on.
     */
    @Override
    public void keyPressed(KeyEvent e) {
        // Consuming the event keeps the table's own Enter key binding, which would move the
        // selection to the next row, from running after this listener.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && doubleClickEnabled && !grid.isEditing()
                && grid.getSelectedRow() >= 0) {
            e.consume();
            fireDoubleClick();
        }
    }

    /**
     * Empty because KeyListener requires it; only keyPressed is used.
     */
    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }
}
