/*
 * Displays a stock report as a grid in which each data row is a list of days and each non-fixed
 * column picks one day. refresh rebuilds everything through makeTable, loads the data into a new
 * model and then reports the selected day cell to listeners. The leading fixed columns move into a
 * second table shown as the scroll pane's row header. That table shares the grid's model and
 * selection model, and propertyChange keeps the sharing when the grid's are replaced. A footer
 * label counts the plain data rows the sorter leaves visible; grid, fixed and statusLabel exist
 * only after the first refresh.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.FixedTable;
import compass.aurora.client.newui.FixedTableModel;
import compass.aurora.client.newui.GroupSkipRowSorter;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModel;
import compass.aurora.client.newui.manager.stock.data.model.StockDayModelList;
import compass.aurora.client.newui.widget.CustomTableHeaderRenderer;
import compass.aurora.client.newui.widget.FixedColumnModel;
import compass.aurora.client.newui.widget.SingleSelectionWidget;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.ui.AuColor;

import core.aurora.client.newui.GroupTableModel;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.data.model.GroupElement;
import core.aurora.client.newui.data.model.TotalElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class GridSelectStockReportWidget extends GenericWidget.GenericScrollWidget implements SingleSelectionWidget, ListSelectionListener, ChangeListener, PropertyChangeListener {
    /**
     * Header height in pixels, forced onto the column header viewport in makeTable whatever height
     * the header itself asks for.
     */
    private static final int HEADER_HEIGHT = 24;

    JTable grid;
    FixedTable fixed;
    private TableModelDescriptor fixedDescriptor;
    JLabel statusLabel;
    /**
     * Text and color captured by saveStatusBarTextState just before each count update in refresh
     * and on sorter changes.
     */
    private String statusTextOldValue = "";
    private Color statusTextOldColor;

    /**
     * Only stores the descriptors; no table exists until refresh calls makeTable, and
     * fixedDescriptor later becomes the column model of the row header table.
     */
    public GridSelectStockReportWidget(String title, UiNode parent, TableModelDescriptor descriptor, TableModelDescriptor fixedDescriptor, boolean enableShadow, GenericWidget.Side... sides) {
        super(title, parent, descriptor, enableShadow, sides);
        this.fixedDescriptor = fixedDescriptor;
    }

    /**
     * Builds a fresh grid, model, footer label and row header table on every call, replacing
     * whatever contentPanel held.
     */
    private void makeTable() {
        FixedTableModel groupTableModel;
        if (contentPanel != null)
            contentPanel.removeAll();
        groupTableModel = new FixedTableModel(descriptor, fixedDescriptor);
        // descriptor is passed as the grid's column model, so the same column model object, and
        // its column selection, carries over from one rebuild to the next.
        grid = new JTable(groupTableModel, descriptor);
        grid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        grid.setIntercellSpacing(new Dimension(0, 0));
        grid.setFont(UIManager.getFont("Grid.font"));
        grid.setGridColor(UIManager.getColor("Grid.borderColor"));
        grid.setRowHeight(UIManager.getInt("Grid.rowsHeight"));
        grid.setForeground(UIManager.getColor("Grid.textColor"));
        grid.getTableHeader().setBackground(UIManager.getColor("Grid.headerColor"));
        grid.getTableHeader().setForeground(UIManager.getColor("Grid.headerFontColor"));
        grid.getTableHeader().setFont(UIManager.getFont("Grid.font"));
        grid.getTableHeader().setDefaultRenderer(new CustomTableHeaderRenderer());
        grid.getTableHeader().setReorderingAllowed(false);
        // JTable.getColumn finds the column by identifier, here the model's name for column 1, and
        // throws IllegalArgumentException if no column carries it; that column gets 300 pixels.
        grid.getColumn(groupTableModel.getColumnName(1)).setPreferredWidth(300);
        grid.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("Grid.borderColor")));
        // One row plus column selection allowed makes the selection a single cell: the row gives
        // the stock line, the selected column gives the day read in valueChanged.
        grid.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        grid.setColumnSelectionAllowed(true);
        grid.getSelectionModel().addListSelectionListener(this);
        // Another day of the same row changes only the column selection, kept by the descriptor
        // across rebuilds.
        grid.getColumnModel().getSelectionModel().removeListSelectionListener(this);
        // Removing first leaves one registration on the reused column selection model, so
        // valueChanged is not called once per past rebuild.
        grid.getColumnModel().getSelectionModel().addListSelectionListener(this);
        // Every column reports unsortable, so header clicks never reorder rows; the sorter still
        // maps view and model indexes and raises the sorter events that refresh the count.
        grid.setRowSorter(new GroupSkipRowSorter<GroupTableModel>(groupTableModel) {
            @Override
            public boolean isSortable(int col) {
                return false;
            }
        });
        contentPanel.setLayout(new GridLayout());
        setScrollComponent(grid, true);
        // Overrides only the preferred height: width still follows the header, height is always
        // HEADER_HEIGHT.
        scrollPane.setColumnHeader(new JViewport() {
            @Override
            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                d.height = HEADER_HEIGHT;
                return d;
            }
        });
        // A rebuild while shown has already put the header into the viewport replaced above.
        scrollPane.setColumnHeaderView(grid.getTableHeader());
        contentPanel.setLayout(new GridLayout());
        contentPanel.setBackground(Color.decode("0xd7dfec"));
        statusLabel = new JLabel("Всего записей:");
        statusLabel.setForeground(AuColor.COLOR_FORE);
        statusLabel.setFont(UIManager.getFont("Grid.font"));
        // The superclass version is called directly because this class's own addFooter does
        // nothing.
        super.addFooter();
        footer.add(statusLabel);
        // Recounts the visible data rows on each sorter change; a null color keeps the label's
        // current color.
        grid.getRowSorter().addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                int size = getRowCountConsideringSorting();
                saveStatusBarTextState();
                updateStatusBar("Всего записей: " + size, null);
            }
        });
        // With automatic column creation off, a later model change keeps the current columns
        // instead of rebuilding them from the model, which would bring back the columns moved to
        // the row header.
        grid.setAutoCreateColumnsFromModel(false);

        grid.addPropertyChangeListener(this);

        // The row header table shares the grid's model and selection model, so a row selected in
        // either is highlighted in both; automatic column creation is off before setModel so its
        // columns come only from fixedDescriptor.
        fixed = new FixedTable();
        fixed.setAutoCreateColumnsFromModel(false);
        fixed.setModel(grid.getModel());
        fixed.setColumnModel(fixedDescriptor);
        fixed.setSelectionModel(grid.getSelectionModel());
        fixed.setFocusable(false);
        fixed.setIntercellSpacing(new Dimension(0, 0));
        fixed.setFont(UIManager.getFont("Grid.font"));
        fixed.setGridColor(UIManager.getColor("Grid.borderColor"));
        fixed.setRowHeight(UIManager.getInt("Grid.rowsHeight"));
        fixed.setForeground(UIManager.getColor("Grid.textColor"));
        fixed.getTableHeader().setBackground(UIManager.getColor("Grid.headerColor"));
        fixed.getTableHeader().setForeground(UIManager.getColor("Grid.headerFontColor"));
        fixed.getTableHeader().setFont(UIManager.getFont("Grid.font"));
        fixed.getTableHeader().setDefaultRenderer(new CustomTableHeaderRenderer());
        fixed.getTableHeader().setReorderingAllowed(false);
        fixed.getTableHeader().setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("Grid.borderColor")));
        // Emptied first so repeated rebuilds do not pile up columns in the row header.
        fixedDescriptor.removeAllColumns();
        // Move the leading fixed columns from the main grid into the row header table
        for (int i = 0; i < ((FixedColumnModel) descriptor).getFixedColumnsCount(); i++) {
            TableColumnModel columnModel = grid.getColumnModel();
            // Always index 0: each removal shifts the remaining columns left.
            TableColumn column = columnModel.getColumn(0);
            columnModel.removeColumn(column);

            // The i-th moved column reads model column i; with two fixed columns the first pass
            // moves the grid's column 0 and maps it to model 0, the second moves the former column
            // 1 and maps it to model 1.
            column.setModelIndex(i);

            fixed.getColumnModel().addColumn(column);

        }

        // Sizes the row header viewport to the full width of the fixed columns.
        fixed.setPreferredScrollableViewportSize(fixed.getPreferredSize());
        scrollPane.setRowHeaderView(fixed);
        scrollPane.getRowHeader().setBackground(Color.WHITE);
        // The fixed table's header fills the upper-left corner so it lines up with the main
        // header.
        scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, fixed.getTableHeader());

        scrollPane.getRowHeader().addChangeListener(this);
    }

    /**
     * Left empty and final so any call to addFooter on this widget, from the superclass or
     * elsewhere, adds nothing; makeTable builds the footer itself through super.addFooter.
     */
    @Override
    public final void addFooter() {
    }

    @Override
    public void refresh(Object param) {
        try {
            super.refresh(param);
            makeTable();
            ((GroupTableModel) grid.getModel()).setData((List) data);
            valueChanged(null); // the rebuilt grid has no day selected: the form drops the one it had
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveStatusBarTextState();
        updateStatusBar("Всего записей: " + getRowCountConsideringSorting(), null);
    }

    @Override
    public List getSelectedRows() {
        List<Integer> result = new ArrayList<>();
        for (int i : grid.getSelectedRows()) {
            result.add(i);
        }
        return result;
    }

    /**
     * Sets the label text; a null color leaves the current color.
     */
    public void updateStatusBar(String text, Color color) {
        statusLabel.setText(text);
        if (color != null) {
            statusLabel.setForeground(color);
        }
    }

    public void saveStatusBarTextState() {
        statusTextOldValue = statusLabel.getText();
        statusTextOldColor = statusLabel.getForeground();
    }

    /**
     * Counts model rows that the sorter keeps visible (convertRowIndexToView gives -1 for a hidden
     * row) and that are neither group headers nor totals. For data [group, day list, day list,
     * total] with nothing hidden the count is 2; null or empty data gives 0.
     */
    int getRowCountConsideringSorting() {
        int rowCount = 0;

        List objList = ((GroupTableModel) grid.getModel()).getData();
        if (objList == null || objList.isEmpty())
            return rowCount;

        int size = objList.size();
        for (int i = 0; i < size; i++) {
            if (grid.convertRowIndexToView(i) >= 0 && !(objList.get(i) instanceof TotalElement) && !(objList.get(i) instanceof GroupElement)) {
                rowCount++;
            }
        }
        return rowCount;
    }

    @Override
    public boolean selectObject(Object object) throws Exception {
        return false;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        int[] selected = grid.getSelectedRows();
        List<Object> selectedObjects = new ArrayList<>();

        for (int index : selected) {
            int col = grid.getSelectedColumn();
            Object row = ((GroupTableModel) grid.getModel()).getData().get(grid.convertRowIndexToModel(index));
            if (!(row instanceof StockDayModelList) || col < 0) {
                continue; // a group header row holds no report cells; no day while the days are rebuilt
            }
            StockDayModelList stockDayModelList = (StockDayModelList) row;
            StockDayModel stockDayModel = (StockDayModel) stockDayModelList.get(col);
            selectedObjects.add(stockDayModel);
        }

        // Selection mode 0 is SINGLE_SELECTION. Listeners are notified of the one object selected,
        // or of none (null) when no report cell is selected.
        if (selectedObjects.size() <= 1 && grid.getSelectionModel().getSelectionMode() == 0) {
            try {
                // A failure in a selection listener is printed and does not stop the widget.
                fireOnSelection(new WidgetEvent(this, selectedObjects.isEmpty() ? null : selectedObjects.get(0)));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public void stateChanged(ChangeEvent e) {

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("selectionModel".equals(evt.getPropertyName())) {
            fixed.setSelectionModel(grid.getSelectionModel());
        }
        if ("model".equals(evt.getPropertyName())) {
            fixed.setModel(grid.getModel());
        }
    }
}
