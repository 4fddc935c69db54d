/*
 * Checks that GridWidget.refresh, called off the event dispatch thread, loads rows on the calling
 * thread while every table model event fires on the event dispatch thread. The widget, its
 * datasource and a model listener are built on the event dispatch thread through invokeAndWait.
 * Refresh is then called from the JUnit thread, and two lists record which thread the loading and
 * each event ran on. The final assertions read the table and footer back on the event dispatch
 * thread.
 */
package compass.aurora.client.newui.widget.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.ui.AuLookAndFeel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

/**
 * A background action refreshes its grids from its own thread: the rows are loaded there, but the
 * table, its sorter and the footer are only touched on the event dispatch thread.
 */
public class GridWidgetRefreshTest {

    /**
     * Assigned inside invokeAndWait and read afterwards on the test thread. invokeAndWait returns
     * only after the runnable has finished, so the field is set before it is used.
     */
    private GridWidget grid;
    private final List<Boolean> eventsOnEdt = new ArrayList<Boolean>();

    @Test
    public void refreshFromAWorkerThreadShowsTheRowsOnTheSwingThread() throws Exception {
        final TableModelDescriptor descriptor = new TableModelDescriptor("ROWS");
        // A single column whose accessor returns the row itself, so each string row is its own
        // cell value.
        descriptor.addColumn(new AuTableColumn("Строка", new ObjectAccessor() {
            public Object getValue(Object modelObject) {
                return modelObject;
            }

            public void setValue(Object modelObject, Object value) {
            }
        }), false);
        final List<Boolean> loadedOnEdt = new ArrayList<Boolean>();
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                AuLookAndFeel.install();
                grid = new GridWidget("Строки", null, descriptor, false, false);
                grid.setDatasource(new GenericDatasource("ROWS", descriptor, null) {
                    @Override
                    public void refresh(Object param) {
                        // Records whether loading ran on the event dispatch thread. Refresh is
                        // called from the test thread, so the one expected entry is false.
                        loadedOnEdt.add(SwingUtilities.isEventDispatchThread());
                        setData(new ArrayList<Object>(Arrays.asList("а", "б", "в")));
                    }
                });
                grid.getGrid().getModel().addTableModelListener(new TableModelListener() {
                    @Override
                    public void tableChanged(TableModelEvent e) {
                        eventsOnEdt.add(SwingUtilities.isEventDispatchThread());
                    }
                });
            }
        });

        // Called from the JUnit thread, not the event dispatch thread; that is the case under
        // test.
        grid.refresh(null);

        assertEquals(Arrays.asList(Boolean.FALSE), loadedOnEdt);
        // The events must already have arrived when refresh returns. There must be at least one
        // event and none off the event dispatch thread, so a refresh that fires no event cannot
        // pass by an empty list.
        assertTrue(!eventsOnEdt.isEmpty() && !eventsOnEdt.contains(Boolean.FALSE));
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                assertEquals(3, grid.getGrid().getRowCount());
                // The footer shows the row count: three loaded rows give Всего записей: 3.
                assertEquals("Всего записей: 3", grid.statusLabel.getText());
            }
        });
    }
}
